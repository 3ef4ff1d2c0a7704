/*
 * Immutable bus event that carries the id of a clicked VOD entry; both presenters post it.
 */
package cz.garrolix.android.vod.event;

public class VodEntryClickedEvent {

    private final long entryId;

    public VodEntryClickedEvent(long entryId) {
        this.entryId = entryId;
    }

    public long getEntryId() {
        return entryId;
    }
}

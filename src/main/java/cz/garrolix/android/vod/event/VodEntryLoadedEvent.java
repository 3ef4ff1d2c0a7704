/*
 * Immutable holder for a single VodEntryFull reference, stored exactly as it was passed to the
 * constructor and handed back by its getter.
 */
package cz.garrolix.android.vod.event;

import cz.garrolix.androidapi.model.vod.VodEntryFull;

public class VodEntryLoadedEvent {

    private final VodEntryFull mVodEntryFull;

    public VodEntryLoadedEvent(VodEntryFull vodEntryFull) {
        mVodEntryFull = vodEntryFull;
    }

    public VodEntryFull getVodEntryFull() {
        return mVodEntryFull;
    }
}

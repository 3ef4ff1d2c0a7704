/*
 * Immutable event that carries a search string, returned unchanged by getSearchStr.
 */
package cz.garrolix.android.vod.event;

public class VodSearchEvent {

    private final String searchStr;

    public VodSearchEvent(String searchStr) {
        this.searchStr = searchStr;
    }

    public String getSearchStr() {
        return searchStr;
    }
}

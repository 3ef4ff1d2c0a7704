/*
 * Callback that receives the id of the entry the user clicked.
 */
package cz.garrolix.android.vod.screens;

public interface OnEntryClickListener {

    void onClick(long entryId);
}

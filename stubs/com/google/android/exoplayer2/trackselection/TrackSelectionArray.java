// Stands in for ExoPlayer 2's TrackSelectionArray (the selected tracks: none are decoded here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}

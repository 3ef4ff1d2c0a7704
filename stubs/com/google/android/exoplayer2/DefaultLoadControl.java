// Stands in for ExoPlayer 2's DefaultLoadControl (buffering policy; nothing is buffered here).
package com.google.android.exoplayer2;

public final class DefaultLoadControl {
}

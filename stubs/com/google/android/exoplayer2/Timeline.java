// Stands in for ExoPlayer 2's Timeline: one window holding one period of the prepared media.
package com.google.android.exoplayer2;

public final class Timeline {

    public static final Timeline EMPTY = new Timeline();

    Timeline() {
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public Period getPeriod(int periodIndex, Period period) {
        return period;
    }

    public static final class Period {

        /** The period starts where its window starts. */
        public long getPositionInWindowMs() {
            return 0;
        }
    }
}

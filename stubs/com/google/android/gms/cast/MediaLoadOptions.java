// Stands in for the Cast SDK's MediaLoadOptions.
package com.google.android.gms.cast;

/**
 * Only autoplay is kept. The Cast SDK's start position and other load options are absent.
 */
public final class MediaLoadOptions {

    private final boolean mAutoplay;

    private MediaLoadOptions(boolean autoplay) {
        mAutoplay = autoplay;
    }

    public boolean getAutoplay() {
        return mAutoplay;
    }

    public static class Builder {

        private boolean mAutoplay = true;

        public Builder setAutoplay(boolean autoplay) {
            mAutoplay = autoplay;
            return this;
        }

        public MediaLoadOptions build() {
            return new MediaLoadOptions(mAutoplay);
        }
    }
}

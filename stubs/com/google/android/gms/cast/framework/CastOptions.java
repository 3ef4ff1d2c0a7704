// Stands in for the Cast framework's CastOptions (nothing here needs them).
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {

    private CastOptions() {
    }

    public static final class Builder {

        /**
         * The argument is ignored, while the Cast SDK's builder keeps it.
         */
        public Builder setReceiverApplicationId(String receiverApplicationId) {
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            return this;
        }

        public CastOptions build() {
            return new CastOptions();
        }
    }
}

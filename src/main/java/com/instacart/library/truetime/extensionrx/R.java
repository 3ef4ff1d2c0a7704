package com.instacart.library.truetime.extensionrx;

public final class R {

    private R() {
    }

    /**
     * String resources.
     */
    public static final class string {

        public static final int app_name = 0x7f11002d;

        private string() {
        }
    }
}

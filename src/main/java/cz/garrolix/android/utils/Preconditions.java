/*
 * Static guards that throw on bad input and otherwise let the caller continue. The null checks
 * return the checked reference so they can be used inline; the argument checks throw
 * IllegalArgumentException.
 */
package cz.garrolix.android.utils;

import android.support.annotation.Nullable;

public class Preconditions {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }

        return reference;
    }

    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, null);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition, @Nullable Object message) {
        if (!condition) {
            // String.valueOf turns a null message into the text "null".
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}

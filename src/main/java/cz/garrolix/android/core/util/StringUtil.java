/*
 * Blank checks for strings, where null and whitespace-only strings count as empty.
 */
package cz.garrolix.android.core.util;

public class StringUtil {

    public static boolean isEmptyOrBlank(final String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * The varargs are checked before firstValue, and the method returns true at the first blank
     * value it finds.
     */
    public static boolean isAnyEmptyOrBlank(final String firstValue, final String... values) {
        for (final String value : values) {
            if(isEmptyOrBlank(value)) return true;
        }
        return isEmptyOrBlank(firstValue);
    }
}

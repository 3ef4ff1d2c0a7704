/*
 * Collects stateless static helpers for the API layer: UTF-8 form encoding of query values, the
 * device language and product name, and small null, empty and join checks.
 */
package cz.garrolix.androidapi.util;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Small helpers of the API layer.
 */
public class MiscUtils {

    public static String urlEncode(String value) {
        try {
            // URLEncoder uses form encoding, so spaces become '+'.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. It
            // turns the checked exception into an unchecked one so callers need no try block.
            throw new RuntimeException("UTF-8 is not supported", e);
        }
    }

    /**
     * Language of the device, e.g. "cs".
     */
    public static String getSystemLanguageISO639() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * "manufacturer:model"; a missing part is "unknown".
     */
    public static String getProductName() {
        // Null checks keep the text "null" out of the result. For example, MANUFACTURER "acme"
        // with a null MODEL gives "acme:unknown".
        String manufacturer = Build.MANUFACTURER == null ? "unknown" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "unknown" : Build.MODEL;
        return manufacturer + ":" + model;
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static boolean isStringEmptyOrNull(String string) {
        return string == null || string.isEmpty();
    }

    public static <T> boolean isArrayEmptyOrNull(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Joins the elements' string forms, e.g. [3, 7] with "," gives "3,7".
     */
    public static <T> String concatArrayAsStrings(T[] array, String separator) {
        StringBuilder sb = new StringBuilder();
        // An empty array gives "". A null array throws NullPointerException at array.length,
        // unlike isArrayEmptyOrNull, which accepts null.
        for (int i = 0; i < array.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(array[i]);
        }
        return sb.toString();
    }
}

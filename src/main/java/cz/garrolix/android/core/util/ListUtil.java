/*
 * Null-tolerant size checks on lists. A null list counts as empty, so every item-count check below
 * returns false for null.
 */
package cz.garrolix.android.core.util;

import java.util.List;

/**
 * Utilities related to lists.
 */

public class ListUtil {

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }


    public static boolean hasOneItem(List list) {
        return list != null && list.size() == 1;
    }

    /**
     * Returns exactly the opposite of isNullOrEmpty for every input.
     */
    public static boolean hasAtLeastOneItem(List list) {
        return list != null && list.size() >= 1;
    }

    public static boolean hasMoreThanOneItem(List list) {
        return list != null && list.size() >= 2;
    }

}

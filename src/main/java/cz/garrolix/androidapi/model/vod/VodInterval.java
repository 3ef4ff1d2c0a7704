/*
 * Keeps a checked pair of ints, first and last, that must satisfy lowest <= first <= last <=
 * highest. The constructor throws IllegalArgumentException otherwise, and both values are final.
 */
package cz.garrolix.androidapi.model.vod;

/**
 * Helper interval class
 */
class VodInterval {
    private final int mFirst;
    private final int mLast;

    VodInterval(final int first, final int last, final int lowest, final int highest) {
        // Order is checked before range, so first 5 with last 3 fails here even when both lie
        // within the bounds.
        if (first > last) {
            throw new IllegalArgumentException(
                "first interval value can't be bigger than the last; first == " + first + ", " +
                    "last == " + last);
        }
        check(first, lowest, highest);
        check(last, lowest, highest);
        this.mFirst = first;
        this.mLast = last;
    }

    /**
     * The bounds are inclusive: with lowest 1 and highest 12, both 1 and 12 pass, while 0 and 13
     * throw.
     */
    private static void check(final int value, final int lowest, final int highest) {
        if (value < lowest || value > highest) {
            throw new IllegalArgumentException(
                "Invalid value: " + value + ", must not be smaller than " + lowest + " or bigger " +
                    "than " + highest);
        }
    }

    public int getFirst() {
        return mFirst;
    }

    public int getLast() {
        return mLast;
    }

    @Override
    public String toString() {
        return "VodInterval{" +
            "mFirst=" + mFirst +
            ", mLast=" + mLast +
            '}';
    }
}

package cz.garrolix.android.collector.model;

import java.util.LinkedList;

/**
 * Keeps at most maxSize elements; adding to a full queue drops the oldest.
 */
public class LimitedSizeQueue<E> extends LinkedList<E> {

    private final int mMaxSize;

    public LimitedSizeQueue(int maxSize) {
        mMaxSize = maxSize;
    }

    @Override
    public boolean add(E e) {
        super.add(e);
        while (size() > mMaxSize) {
            remove();
        }
        return true;
    }
}

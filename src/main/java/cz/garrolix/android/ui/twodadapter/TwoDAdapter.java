package cz.garrolix.android.ui.twodadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Shows the elements of a large 2-D content inside a TwoDScrollView. On every render the subclass
 * returns the elements that touch the visible rectangle; each gets a view (kept for the same
 * value, else recycled by value class, else created by newView and bound by bindView) placed in
 * the layer of its z-index. Views of values no longer returned are recycled. Elements keep their
 * view, and so their binding, until they scroll out or removeElements drops them.
 */
public abstract class TwoDAdapter<V extends View, Value> implements ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener {

    protected final TwoDScrollView mTwoDScrollView;
    protected final FrameLayout mTwoDContent;

    private final SparseArray<ViewGroup> mLayers = new SparseArray<>();
    private Map<Value, V> mViews = new HashMap<>();
    private final Map<Class<?>, ArrayList<V>> mRecycled = new HashMap<>();
    private final ArrayList<TwoDElement<Value>> mPool = new ArrayList<>();

    private boolean mRefreshOnNextLayout;
    private int mLastScrollX = -1;
    private int mLastScrollY = -1;
    private int mLastWidth = -1;
    private int mLastHeight = -1;

    public TwoDAdapter(TwoDScrollView twoDScrollView, FrameLayout twoDContent) {
        mTwoDScrollView = twoDScrollView;
        mTwoDContent = twoDContent;
        ViewTreeObserver observer = twoDScrollView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
        observer.addOnScrollChangedListener(this);
    }

    /**
     * Elements touching the visible rectangle, in content pixels; build them with obtain.
     */
    protected abstract ArrayList<TwoDElement<Value>> getElements(float left, float right, float top, float bottom);

    protected abstract ViewGroup createLayer();

    protected abstract V newView(Value value);

    protected abstract void bindView(V view, Value value);

    protected TwoDElement<Value> obtain(double x, double y, double width, double height, Value value, int zIndex) {
        TwoDElement<Value> element = mPool.isEmpty() ? new TwoDElement<>() : mPool.remove(mPool.size() - 1);
        element.set(x, y, width, height, value, zIndex);
        return element;
    }

    /**
     * Drops the views of all values of the given class; the next render binds them anew.
     */
    public void removeElements(Class<?> valueClass) {
        Iterator<Map.Entry<Value, V>> iterator = mViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Value, V> entry = iterator.next();
            if (valueClass.isInstance(entry.getKey())) {
                recycle(entry.getKey(), entry.getValue());
                iterator.remove();
            }
        }
    }

    public void refreshOnNextLayout() {
        mRefreshOnNextLayout = true;
        mTwoDScrollView.requestLayout();
    }

    @Override
    public void onGlobalLayout() {
        if (mRefreshOnNextLayout || mTwoDScrollView.getWidth() != mLastWidth
                || mTwoDScrollView.getHeight() != mLastHeight) {
            mRefreshOnNextLayout = false;
            render();
        }
    }

    @Override
    public void onScrollChanged() {
        if (mTwoDScrollView.getScrollX() != mLastScrollX || mTwoDScrollView.getScrollY() != mLastScrollY) {
            render();
        }
    }

    public void render() {
        mLastScrollX = mTwoDScrollView.getScrollX();
        mLastScrollY = mTwoDScrollView.getScrollY();
        mLastWidth = mTwoDScrollView.getWidth();
        mLastHeight = mTwoDScrollView.getHeight();

        ArrayList<TwoDElement<Value>> elements = getElements(mLastScrollX, mLastScrollX + mLastWidth,
                mLastScrollY, mLastScrollY + mLastHeight);
        Map<Value, V> previous = mViews;
        mViews = new HashMap<>();
        // Views of values still shown are kept; the others are recycled before new ones are needed.
        for (TwoDElement<Value> element : elements) {
            V view = previous.remove(element.mValue);
            if (view != null) {
                mViews.put(element.mValue, view);
            }
        }
        for (Map.Entry<Value, V> entry : previous.entrySet()) {
            recycle(entry.getKey(), entry.getValue());
        }
        for (TwoDElement<Value> element : elements) {
            Value value = element.mValue;
            V view = mViews.get(value);
            if (view == null) {
                view = reuse(value);
                bindView(view, value);
                mViews.put(value, view);
            }
            ViewGroup layer = getLayer(element.mZIndex);
            if (view.getParent() != layer) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                layer.addView(view);
            }
            place(view, element);
        }
        mPool.addAll(elements);
    }

    private void place(V view, TwoDElement<Value> element) {
        int width = (int) Math.round(element.mWidth);
        int height = (int) Math.round(element.mHeight);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
        view.setTranslationX((float) element.mX);
        view.setTranslationY((float) element.mY);
    }

    private V reuse(Value value) {
        ArrayList<V> recycled = mRecycled.get(value.getClass());
        if (recycled != null && !recycled.isEmpty()) {
            return recycled.remove(recycled.size() - 1);
        }
        return newView(value);
    }

    private void recycle(Value value, V view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ArrayList<V> recycled = mRecycled.get(value.getClass());
        if (recycled == null) {
            recycled = new ArrayList<>();
            mRecycled.put(value.getClass(), recycled);
        }
        recycled.add(view);
    }

    private ViewGroup getLayer(int zIndex) {
        ViewGroup layer = mLayers.get(zIndex);
        if (layer == null) {
            layer = createLayer();
            mLayers.put(zIndex, layer);
            // Layers are kept in z-index order, the highest last (on top).
            mTwoDContent.addView(layer, mLayers.indexOfKey(zIndex),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return layer;
    }
}

package cz.garrolix.android.ui.twodadapter;

/**
 * One cell of a TwoDAdapter grid: its rectangle in content pixels, its layer (higher z-index draws
 * on top) and the value a view is bound to. Instances are pooled by TwoDAdapter.obtain.
 */
public class TwoDElement<Value> {
    double mX;
    double mY;
    double mWidth;
    double mHeight;
    Value mValue;
    int mZIndex;

    void set(double x, double y, double width, double height, Value value, int zIndex) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mValue = value;
        mZIndex = zIndex;
    }
}

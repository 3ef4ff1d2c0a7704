/*
 * Keeps three flags in one shared instance. Screens set each flag as their overlay shows or hides,
 * and isUiVisible() combines them.
 */
package cz.garrolix.android.entity;

/**
 * Process-wide record of which drawers and the EPG are shown over the video.
 */
public class VisibilityController {

    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static final VisibilityController sInstance = new VisibilityController();

    private boolean mLeftBarVisible;
    private boolean mRightBarVisible;
    private boolean mEpgVisible;

    public static VisibilityController getInstance() {
        return sInstance;
    }

    public void setLeftBarVisible(boolean visible) {
        mLeftBarVisible = visible;
    }

    public void setRightBarVisible(boolean visible) {
        mRightBarVisible = visible;
    }

    public void setEpgVisible(boolean visible) {
        mEpgVisible = visible;
    }

    public boolean isUiVisible() {
        // True if any one overlay is up. For example, only the EPG shown gives true, and all three
        // hidden gives false.
        return mLeftBarVisible || mRightBarVisible || mEpgVisible;
    }
}

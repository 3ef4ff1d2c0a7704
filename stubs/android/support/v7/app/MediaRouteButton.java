// Stands in for mediarouter-v7's MediaRouteButton.
package android.support.v7.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.support.v7.mediarouter.R;
import android.view.View;

// Draws its remote indicator; a click shows the chooser dialog, or the controller dialog while a
// route is selected.
public class MediaRouteButton extends View {

    private static final String CHOOSER_FRAGMENT_TAG = "android.support.v7.mediarouter:MediaRouteChooserDialogFragment";
    private static final String CONTROLLER_FRAGMENT_TAG = "android.support.v7.mediarouter:MediaRouteControllerDialogFragment";

    private MediaRouteSelector mSelector;
    private MediaRouteDialogFactory mDialogFactory = MediaRouteDialogFactory.getDefault();
    /**
     * No indicator is read from the theme as the library does, so until setRemoteIndicatorDrawable
     * the button measures to its padding and minimum size only and draws nothing.
     */
    private Drawable mRemoteIndicator;

    public MediaRouteButton(Context context) {
        super(context);
        R.styleable.load(context);
        setClickable(true);
        setFocusable(true);
        setContentDescription("Cast button");
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        mSelector = selector;
    }

    public void setDialogFactory(MediaRouteDialogFactory factory) {
        mDialogFactory = factory;
    }

    public void setRemoteIndicatorDrawable(Drawable drawable) {
        if (mRemoteIndicator != null) {
            mRemoteIndicator.setCallback(null);
        }
        mRemoteIndicator = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setState(getDrawableState());
        }
        requestLayout();
        invalidate();
    }

    /**
     * Unlike the library, this does not return false when detached or when a dialog is already
     * shown under the same tag, so each call adds another dialog.
     */
    public boolean showDialog() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalStateException("The activity must be a subclass of FragmentActivity");
        }
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        if (MediaRouter.getInstance(context).getSelectedRoute() == null) {
            MediaRouteChooserDialogFragment fragment = mDialogFactory.onCreateChooserDialogFragment();
            fragment.setRouteSelector(mSelector);
            fragment.show(fragmentManager, CHOOSER_FRAGMENT_TAG);
        } else {
            mDialogFactory.onCreateControllerDialogFragment().show(fragmentManager, CONTROLLER_FRAGMENT_TAG);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        return showDialog() || handled;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mRemoteIndicator != null) {
            mRemoteIndicator.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == mRemoteIndicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mRemoteIndicator == null ? 0 : mRemoteIndicator.getIntrinsicWidth();
        int height = mRemoteIndicator == null ? 0 : mRemoteIndicator.getIntrinsicHeight();
        setMeasuredDimension(
                resolveSize(Math.max(getSuggestedMinimumWidth(), width + getPaddingLeft() + getPaddingRight()), widthMeasureSpec),
                resolveSize(Math.max(getSuggestedMinimumHeight(), height + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRemoteIndicator != null) {
            int width = mRemoteIndicator.getIntrinsicWidth();
            int height = mRemoteIndicator.getIntrinsicHeight();
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            mRemoteIndicator.setBounds(left, top, left + width, top + height);
            mRemoteIndicator.draw(canvas);
        }
    }
}

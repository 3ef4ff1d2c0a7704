/*
 * Route button provider that puts its own dialog factory and a recolored cast icon in place of the
 * library defaults. The constructor stores the shared default ChromecastMediaRouteDialogFactory.
 * onCreateActionView sets that factory on each new button. Creating the button and every
 * getMediaRouteButton call rebuild and tint its remote indicator drawable. setDialogFactory swaps
 * the stored factory and pushes it to an existing button.
 */
package cz.garrolix.android.chromecast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.app.MediaRouteDialogFactory;
import android.support.v7.mediarouter.R;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;

import cz.garrolix.android.core.util.StyledResourceProvider;

import timber.log.Timber;

public class ChromecastMediaRouteActionProvider extends MediaRouteActionProvider {

    /**
     * Begins as the shared default instance; setDialogFactory replaces it only with a different
     * non-null factory.
     */
    private MediaRouteDialogFactory mDialogFactory;

    private StyledResourceProvider mStyledResourceProvider;

    public ChromecastMediaRouteActionProvider(Context context) {
        super(context);

        mDialogFactory = ChromecastMediaRouteDialogFactory.getDefault();

        mStyledResourceProvider = new StyledResourceProvider(context);
    }

    @Override
    public View onCreateActionView() {
        MediaRouteButton button = (MediaRouteButton) super.onCreateActionView();

        // Without this, the button would open dialogs from the library's own factory.
        button.setDialogFactory(mDialogFactory);

        return button;
    }

    @Override
    public MediaRouteButton onCreateMediaRouteButton() {
        MediaRouteButton button = super.onCreateMediaRouteButton();

        colorWorkaroundForCastIcon(button);

        return button;
    }


    @Nullable
    @Override
    public MediaRouteButton getMediaRouteButton() {
        MediaRouteButton button = super.getMediaRouteButton();

        // Tinting runs on every call, so each call builds and sets a new drawable.
        colorWorkaroundForCastIcon(button);

        return button;
    }

    private void colorWorkaroundForCastIcon(MediaRouteButton button) {
        // The overridden getter can return null before a button exists.
        if (button == null) {
            return;
        }

        // use the media router theme to resolve the button's remote indicator drawable
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), cz.garrolix.android.R.style.Theme_MediaRouter);
        TypedArray a = wrapper.obtainStyledAttributes(null,
                R.styleable.MediaRouteButton,
                cz.garrolix.android.R.attr.mediaRouteButtonStyle, 0);
        // recycle() releases the TypedArray, so the drawable must be taken out before it.
        Drawable remoteIndicator = a.getDrawable(2);
        a.recycle();

        int colorResource = mStyledResourceProvider.getGenericColorResource(cz.garrolix.android.R.style.Color_ChromecastIcon_ActionBar);

        DrawableCompat.setTint(remoteIndicator, colorResource);
        // Copies the button's current drawable state so the new icon shows the same pressed or
        // enabled look.
        remoteIndicator.setState(button.getDrawableState());

        button.setRemoteIndicatorDrawable(remoteIndicator);
    }

    @NonNull
    @Override
    public MediaRouteDialogFactory getDialogFactory() {
        Timber.d("#THEMED_MR - getDialogFactory()");
        return mDialogFactory;
    }

    @Override
    public void setDialogFactory(@NonNull MediaRouteDialogFactory factory) {
        Timber.d("#THEMED_MR - Set dialog factory");

        if (factory == null) {
            throw new IllegalArgumentException("factory must not be null");
        }
        // Compares by identity, so passing the current factory again does nothing.
        if (mDialogFactory != factory) {
            mDialogFactory = factory;
            // Each getMediaRouteButton call here tints the icon again.
            if (getMediaRouteButton() != null) {
                getMediaRouteButton().setDialogFactory(factory);
            }
        }
    }
}

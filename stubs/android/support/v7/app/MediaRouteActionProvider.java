// Stands in for mediarouter-v7's MediaRouteActionProvider.
package android.support.v7.app;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.view.View;

// The action view of a menu item is a MediaRouteButton.
public class MediaRouteActionProvider extends ActionProvider {

    /**
     * Starts null, where the library starts with MediaRouteSelector.EMPTY, and setRouteSelector
     * takes null, which the library rejects with IllegalArgumentException.
     */
    private MediaRouteSelector mSelector;
    private MediaRouteDialogFactory mDialogFactory = MediaRouteDialogFactory.getDefault();
    private MediaRouteButton mButton;

    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        mSelector = selector;
        if (mButton != null) {
            mButton.setRouteSelector(selector);
        }
    }

    public MediaRouteDialogFactory getDialogFactory() {
        return mDialogFactory;
    }

    public void setDialogFactory(MediaRouteDialogFactory factory) {
        mDialogFactory = factory;
        if (mButton != null) {
            mButton.setDialogFactory(factory);
        }
    }

    public MediaRouteButton getMediaRouteButton() {
        return mButton;
    }

    public MediaRouteButton onCreateMediaRouteButton() {
        return new MediaRouteButton(getContext());
    }

    @Override
    public View onCreateActionView() {
        mButton = onCreateMediaRouteButton();
        mButton.setRouteSelector(mSelector);
        mButton.setDialogFactory(mDialogFactory);
        return mButton;
    }
}

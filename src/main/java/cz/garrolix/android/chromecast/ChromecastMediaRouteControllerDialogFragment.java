/*
 * Fragment that builds ChromecastMediaRouteControllerDialog and keeps a reference to the last one
 * it created.
 */
package cz.garrolix.android.chromecast;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.MediaRouteControllerDialog;
import android.support.v7.app.MediaRouteControllerDialogFragment;

public class ChromecastMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment{

    private ChromecastMediaRouteControllerDialog mControllerDialog;

    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(Context context,
                                                               Bundle savedInstanceState) {
        mControllerDialog = new ChromecastMediaRouteControllerDialog(context);

        return mControllerDialog;
    }

    /**
     * Returns null until onCreateControllerDialog has run; after that, the most recently created
     * dialog.
     */
    public ChromecastMediaRouteControllerDialog getControllerDialog() {
        return mControllerDialog;
    }
}

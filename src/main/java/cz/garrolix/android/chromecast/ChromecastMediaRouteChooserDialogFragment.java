/*
 * Fragment that shows ChromecastMediaRouteChooserDialog. onCreateDialog builds it through
 * onCreateChooserDialog, then gives it this fragment's route selector.
 */
package cz.garrolix.android.chromecast;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.MediaRouteChooserDialogFragment;

public class ChromecastMediaRouteChooserDialogFragment extends MediaRouteChooserDialogFragment {

    private ChromecastMediaRouteChooserDialog mDialog;

    /**
     * Default constructor.
     */
    public ChromecastMediaRouteChooserDialogFragment() {
        super();
    }

    @Override
    public ChromecastMediaRouteChooserDialog onCreateChooserDialog(
            Context context, Bundle savedInstanceState) {
        return new ChromecastMediaRouteChooserDialog(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built here instead of by the parent implementation, so the route selector
        // has to be set by hand on the next line.
        mDialog = onCreateChooserDialog(getContext(), savedInstanceState);
        mDialog.setRouteSelector(getRouteSelector());

        return mDialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

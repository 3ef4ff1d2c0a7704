package cz.garrolix.android.chromecast;

import android.support.annotation.NonNull;
import android.support.v7.app.MediaRouteDialogFactory;

public class ChromecastMediaRouteDialogFactory extends MediaRouteDialogFactory {

    /**
     * Created once when the class loads. getDefault always returns this same instance, so every
     * action provider shares it.
     */
    private static final ChromecastMediaRouteDialogFactory sDefault;

    static {
        sDefault = new ChromecastMediaRouteDialogFactory();
    }

    /**
     * Gets the default media route dialog factory instance.
     *
     * @return The default factory instance.
     */
    @NonNull
    public static ChromecastMediaRouteDialogFactory getDefault() {
        return sDefault;
    }

    /**
     * Called when showing the chooser dialog.
     *
     * @return The dialog fragment to show.
     */
    @NonNull
    @Override
    public ChromecastMediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        // A new fragment per call, shown by the route button in place of the library's default.
        return new ChromecastMediaRouteChooserDialogFragment();
    }

    /**
     * Called when showing the controller dialog.
     *
     * @return The dialog fragment to show.
     */
    @NonNull
    @Override
    public ChromecastMediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        return new ChromecastMediaRouteControllerDialogFragment();
    }
}

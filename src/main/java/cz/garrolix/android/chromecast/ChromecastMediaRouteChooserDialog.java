package cz.garrolix.android.chromecast;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.MediaRouteChooserDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.StyledResourceProvider;

/**
 * Route chooser dialog recolored through the app's styled resources.
 */
public class ChromecastMediaRouteChooserDialog extends MediaRouteChooserDialog {

    private StyledResourceProvider mStyledResourceProvider;

    /**
     * Creates a media route chooser dialog with the default theme.
     *
     * @param context The context in which to create the dialog.
     */
    public ChromecastMediaRouteChooserDialog(Context context) {
        this(context, 0);
    }

    /**
     * Creates a media route chooser dialog with an explicit theme.
     *
     * @param context The context in which to create the dialog.
     * @param theme The theme resource to use for this dialog object. You can pass
     * <code>0</code> to use the default theme.
     */
    public ChromecastMediaRouteChooserDialog(Context context, int theme) {
        super(context, theme);

        mStyledResourceProvider = new StyledResourceProvider(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Recoloring must follow super.onCreate, which sets up the content. Before that the title
        // view is not found and the cast throws. SRC_ATOP keeps the background's shape and alpha
        // and replaces only its color.
        super.onCreate(savedInstanceState);

        // set background color of the dialog
        this.getWindow()
                .getDecorView()
                .getBackground()
                .setColorFilter(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_ChromecastChooserDialog), PorterDuff.Mode.SRC_ATOP);

        ((TextView)this.findViewById(R.id.mr_chooser_title))
                .setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_ChromecastChooserDialogCast));
    }

    private int getDialogWidth(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        boolean isPortrait = metrics.widthPixels < metrics.heightPixels;
        TypedValue value = new TypedValue();
        res.getValue(isPortrait ? R.dimen.mr_dialog_fixed_width_minor : R.dimen.mr_dialog_fixed_width_major,
                value, true);
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return (int) value.getDimension(metrics);
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            return (int) value.getFraction(metrics.widthPixels, metrics.widthPixels);
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}

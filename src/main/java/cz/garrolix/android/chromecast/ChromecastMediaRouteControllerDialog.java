package cz.garrolix.android.chromecast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.MediaRouteControllerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.StyledResourceProvider;

import timber.log.Timber;

/**
 * Controller dialog that keeps the library's layout and only recolors its views.
 */
public class ChromecastMediaRouteControllerDialog extends MediaRouteControllerDialog {
    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private StyledResourceProvider mStyledResourceProvider;

    // resources
    private View background;
    private TextView deviceName;
    private ImageButton closeIcon;
    private View controlBackground;
    private View volumeSlider;
    private ImageButton controlIcon;
    private TextView channelTitle;
    private TextView channelDetails;

    private Button closeButton;
    private Button button1;
    private Button button2;
    private Button button3;

    /**
     * Creates a media route controller dialog.
     *
     * @param context The context of the dialog.
     */
    public ChromecastMediaRouteControllerDialog(Context context) {
        super(context);

        mContext = context;

        mLayoutInflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        mStyledResourceProvider = new StyledResourceProvider(mContext);
    }

    /**
     * Recolors the views of the library's controller layout.
     *
     * @param savedInstanceState If non-null, then an existing controller
     *                           dialog is being recreated from saved state.  Otherwise a new one is being created.
     * @return always null, no custom media control view is provided
     */
    @Override
    public View onCreateMediaControlView(Bundle savedInstanceState) {
        // root view layout background
        background = findViewById(R.id.mr_dialog_area);
        // The library layout is already in place when this runs. Each lookup assumes its id exists
        // and would throw NullPointerException if one were missing.
        background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Chromecast));

        // device name
        deviceName = (TextView)findViewById(R.id.mr_name);
        deviceName.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_ChromecastDeviceName));

        // close icon recoloring
        closeIcon = (ImageButton)findViewById(R.id.mr_close);
        // SRC_ATOP tints only the icon's opaque pixels and keeps its shape.
        closeIcon.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_ChromecastIcon_Close), PorterDuff.Mode.SRC_ATOP);

        // background of the playback control area
        controlBackground = findViewById(R.id.mr_media_main_control);
        controlBackground.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Transparent_ChromecastControls));

        // playback control button
        controlIcon = (ImageButton)findViewById(R.id.mr_control_playback_ctrl);
        controlIcon.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_ChromecastIcon_Controls), PorterDuff.Mode.SRC_ATOP);

        // channel title and details
        channelTitle = (TextView)findViewById(R.id.mr_control_title);
        // The channel title deliberately shares the device name text style.
        channelTitle.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_ChromecastDeviceName));
        channelDetails = (TextView)findViewById(R.id.mr_control_subtitle);
        channelDetails.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Other_ChromecastControlsDetails));

        // Returning null adds no custom view. The recoloring above is the only effect of this
        // method.
        return null;
    }

    private class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            Timber.d("Touch 1");
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Timber.d("Touch 2");
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Timber.d("Touch 3");
        }
    }
}

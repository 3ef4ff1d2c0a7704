// Stands in for mediarouter-v7's MediaRouteControllerDialog.
package android.support.v7.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.media.MediaRouter;
import android.support.v7.mediarouter.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

// The selected route's name, a close button and "Stop casting". The media controls (title,
// subtitle, play/pause) are there but hidden, as with no media session in the library;
// onCreateMediaControlView() may add a view.
public class MediaRouteControllerDialog extends AppCompatDialog {

    public MediaRouteControllerDialog(Context context) {
        super(context);
    }

    public View onCreateMediaControlView(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        MediaRouter router = MediaRouter.getInstance(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout area = new LinearLayout(context);
        area.setId(R.resource(context, "id", "mr_dialog_area"));
        area.setOrientation(LinearLayout.VERTICAL);
        area.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        TextView name = new TextView(context);
        name.setId(R.resource(context, "id", "mr_name"));
        // Set once; the library keeps the dialog in step with the router and dismisses it when the
        // route is unselected elsewhere, which this does not.
        name.setText(router.getSelectedRoute() == null ? "" : router.getSelectedRoute().getName());
        name.setTextSize(20);
        header.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ImageButton close = new ImageButton(context);
        close.setId(R.resource(context, "id", "mr_close"));
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> dismiss());
        header.addView(close);
        area.addView(header);

        LinearLayout control = new LinearLayout(context);
        control.setId(R.resource(context, "id", "mr_media_main_control"));
        control.setVisibility(View.GONE);
        ImageButton playback = new ImageButton(context);
        playback.setId(R.resource(context, "id", "mr_control_playback_ctrl"));
        playback.setImageResource(android.R.drawable.ic_media_pause);
        control.addView(playback);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setId(R.resource(context, "id", "mr_control_title"));
        texts.addView(title);
        TextView subtitle = new TextView(context);
        subtitle.setId(R.resource(context, "id", "mr_control_subtitle"));
        texts.addView(subtitle);
        control.addView(texts);
        area.addView(control);

        Button stop = new Button(context);
        stop.setText("Stop casting");
        stop.setOnClickListener(v -> {
            router.unselect(MediaRouter.UNSELECT_REASON_STOPPED);
            dismiss();
        });
        area.addView(stop);
        setContentView(area);

        View custom = onCreateMediaControlView(savedInstanceState);
        if (custom != null) {
            area.addView(custom);
        }
    }
}

package cz.garrolix.android.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Small view helpers.
 */
public class ViewUtil {

    private static final long ANIMATION_DURATION_MS = 200;

    private ViewUtil() {
    }

    /**
     * A centred, padded text line for use as a list header.
     */
    public static TextView getHeaderTextView(Context context) {
        TextView textView = new TextView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Fades the view in or out (at once when it is not attached); a hidden view ends GONE when
     * gone is set, INVISIBLE otherwise.
     */
    public static void animateChange(View view, boolean visible, boolean gone) {
        view.animate().cancel();
        if (view.getWindowToken() == null) {
            // A detached view would never run the animation.
            view.setAlpha(1f);
            view.setVisibility(visible ? View.VISIBLE : gone ? View.GONE : View.INVISIBLE);
        } else if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(ANIMATION_DURATION_MS);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(ANIMATION_DURATION_MS)
                    .withEndAction(() -> view.setVisibility(gone ? View.GONE : View.INVISIBLE));
        }
    }
}

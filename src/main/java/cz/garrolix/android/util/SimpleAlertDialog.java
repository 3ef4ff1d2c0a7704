/*
 * Shows an alert with a single OK button. Its title and message come from the fragment arguments
 * stored by setUp. setUp must be called before the dialog is created, because onCreateDialog reads
 * the arguments bundle without a null check. Pressing OK dismisses the dialog and then notifies
 * the optional listener. The fragment is retained across configuration changes, and onDestroyView
 * clears the dismiss message so the retained dialog is not dismissed along with the view.
 */
package cz.garrolix.android.util;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cz.garrolix.android.R;

public class SimpleAlertDialog extends DialogFragment{

    private static final String TITLE_KEY = "title";
    private static final String TEXT_KEY = "text";

    /**
     * Held only on the fragment instance, not in the arguments bundle.
     */
    private OnDismissListener mOnDismissListener = null;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // keep dialog on rotation
        setRetainInstance(true);

        Bundle bundle = getArguments();

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);

        // The title is absent when setUp received a blank one, and then the dialog shows no title.
        String title = bundle.getString(TITLE_KEY);
        if (title != null)
            alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(bundle.getString(TEXT_KEY));
        // The listener is called only from the OK button. Dismissing the dialog in any other way
        // does not notify it.
        alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });

        return alertDialogBuilder.create();
    }

    public void setUp(String title, String text) {
        Bundle bundle = new Bundle();
        // A null, empty or whitespace-only title is left out of the bundle.
        if (title != null && !title.trim().isEmpty())
            bundle.putString(TITLE_KEY, title);
        bundle.putString(TEXT_KEY, text);
        setArguments(bundle);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // keep the retained dialog from being dismissed when its view is destroyed
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);

        super.onDestroyView();
    }
}

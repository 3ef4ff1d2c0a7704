/*
 * Title-less dialog with a single button that only dismisses it; it takes no arguments and keeps
 * no state of its own, and TAG holds the simple class name.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import cz.garrolix.android.R;

public class DemoDialogFragment extends DialogFragment {

    public static final String TAG = DemoDialogFragment.class.getSimpleName();

    public DemoDialogFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        // Keeps the same fragment instance across configuration changes instead of recreating it.
        setRetainInstance(true); // survive screen rotation
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_dialog_demo, container);
        final Dialog dialog = getDialog();
        // Requested here because window features must be set before the dialog's content view is.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Button positiveButton = (Button) view.findViewById(R.id.positive);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return view;
    }
}

/*
 * Builds a two-button AlertDialog asking whether to remove the device; OK posts a
 * ConfirmUnpairDialogConfirmedEvent on the injected bus and closes the dialog, Cancel only closes
 * it, so any reaction to the removal happens through the bus rather than through this fragment.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cz.garrolix.android.R;
import cz.garrolix.android.core.event.ConfirmUnpairDialogConfirmedEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.dependencies.ComponentUtil;

import javax.inject.Inject;

public class ConfirmUnpairDialogFragment extends DialogFragment {

    @Inject
    MainThreadBus mBus;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection happens here, before the buttons exist, so mBus is set before any click can
        // use it.
        ComponentUtil.getApplicationComponent(this).inject(this);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.confirm_removing_device_title)
                .setMessage(R.string.confirm_removing_device_text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    mBus.post(new ConfirmUnpairDialogConfirmedEvent());
                    dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }

}

/*
 * Asks the user to confirm before going on over mobile data. On confirmation it either posts a
 * stored PlaybackEvent on the bus or calls a registered OkClickListener. newInstance puts the
 * event into the fragment arguments, onCreate reads it back, and onCreateView wires the two
 * buttons. The bus and the timer are injected later, in onActivityCreated, which is why the click
 * handler reads them only when tapped.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.core.event.PlaybackEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.util.SimpleRepeatedTimer;

import javax.inject.Inject;
import javax.inject.Named;

public class MobileDataDialogFragment extends DialogFragment {

    public static final String TAG = MobileDataDialogFragment.class.getSimpleName();

    private static final String EVENT = "event";

    @Inject
    MainThreadBus mBus;
    @Inject
    @Named("mobileDataTimer")
    SimpleRepeatedTimer mMobileDataTimer;

    private PlaybackEvent mEventToSchedule;
    private OkClickListener mOkClickListener;

    public static MobileDataDialogFragment newInstance(PlaybackEvent event) {
        MobileDataDialogFragment instance = new MobileDataDialogFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments Bundle as a Parcelable, so the event comes back in onCreate even
        // after the fragment is recreated.
        arguments.putParcelable(EVENT, event);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are null when the fragment is built with its plain constructor instead of
        // newInstance. The event then stays null and the listener path is used.
        if (arguments != null) {
            mEventToSchedule = arguments.getParcelable(EVENT);
        }
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_mobile_data, container);
        final Dialog dialog = getDialog();
        dialog.setTitle(getString(R.string.dialog_data_title));
        ((TextView) v.findViewById(R.id.message))
                .setText(
                        getString(R.string.mobile_data_warning)
                                + "\n\n"
                                + getString(R.string.mobile_data_warning_note)
                );
        ((Button) v.findViewById(R.id.negative)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((Button) v.findViewById(R.id.positive)).setOnClickListener(view -> {
            // The timer is reset before anything is sent. A stored event takes precedence, so when
            // both an event and a listener are present the listener is not called.
            mMobileDataTimer.reset();
            if (mEventToSchedule != null) {
                mBus.post(mEventToSchedule);
            } else if (mOkClickListener != null) {
                mOkClickListener.onOkClicked();
            }
            dialog.dismiss();
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mBus and mMobileDataTimer are still null while the view is
        // built. They become usable only for clicks made after this point.
        ComponentUtil.getActivityNativeSubcomponent(getActivity()).inject(this);
    }

    public void setOnOkClickListener(OkClickListener onOkClickListener) {
        // The listener lives only in this field and not in the arguments, so it is not restored
        // when the system recreates the fragment. The caller must set it again.
        mOkClickListener = onOkClickListener;
    }

    public interface OkClickListener {
        void onOkClicked();
    }

}

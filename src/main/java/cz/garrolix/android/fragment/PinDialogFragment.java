/*
 * Asks for a PIN before a restricted playback may start. newInstance stores the playback in the
 * fragment arguments, and onCreate reads it back. The OK button sends the entered PIN to the
 * unlock call, and on success a playback request wrapping the stored playback is posted to the
 * bus. Failures are sorted by error message: a wrong PIN keeps the dialog open with a field error,
 * while other known cases close it with a toast. Unlock subscriptions are collected and cleared
 * when the view is destroyed, so their callbacks stop once the view is gone.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import cz.garrolix.android.R;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.event.SchedulePlaybackEvent;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.androidapi.exception.ErrorResponseException;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Dialog for entering the PIN to unlock a restricted playback.
 */

public class PinDialogFragment extends DialogFragment {
	public static final String TAG = "PinDialogFragment";

	private static final String PLAYBACK = "playback";

	@Inject
	MainThreadBus mBus;
	@Inject
	PinLockUtil mPinLockUtil;
	@Inject
	ToastFactory mToastFactory;

	private EditText mPin;
	private MediaPlayback mPlaybackToSchedule;

	/**
	 * Holds every pending unlock request. clear() unsubscribes them but keeps the container
	 * usable, which matters because the retained instance can build a new view later.
	 */
	private CompositeSubscription mSubscriptions = new CompositeSubscription();

	/**
	 * Passes the playback through the arguments bundle, which Android keeps when it recreates the
	 * fragment.
	 */
	public static PinDialogFragment newInstance(MediaPlayback playback) {
		PinDialogFragment result = new PinDialogFragment();
		Bundle arg = new Bundle();
		arg.putParcelable(PLAYBACK, playback);
		result.setArguments(arg);
		return result;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		ComponentUtil.getApplicationComponent(this).inject(this);
		super.onCreate(savedInstanceState);
		Bundle arg = getArguments();
		// Without arguments, mPlaybackToSchedule stays null, and that null is what gets wrapped
		// into the playback request after a successful unlock.
		if (arg != null) {
			mPlaybackToSchedule = arg.getParcelable(PLAYBACK);
		}
		setCancelable(true);
		// The instance survives configuration changes, so the stored playback and the subscription
		// container outlive activity recreation.
		setRetainInstance(true);
	}


	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View dialog = inflater.inflate(R.layout.fragment_dialog_pin, container);
		final Dialog dlg = getDialog();
		dlg.setTitle(R.string.dialog_pin_title);

        Timber.i("open lock program");

		mPin = (EditText) dialog.findViewById(R.id.pin);
		mPin.requestFocus();

		dialog.findViewById(R.id.negative).setOnClickListener(view -> dlg.dismiss());
		dialog.findViewById(R.id.positive).setOnClickListener(view -> {
			String s = String.valueOf(mPin.getText());
			// Empty input is rejected here without calling unlock. Any non-empty text, of any
			// length, is sent.
			if (!s.isEmpty()) {
				// The first lambda runs when the unlock succeeds; the second receives the failure.
				Subscription s2 = mPinLockUtil.unlock(s, () -> {
						Timber.d("Ok, playing");
						dlg.dismiss();
						mToastFactory.make(R.string.pin_unlock_success, Toast.LENGTH_LONG).show();

						Timber.i("restricted channels unlocked");
						mBus.post(new RequestPlaybackEvent(new SchedulePlaybackEvent(mPlaybackToSchedule)));
					},
					(e) -> {
						Timber.i("bad pin");
						// Only ErrorResponseException messages are matched, by exact text. For
						// example, "bad pin" leaves the dialog open with a field error so the user
						// can retry, while "no pin" and "over limit" close it. Any other message
						// is shown raw as a toast and the dialog stays open.
						if (e instanceof ErrorResponseException) {
							String msg = e.getMessage();
							if ("bad pin".equals(msg))
								mPin.setError(getString(R.string.wrong_pin));
							else if ("no pin".equals(msg)) {
								dlg.dismiss();
								Toast.makeText(getActivity(), R.string.msg_no_pin, Toast.LENGTH_LONG).show();
							} else if ("over limit".equals(msg)) {
								dlg.dismiss();
								Toast.makeText(getActivity(), R.string.msg_over_limit_pin, Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
							}
						} else {
							// Errors of any other type are only logged, and the dialog closes
							// without a message to the user.
							Timber.d(e, "Error");
							dlg.dismiss();
						}
					});
				// Each press adds a new subscription without cancelling earlier ones, so several
				// unlock requests can be in flight at once.
				mSubscriptions.add(s2);
			} else {
				mPin.setError(getResources().getString(R.string.error_pin_short));
			}
		});
		return dialog;
	}

	@Override
	public void onDestroyView() {
		mSubscriptions.clear();
		super.onDestroyView();
	}
}

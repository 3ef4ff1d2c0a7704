/*
 * Shows a cancelable dialog that offers to play either a live channel or a time-shift event, and
 * posts a playback request on the shared bus when the user confirms. Each factory method stores
 * one parcelable under its own key. onCreate reads both keys back, so a fragment built by one
 * factory has just one of the two fields set. onCreateView then picks the message and the positive
 * button's action from whichever field is set, or shows an error with an OK button when neither
 * is.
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
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.core.event.PlayLiveVideoEvent;
import cz.garrolix.android.core.event.PlayTimeShiftEvent;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.util.BusProvider;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.TimeShift;

public class ShareDialogFragment extends DialogFragment {

	public static final String TAG = "ShareDialogFragment";
	private Channel mChannel;
	private TimeShift mTimeShift;

	/**
	 * The key "SHARE_DIALOG_TS" must match the one onCreate reads; a null ts leaves both fields
	 * null, which leads to the error layout.
	 */
	public static ShareDialogFragment newInstance(TimeShift ts) {
		ShareDialogFragment fragment = new ShareDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("SHARE_DIALOG_TS", ts);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static ShareDialogFragment newInstance(Channel channel) {
		ShareDialogFragment fragment = new ShareDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("SHARE_DIALOG_CHANNEL", channel);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A key that was never put yields null from getParcelable, so a channel-built dialog ends
		// with mTimeShift null and the reverse.
		Bundle args = getArguments();
		if (args != null) {
			mChannel = args.getParcelable("SHARE_DIALOG_CHANNEL");
			mTimeShift = args.getParcelable("SHARE_DIALOG_TS");
		}

		setCancelable(true);
		// Keeps this instance across configuration changes, so mChannel and mTimeShift survive a
		// rotation without being read again.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_dialog_mobile_data, container);
		final Dialog dialog = getDialog();
		// Has to run before the dialog's content is set, which DialogFragment does only after
		// onCreateView returns.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		TextView text = (TextView) rootView.findViewById(R.id.message);
		Button negativeButton = (Button) rootView.findViewById(R.id.negative);
		Button positiveButton = (Button) rootView.findViewById(R.id.positive);

		negativeButton.setOnClickListener(v -> dialog.dismiss());

		if (mChannel == null && mTimeShift == null) {
			text.setText(getString(R.string.err_cannot_play));
			positiveButton.setText(getString(R.string.dialog_ok));
			positiveButton.setOnClickListener(v -> dialog.dismiss());
		} else {
			// This default is shown only for a time shift whose getEventEpg() is null; a channel's
			// title takes precedence over any time shift.
			String titleText = getString(R.string.share_dialog_text);
			if (mChannel != null) {
				titleText = mChannel.title;
			} else {
				if (mTimeShift != null && mTimeShift.getEventEpg() != null) {
					titleText = mTimeShift.getEventEpg().title;
				}
			}

			text.setText(titleText);
			positiveButton.setText(getString(R.string.play));
			// Checks the channel first, in the same order as the title choice, and dismisses after
			// posting in either case.
			positiveButton.setOnClickListener(v -> {
				if (mChannel != null) {
					BusProvider.getInstance().post(new RequestPlaybackEvent(new PlayLiveVideoEvent(mChannel)));
				} else if (mTimeShift != null) {
					BusProvider.getInstance().post(new RequestPlaybackEvent(new PlayTimeShiftEvent(mTimeShift.getEventEpg())));
				}
				dialog.dismiss();
			});
		}

		return rootView;
	}
}

/*
 * Tells the user that playback is unavailable and offers to open the service page, whose address
 * appears in the dialog message. Dependencies are injected in onCreateDialog, before the message
 * is built, because the address is read from the injected resources. Pressing OK opens that same
 * address through the web-page helper. Whenever the fragment pauses, it posts a logout event to
 * the main-thread bus.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cz.garrolix.android.R;
import cz.garrolix.android.core.event.UserLogoutEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import javax.inject.Inject;

/**
 * DialogFragment informuje uzivatele, ze nemuze prehravat, a nabidne otevreni stranky sluzby.
 */

public class NotAllowedDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

	public static final String TAG = "not_allowed_dialog";

	private static final String SERVICE_URL_PATH = "service";

	@Inject
	Resources mResources;
	@Inject
	WebPageOpenUiHelper mWebPageOpenUiHelper;
	@Inject
	MainThreadBus mBus;


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Injection has to come first, because getServiceUrl below reads mResources, which stays
		// null until this call.
		ComponentUtil.getApplicationComponent(this).inject(this);
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.playback_unavailable_title)
				.setMessage(getString(R.string.playback_unavailable_text, getServiceUrl()))
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}


	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Only the positive button is wired to this listener, since the negative button gets null,
		// so the button index is not checked.
		mWebPageOpenUiHelper.openWebPage(getServiceUrl(), this);
	}


	@NonNull
	private String getServiceUrl() {
		// Appends the path directly to the configured main URL with no separator added. For
		// example, a main URL ending in a slash yields that URL followed by "service".
		return mResources.getString(R.string.main_url) + SERVICE_URL_PATH;
	}

	@Override
	public void onPause() {
		// Runs on every pause, not only when the dialog is dismissed, so the logout event is also
		// posted when the app goes to the background while the dialog is showing.
		mBus.postToMain(new UserLogoutEvent());
		super.onPause();
	}
}

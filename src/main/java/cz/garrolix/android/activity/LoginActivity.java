/*
 * Injects its fields first, then reads the authenticator response from the launching intent. While
 * resumed it listens on the main-thread bus for a PairingSuccessEvent, and the handler for that
 * event records the account and calls finish(). finish() is the only place that answers the
 * response: with the result bundle if the event arrived, otherwise with a cancel error. So every
 * exit path, including back, answers it once.
 */
package cz.garrolix.android.activity;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.event.PairingSuccessEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.fragment.LoginFragment;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Login screen the account authenticator hands to AccountManager. It hosts LoginFragment and, once
 * the pairing succeeds, stores the account and answers the authenticator's response. Leaving
 * without a pairing answers it as cancelled.
 */
public class LoginActivity extends FragmentActivity {

	@Inject
	MainThreadBus mBus;
	@Inject
	AccountManager mAccountManager;
	@Inject
	AccountManagerUtil mAccountManagerUtil;
	@Inject
	AppPreferences mAppPreferences;
	@Inject
	@Named("accountType")
	String mAccountType;
	@Inject
	WebPageOpenUiHelper mWebPageOpenUiHelper;

	/**
	 * Null when the activity was not started with an authenticator response in its intent.
	 * finish() sets it back to null after answering.
	 */
	private AccountAuthenticatorResponse mAccountAuthenticatorResponse;
	/**
	 * Set only by onPairingSuccess. Whether it is null decides between onResult and onError in
	 * finish().
	 */
	private Bundle mResultBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before any injected field is read, including mBus in onResume.
		ComponentUtil.getActivityNativeSubcomponent(this).inject(this);

		mAccountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
		if (mAccountAuthenticatorResponse != null) {
			// Tells AccountManager that the request is now being handled by this screen.
			mAccountAuthenticatorResponse.onRequestContinued();
		}

		// After recreation the fragment manager restores the existing LoginFragment, so adding
		// another would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new LoginFragment())
					.commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The bus only sees this activity between onResume and onPause, so events posted while it
		// is paused are not delivered to it.
		mBus.register(this);
	}

	@Override
	protected void onPause() {
		mBus.unregister(this);
		super.onPause();
	}

	@Subscribe
	public void onPairingSuccess(PairingSuccessEvent event) {
		Timber.d("pairing success, storing account");
		// An account of the same name is already there when the stored login stopped working, so
		// it only gets the new credentials.
		if (!mAccountManagerUtil.addAccount(event.getUserName(), event.getPassword(), event.getDeviceId())) {
			mAccountManagerUtil.updateAccount(event.getUserName(), event.getPassword(), event.getDeviceId());
		}
		mResultBundle = new Bundle();
		mResultBundle.putString(AccountManager.KEY_ACCOUNT_NAME, event.getUserName());
		mResultBundle.putString(AccountManager.KEY_ACCOUNT_TYPE, mAccountType);
		// The same name and type also go back as intent extras, for a caller that started this
		// screen for a result.
		setResult(RESULT_OK, new Intent().putExtras(mResultBundle));
		finish();
	}

	@Override
	public void finish() {
		if (mAccountAuthenticatorResponse != null) {
			if (mResultBundle != null) {
				mAccountAuthenticatorResponse.onResult(mResultBundle);
			} else {
				mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
			}
			// Clearing the field stops a second finish() call from answering the response again.
			mAccountAuthenticatorResponse = null;
		}
		super.finish();
	}
}

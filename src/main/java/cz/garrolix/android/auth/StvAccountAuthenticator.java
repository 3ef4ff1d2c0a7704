/*
 * Acts as the Android account authenticator behind AccountManager. Adding an account does not
 * create one here: it hands back an intent for LoginActivity. getAuthToken first returns a cached
 * token. Without one, it tries a blocking device login with the stored password and device id. If
 * that fails or cannot be tried, it returns an intent for LoginActivity that carries any error
 * type. The remaining callbacks return null. Dependencies are injected in the constructor through
 * the application component, so they are set before any callback runs.
 */
package cz.garrolix.android.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.core.account.AccountInfo;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.callrunner.ApiCallResult;
import cz.garrolix.androidapi.callrunner.ResultStatusCallResult;

import javax.inject.Inject;

import timber.log.Timber;

public class StvAccountAuthenticator extends AbstractAccountAuthenticator {

	/**
	 * Kept only to build LoginActivity intents.
	 */
	private Context mContext;

	@Inject
	ApiCalls mApi;
	@Inject
	AccountManager mAccountManager;
	@Inject
	NetInfo mNetInfo;
	@Inject
	AppVersionUtil mAppVersionUtil;
	@Inject
	AccountInfo mAccountInfo;

	public StvAccountAuthenticator(Context context) {
		super(context);
		mContext = context;
		// Fills the @Inject fields below, which getAuthToken needs.
		ComponentUtil.getApplicationComponent(mContext).inject(this);
	}

	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response,
			String accountType, String authTokenType,
			String[] requiredFeatures, Bundle options)
			throws NetworkErrorException {
		
		Timber.d("#ADD Type %s", authTokenType);
		
		// AccountManager starts the activity from the KEY_INTENT bundle. The response object
		// travels with it so the activity can report the outcome.
		final Intent intent = new Intent(mContext, LoginActivity.class);
		intent.putExtra("cz.garrolix.account.ACCOUNT_TYPE", accountType);
		intent.putExtra("cz.garrolix.account.AUTH_TYPE", authTokenType);
		intent.putExtra("cz.garrolix.account.IS_ADDING_NEW_ACCOUNT", true);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
				response);
		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}

	/**
	 * Operations not supported here return null.
	 */
	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse response,
			Account account, Bundle options) throws NetworkErrorException {
		return null;
	}

	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response,
			String accountType) {
		return null;
	}

	/*
	 * Returns the stored auth token, or logs in with the stored device
	 * credentials to obtain a new one. Falls back to the login activity.
	 */
	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response,
			Account account, String authTokenType, Bundle options)
			throws NetworkErrorException {

		// Reads only the token cached by AccountManager, without calling any authenticator. A null
		// or empty value means there is none.
		String authToken = mAccountManager.peekAuthToken(account, authTokenType);

		// Stays null unless a login was tried and failed, so the login activity then gets a null
		// error.
		ResultStatusCallResult.ErrorType errorType = null;

		Timber.d("getAuthToken(), authToken present = %b", !TextUtils.isEmpty(authToken));

		if (TextUtils.isEmpty(authToken)) {

			// Selects this account in AccountInfo before its password and device id are read.
			mAccountInfo.setAccount(account);
			final String password = mAccountInfo.getPassword();
			final String deviceId = mAccountInfo.getDeviceId();
			// Only a null password blocks the attempt, so an empty password with a device id and a
			// connection still tries a login.
			if (password != null && mNetInfo.isConnected() && !TextUtils.isEmpty(deviceId)) {

				Timber.d("Logging in");

				// Blocks the calling thread until the login result is returned.
				final ApiCallResult<String> authorizationTokenResult = mApi
						.deviceLoginSync(deviceId, password,
								mAppVersionUtil.getVersionName());

				if (authorizationTokenResult.isSuccess()) {
					authToken = authorizationTokenResult.getResult();
				} else {
					// Kept so LoginActivity can show why the automatic login failed.
					errorType = authorizationTokenResult.getCallResult().getErrorType();
				}
			}
		}

		// If we get an authToken - we return it
		if (!TextUtils.isEmpty(authToken)) {
			
			Timber.d("authToken obtained");
			
			final Bundle result = new Bundle();
			result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
			result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
			result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
			return result;
		}
		
		Timber.d("authToken not obtained - launching login activity");

		// Unlike addAccount, this intent omits the adding-new-account flag.
		final Intent intent = new Intent(mContext, LoginActivity.class);
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
		intent.putExtra("cz.garrolix.account.ACCOUNT_TYPE", account.type);
		intent.putExtra("cz.garrolix.account.AUTH_TYPE", authTokenType);
		intent.putExtra("error", errorType);
		final Bundle bundle = new Bundle();
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}

	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response,
			Account account, String[] features) throws NetworkErrorException {
		return null;
	}

	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response,
			Account account, String authTokenType, Bundle options)
			throws NetworkErrorException {
		return null;
	}

	@Override
	public String getAuthTokenLabel(String authTokenType) {
		return null;
	}

}

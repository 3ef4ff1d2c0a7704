/*
 * Reads OAuthCredentials from the "credentials" extra, reuses the login layout and prefills the
 * email. link() checks the two fields and the connection, then runs the repository's linking call
 * on the io scheduler and receives the result on the main thread. onLinkingResult either returns
 * the pairing through setResult and finishes, or maps the error type to a toast and keeps the
 * screen open for another try. Calls still running are dropped in onDestroy.
 */
package cz.garrolix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.auth.OAuthCredentials;
import cz.garrolix.android.auth.OAuthLinkingResponse;
import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.ui.MultiStateActionProcessButton;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.androidapi.callrunner.ResultStatusCallResult;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;

import javax.inject.Inject;
import javax.inject.Named;

import rx.subscriptions.CompositeSubscription;

/**
 * Links a social (OAuth) identity that the server does not know yet to an existing account: the
 * user signs in with the account's email and password. On success the result carries the
 * credentials plus the new pairing's email, password and deviceId; back cancels.
 */
public class OAuthLinkingActivity extends AppCompatActivity {

	@Inject
	@Named("activity")
	StyledResourceProvider mStyledResourceProvider;
	@Inject
	@Named("backArrow")
	VectorDrawableCompat mBackArrow;
	@Inject
	AccountPreferences mAccountPreferences;
	@Inject
	AccountManagerUtil mAccountManagerUtil;
	@Inject
	NetInfo mNetInfo;
	@Inject
	ToastFactory mToastFactory;
	@Inject
	Picasso mPicasso;
	@Inject
	LoginRepository mLoginRepository;
	@Inject
	FlavorCustomizations mFlavorCustomizations;
	@Inject
	WebPageOpenUiHelper mWebPageOpenUiHelper;

	/**
	 * Holds the running linking call. clear() in onDestroy unsubscribes it so no result or error
	 * callback touches a destroyed activity.
	 */
	private final CompositeSubscription mSubscriptions = new CompositeSubscription();
	private OAuthCredentials mCredentials;
	private EditText mEmailView;
	private EditText mPasswordView;
	private MultiStateActionProcessButton mLinkButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComponentUtil.getActivitySubcomponent(this).inject(this);
		// The launching intent must carry "credentials", because getName() and getEmail() below
		// use it with no null check.
		mCredentials = getIntent().getParcelableExtra("credentials");

		// Same form as the login screen, without the social and register buttons.
		setContentView(R.layout.fragment_login);
		setTitle(mCredentials.getName());
		final ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setHomeAsUpIndicator(mBackArrow);
		}
		findViewById(R.id.social_networks_buttons).setVisibility(View.GONE);
		findViewById(R.id.register_button).setVisibility(View.GONE);
		findViewById(R.id.more_info).setVisibility(View.GONE);
		// The URL comes from resources, and this activity is passed as the context that opens it.
		findViewById(R.id.forgotten_password).setOnClickListener(v ->
				mWebPageOpenUiHelper.openWebPage(getString(R.string.forgotten_password_url), this));

		mEmailView = findViewById(R.id.email);
		mPasswordView = findViewById(R.id.password);
		mEmailView.setText(mCredentials.getEmail());
		mLinkButton = findViewById(R.id.email_sign_in_button);
		// ENDLESS mode is what lets showProgress switch the button between progress 1 and 0.
		mLinkButton.setMode(MultiStateActionProcessButton.Mode.ENDLESS);
		mLinkButton.setOnClickListener(v -> link());

		// Runs after every view is set up, so the flavor hook sees and can change the final
		// layout.
		mFlavorCustomizations.onOAuthLinkingCreateView(this);
	}

	private void link() {
		String email = mEmailView.getText().toString();
		String password = mPasswordView.getText().toString();
		// The password is checked before the email. With both fields empty only the password gets
		// an error; the email error appears only on the next tap.
		if (TextUtils.isEmpty(password)) {
			mPasswordView.setError(getString(R.string.error_invalid_password));
		} else if (TextUtils.isEmpty(email)) {
			mEmailView.setError(getString(R.string.error_field_required));
		} else if (!mNetInfo.isConnected()) {
			mToastFactory.make(R.string.error_network_connection, Toast.LENGTH_LONG).show();
		} else {
			showProgress(true);
			mSubscriptions.add(mLoginRepository.oAuthLinking(email, password, mCredentials, true)
					.compose(Util.applySchedulers())
					.subscribe(this::onLinkingResult, e -> {
						showProgress(false);
						mToastFactory.make(R.string.error_network_connection, Toast.LENGTH_LONG).show();
					}));
		}
	}

	private void onLinkingResult(OAuthLinkingResponse response) {
		showProgress(false);
		if (response.isSuccess()) {
			CreatePairingResponse pairing = response.getCreatePairingResponse();
			// The credentials go back unchanged, next to the new pairing's email, password and
			// deviceId, under the keys the caller reads.
			setResult(RESULT_OK, new Intent()
					.putExtra("credentials", mCredentials)
					.putExtra("email", pairing.getEmail())
					.putExtra("password", pairing.getPassword())
					.putExtra("deviceId", pairing.getDeviceId()));
			finish();
		} else {
			ResultStatusCallResult.ErrorType errorType = response.getErrorDetails().getCallResult().getErrorType();
			// BAD_LOGIN shows error_bad_login, OVER_LIMIT shows error_account_already_linked, and
			// any other type falls through to the generic error string.
			int message = errorType == ResultStatusCallResult.ErrorType.BAD_LOGIN ? R.string.error_bad_login
					: errorType == ResultStatusCallResult.ErrorType.OVER_LIMIT ? R.string.error_account_already_linked
					: R.string.error;
			mToastFactory.make(message, Toast.LENGTH_LONG).show();
		}
	}

	private void showProgress(boolean show) {
		// Disabling the button blocks a second link() while one call is running.
		mLinkButton.setEnabled(!show);
		mLinkButton.setProgress(show ? 1 : 0);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Finishing without setResult leaves the caller with RESULT_CANCELED.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		mSubscriptions.clear();
		super.onDestroy();
	}
}

/*
 * Runs the sign-in screen: an email and password login, plus Facebook and Google OAuth sign-in
 * that each end in a pairing request through LoginRepository. One State field, changed through
 * changeState, decides which dialog is visible and which request starts, and changeState runs the
 * new state's side effects at once. Each pairing result passes through
 * handleCreatePairingResponse, either to onUserLogged, which saves the account and posts
 * PairingSuccessEvent, or to doOnError, which picks a toast, an error alert, an unpair
 * confirmation or the OAuth linking activity. Confirming unpairing retries the latest login in
 * overwrite mode, and a finished linking is completed in onResume. State, credentials and alert
 * text are saved with the instance state and replayed when the view state is restored.
 */
package cz.garrolix.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.squareup.otto.Subscribe;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.ApiUrlActivity;
import cz.garrolix.android.activity.OAuthLinkingActivity;
import cz.garrolix.android.auth.OAuthAuthenticationException;
import cz.garrolix.android.auth.OAuthAuthenticationResponse;
import cz.garrolix.android.auth.OAuthCredentials;
import cz.garrolix.android.auth.OAuthService;
import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.event.ConfirmUnpairDialogConfirmedEvent;
import cz.garrolix.android.core.event.PairingSuccessEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.ui.MultiStateActionProcessButton;
import cz.garrolix.android.util.CertificateUtil;
import cz.garrolix.android.util.LongClickListener;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.callrunner.ApiCallResult;
import cz.garrolix.androidapi.callrunner.ResultStatusCallResult;
import cz.garrolix.androidapi.exception.ServerResponseCodeException;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;

import java.util.Arrays;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class LoginFragment extends Fragment {

    /**
     * How long the email button must be held before the injected long-click listener opens
     * ApiUrlActivity.
     */
    private static final int LOGIN_LONG_CLICK_DURATION_MILLIS = 2000;
    /**
     * Fragment-manager tag under which doOnError shows ConfirmUnpairDialogFragment.
     */
    private static final String CONFIRM_UNPAIR_DIALOG_TAG = "confirm_unpair";
    @Inject
    FlavorCustomizations mFlavorCustomizations;
    @Inject
    NetInfo mNetInfo;
    @Inject
    MainThreadBus mBus;
    @Inject
    LoginRepository mLoginRepository;
    @Inject
    ToastFactory mToastFactory;
    @Inject
    InputMethodManager mInputMethodManager;
    @Inject
    SharedPreferences mSharedPreferences;
    @Inject
    LongClickListener mLoginLongClickListener;
    @Inject
    WebPageOpenUiHelper mWebPageOpenUiHelper;
    @Inject
    AccountPreferences mAccountPreferences;
    @Inject
    ApiCalls mApi;
    /**
     * Holds every repository subscription started here; onDestroyView clears it, which
     * unsubscribes them so late results are not delivered to a destroyed view.
     */
    CompositeSubscription mSubscriptions = new CompositeSubscription();
    private EditText mEmailView;
    private EditText mPasswordView;
    private MultiStateActionProcessButton mEmailSignInButton;
    private ImageButton mFacebookLoginButton;
    @Inject
    AccountManagerUtil mAccountManagerUtil;
    private ProgressDialog mOAuthProgressDialog;
    private AlertDialog mLoginResultDialog;
    private ImageButton mGoogleLoginButton;
    /**
     * Facebook results reach the callback registered in onCreateView only because onActivityResult
     * forwards the Facebook request code to this manager.
     */
    private CallbackManager mCallbackManager;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Latest OAuth credentials, set by an OAuth success or by the linking result and cleared when
     * an email login starts; read by oAuthLoginAttempt and passed to the linking activity.
     */
    private OAuthCredentials mCredentials;
    /**
     * Current step of the login flow; written by changeState and by onViewStateRestored, which
     * then replays it.
     */
    private State mState = State.IDLE;
    /**
     * Starts empty so the alert can be built in onCreateView; doOnError sets the real text before
     * entering ALERT_DISPLAYED.
     */
    private String mAlertMessage = "";
    /**
     * Pairing data returned by the linking activity, consumed when the state reaches
     * FINISH_LINKING.
     */
    private CreatePairingResponse mLinkingCompletedCredentials;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because view setup reads the injected
        // fields.
        ComponentUtil.getApplicationComponent(this).inject(this);
        setHasOptionsMenu(false);
        // The instance is not retained, so after recreation the fields start fresh and only what
        // onSaveInstanceState stored is brought back.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView");
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        mEmailView = view.findViewById(R.id.email);
        mPasswordView = view.findViewById(R.id.password);


        mPasswordView.setOnEditorActionListener((textView, id, event) -> {
            // An editor action without a KeyEvent starts a login, and Enter with a KeyEvent only on
            // key down, so a key-up does not log in a second time. Returning false leaves the
            // default editor action to run as well.
            if (id == R.id.login || id == EditorInfo.IME_NULL) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    changeState(State.REGULAR_PAIRING_PROCESSING);
                }
            }
            return false;
        });

        // The progress dialog cannot be cancelled by the user; only changeState (IDLE or
        // ALERT_DISPLAYED) and onDestroyView close it.
        mOAuthProgressDialog = new ProgressDialog(getActivity());
        mOAuthProgressDialog.setTitle(R.string.please_wait);
        mOAuthProgressDialog.setMessage(getString(R.string.signing_in));
        mOAuthProgressDialog.setIndeterminate(true);
        mOAuthProgressDialog.setCancelable(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.error));
        builder.setCancelable(true);
        // This message is only the initial one; ALERT_DISPLAYED calls setMessage before each show.
        // Both the OK button and cancelling return the flow to IDLE.
        builder.setMessage(mAlertMessage);
        builder.setNeutralButton(android.R.string.ok, (dialogInterface, i) -> changeState(State.IDLE));
        builder.setOnCancelListener(dialogInterface -> changeState(State.IDLE));
        mLoginResultDialog = builder.create();

        mFacebookLoginButton = view.findViewById(R.id.facebook_login_button);
        // Shows progress and signs out of Facebook and Google before asking for the email and
        // public_profile permissions; the answer returns through onActivityResult and the callback
        // below.
        mFacebookLoginButton.setOnClickListener(view1 -> {
            changeState(State.OAUTH_SIGNING_IN_PROCESSING);
            oAuthLogout();
            LoginManager.getInstance().logInWithReadPermissions(LoginFragment.this, Arrays.asList("email", "public_profile"));
        });


        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful Facebook login still needs a Graph request; its response goes to
                // handleOAuthResponse, and any error is logged and turned into
                // AUTHENTICATION_ERROR.
                mSubscriptions.add(mLoginRepository.facebookGraphRequest(loginResult)
                        .compose(Util.applySchedulers())
                        .subscribe(response -> handleOAuthResponse(response), e -> {
                            Timber.e(e, "#oauth Graph Error: ");
                            handleOAuthResponse(new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR));
                        })
                );
            }

            @Override
            public void onCancel() {
                handleOAuthResponse(new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.CANCELLED));
            }

            @Override
            public void onError(FacebookException exception) {
                Timber.d("#oauth FB EX " + exception.getMessage());
                handleOAuthResponse(new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR));
            }
        });

        // Asks for the email and a server auth code for the backend client id; onActivityResult
        // copies that auth code into the OAuthCredentials.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(getResources().getString(R.string.google_oauth_backend_client_id))
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        mGoogleLoginButton = view.findViewById(R.id.google_login_button);
        mGoogleLoginButton.setOnClickListener(view1 -> {
            changeState(State.OAUTH_SIGNING_IN_PROCESSING);
            oAuthLogout();
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The Google request code is the one onActivityResult matches to parse the signed-in
            // account.
            startActivityForResult(signInIntent, OAuthService.GOOGLE.getRequestCode());
        });

        // The social login container starts hidden; the flavor hook at the end of this method gets
        // the view and can change it.
        view.findViewById(R.id.social_networks_buttons).setVisibility(View.GONE);

        mEmailSignInButton = view.findViewById(R.id.email_sign_in_button);
        // In ENDLESS mode showLoginButtonProgress only switches the progress between 1 and 0.
        mEmailSignInButton.setMode(MultiStateActionProcessButton.Mode.ENDLESS);
        mEmailSignInButton.setOnClickListener(view1 -> changeState(State.REGULAR_PAIRING_PROCESSING));
        // The touch listener is added beside the click listener; holding the button for
        // LOGIN_LONG_CLICK_DURATION_MILLIS opens ApiUrlActivity instead.
        mEmailSignInButton.setOnTouchListener(
                mLoginLongClickListener.getCustomLongClickListener(LOGIN_LONG_CLICK_DURATION_MILLIS,
                        v -> {
                            Timber.d("secret click");
                            startActivity(new Intent(getActivity(), ApiUrlActivity.class));
                        }
                ));

        // The button starts enabled and without progress.
        showLoginButtonProgress(false);
        // Prefills both fields only when both keys hold non-empty values, then writes null to both
        // keys, which removes them, so the prefill happens once.
        String login = mSharedPreferences.getString("Login", null);
        String pass = mSharedPreferences.getString("Password", null);
        if (login != null && pass != null && !login.isEmpty() && !pass.isEmpty()) {
            mEmailView.setText(login);
            mPasswordView.setText(pass);
            mSharedPreferences.edit().putString("Login", null).putString("Password", null).apply();
        }
        // A stored account user name replaces any email prefilled above; the password field is
        // left as it is.
        String userName = mAccountPreferences.getUserName();
        if (userName != null) {
            mEmailView.setText(userName);
        }
        Button registerButton = view.findViewById(R.id.register_button);
        registerButton.setOnClickListener(v -> {
            mWebPageOpenUiHelper.openWebPage(getResources().getString(R.string.register_url), this);
        });
        // The register button is wired but hidden.
        registerButton.setVisibility(View.GONE);
        Button forgottenPasswordButton = view.findViewById(R.id.forgotten_password);
        forgottenPasswordButton.setOnClickListener(v -> {
            mWebPageOpenUiHelper.openWebPage(getResources().getString(R.string.forgotten_password_url), this);
        });
        Button moreInfoButton = view.findViewById(R.id.more_info);
        moreInfoButton.setOnClickListener(v -> {
            mWebPageOpenUiHelper.openWebPage(getResources().getString(R.string.service_info_url), this);
        });
        // The flavor hook runs last, so it receives a fully wired view.
        mFlavorCustomizations.onLoginFragmentCreateView(this, view);
        return view;
    }

    /**
     * Stores the state first and then runs its actions, which may call back into changeState. For
     * example, an empty password in REGULAR_PAIRING_PROCESSING makes regularLoginAttempt call
     * changeState(IDLE), so mState is already IDLE when the outer call returns.
     */
    private void changeState(State state) {
        mState = state;
        Timber.d("#oauth #status is now %s", mState);
        switch (mState) {
            case IDLE:
                // dismiss all dialogs except confirm unpair dialog
                if (mOAuthProgressDialog.isShowing()) {
                    mOAuthProgressDialog.dismiss();
                }
                if (mLoginResultDialog.isShowing()) {
                    mLoginResultDialog.dismiss();
                }
                break;
            case REGULAR_PAIRING_PROCESSING:
                // Only a new email login clears the OAuth credentials; the overwrite variant below
                // keeps them and sends checkExistingPairing as false.
                mCredentials = null;
                regularLoginAttempt(true);
                break;
            case REGULAR_PAIRING_PROCESSING_OVERWRITE:
                regularLoginAttempt(false);
                break;
            // Only shows progress; the provider's result later moves the flow to
            // OAUTH_PAIRING_PROCESSING or back to IDLE.
            case OAUTH_SIGNING_IN_PROCESSING:
                if (!mOAuthProgressDialog.isShowing()) mOAuthProgressDialog.show();
                break;
            case OAUTH_PAIRING_PROCESSING:
                if (!mOAuthProgressDialog.isShowing()) mOAuthProgressDialog.show();
                oAuthLoginAttempt(true);
                break;
            case FINISH_LINKING:
                // onUserLogged does not change the state, so it stays FINISH_LINKING after the
                // login completes.
                if (mLinkingCompletedCredentials != null) {
                    onUserLogged(mLinkingCompletedCredentials);
                }
                break;
            case OAUTH_PAIRING_PROCESSING_OVERWRITE:
                if (!mOAuthProgressDialog.isShowing()) mOAuthProgressDialog.show();
                oAuthLoginAttempt(false);
                break;
            case ALERT_DISPLAYED:
                // The progress dialog is closed first, so the alert is the only dialog left
                // showing.
                if (mOAuthProgressDialog.isShowing()) mOAuthProgressDialog.dismiss();
                mLoginResultDialog.setMessage(mAlertMessage);
                if (!mLoginResultDialog.isShowing()) mLoginResultDialog.show();
                break;
            // PENDING_FINISH_LINKING does nothing here; onResume turns it into FINISH_LINKING.
            case PENDING_FINISH_LINKING:
            default:
                break;
        }
    }

    /**
     * The password is checked before the email, so with both fields empty only the password error
     * shows. Email "" with password "x" gives the field-required error instead, and each failure
     * returns to IDLE. Valid input disables the button and sends the typed email to
     * handleCreatePairingResponse.
     */
    public void regularLoginAttempt(boolean checkExistingPairing) {
        Timber.d("regularLoginAttempt");
        mEmailView.setError(null);
        mPasswordView.setError(null);
        String email = mEmailView.getText().toString();
        final String password = mPasswordView.getText().toString();
        // isPasswordValid only tests for non-empty, so both tests reject the same input.
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            changeState(State.IDLE);
        } else {
            if (TextUtils.isEmpty(email)) {
                mEmailView.setError(getString(R.string.error_field_required));
                changeState(State.IDLE);
            } else {
                if (!isEmailValid(email)) {
                    mEmailView.setError(getString(R.string.error_invalid_email));
                    changeState(State.IDLE);
                } else {
                    // The button stays disabled until doOnError or onUserLogged turns the progress
                    // off.
                    showLoginButtonProgress(true);
                    final String emailLocal = email;
                    mSubscriptions.add(mLoginRepository.regularPairing(emailLocal, password, checkExistingPairing)
                            .compose(Util.applySchedulers())
                            .subscribe(result -> handleCreatePairingResponse(result, emailLocal),
                                    e -> doOnError(e))
                    );
                }
            }
        }
    }

    /**
     * Reads mCredentials as set by handleOAuthResponse or by the linking result; the one-argument
     * handler takes the email from the server response.
     */
    public void oAuthLoginAttempt(boolean checkExistingPairing) {
        mSubscriptions.add(mLoginRepository.oAuthPairing(mCredentials, checkExistingPairing)
                .compose(Util.applySchedulers())
                .subscribe(result -> handleCreatePairingResponse(result),
                        e -> doOnError(e))
        );

    }

    private void oAuthLogout() {
        // The Facebook logout always runs; Google signs out only when it reports a last signed-in
        // account.
        LoginManager.getInstance().logOut();
        if (GoogleSignIn.getLastSignedInAccount(getActivity()) != null) {
            mGoogleSignInClient.signOut();
        }

    }

    private void handleCreatePairingResponse(ApiCallResult<CreatePairingResponse> result) {
        // Going to IDLE first closes the OAuth progress dialog before either outcome is handled.
        changeState(State.IDLE);
        Timber.d("#oauth handleCreatePairingResponse");
        if (!result.isSuccess()) {
            doOnError(result.getCallResult().getErrorType());
        } else {
            CreatePairingResponse response = result.getResult();
            onUserLogged(response.getEmail(), response.getPassword(), response.getDeviceId());
        }
    }

    private void handleCreatePairingResponse(ApiCallResult<CreatePairingResponse> result, @Nullable String email) {
        changeState(State.IDLE);
        if (!result.isSuccess()) {
            doOnError(result.getCallResult().getErrorType());
        } else {
            CreatePairingResponse response = result.getResult();
            // The typed email takes precedence; a null email falls back to the one in the
            // response.
            onUserLogged(email == null ? response.getEmail() : email, response.getPassword(), response.getDeviceId());
        }
    }

    final void handleOAuthResponse(OAuthAuthenticationResponse response) {
        Timber.d("#oauth handleResponse %s", response);
        switch (response.getStatus()) {
            case SUCCESS:
                // Credentials must be stored before the state change, because
                // OAUTH_PAIRING_PROCESSING runs oAuthLoginAttempt, which reads mCredentials.
                mCredentials = response.getCredentials();
                changeState(State.OAUTH_PAIRING_PROCESSING);
                break;
            case CANCELLED:
                // cancelled by user
                oAuthLogout();
                changeState(State.IDLE);
                break;
            case PERMISSIONS_ERROR:
            case AUTHENTICATION_ERROR:
                oAuthLogout();
                // Both error statuses end, while connected, in an alert with the OAuth
                // authentication message.
                doOnError(new OAuthAuthenticationException());
                break;
        }
    }

    /**
     * Error from a completed call that reported a failure type.
     */
    private void doOnError(ResultStatusCallResult.ErrorType errorType) {
        doOnError(null, errorType);
    }

    /**
     * Error thrown by a request or the Graph call.
     */
    private void doOnError(Throwable e) {
        doOnError(e, null);
    }

    /**
     * NONE is left for branches that open their own UI, such as the unpair dialog or the linking
     * activity.
     */
    private enum ErrorHandleAction {NONE, TOAST, ALERT}

    /**
     * Steps of the login flow; the overwrite variants repeat a pairing with checkExistingPairing
     * set to false.
     */
    private enum State {
        IDLE, REGULAR_PAIRING_PROCESSING, REGULAR_PAIRING_PROCESSING_OVERWRITE,
        OAUTH_SIGNING_IN_PROCESSING, OAUTH_PAIRING_PROCESSING, OAUTH_PAIRING_PROCESSING_OVERWRITE,
        PENDING_FINISH_LINKING, FINISH_LINKING, ALERT_DISPLAYED
    }

    /**
     * Always returns to IDLE and re-enables the button, then chooses a message. Lost connectivity
     * wins over any cause, then the exception type, then the error type. For example, BAD_LOGIN
     * while connected shows a long toast with the bad-login text, and a
     * ServerResponseCodeException shows the network-connection toast.
     */
    private void doOnError(@Nullable Throwable e, @Nullable ResultStatusCallResult.ErrorType errorType) {
        Timber.d("#oauth doOnError");
        changeState(State.IDLE);
        showLoginButtonProgress(false);
        ErrorHandleAction action = ErrorHandleAction.NONE;
        String errorMsg = getString(R.string.error);
        if (!mNetInfo.isConnected()) {
            action = ErrorHandleAction.TOAST;
            errorMsg = getString(R.string.error_network_connection);
        } else if (null == errorType) {
            if (e instanceof OAuthAuthenticationException) {
                action = ErrorHandleAction.ALERT;
                errorMsg = getString(R.string.error_oauth_authentication);
            } else if (e instanceof ServerResponseCodeException) {
                action = ErrorHandleAction.TOAST;
                errorMsg = getString(R.string.error_network_connection);
            } else {
                action = ErrorHandleAction.ALERT;
            }
        } else {
            Timber.d("#oauth errortype %s", errorType);
            switch (errorType) {
                case NOT_LOGGED:
                    action = ErrorHandleAction.ALERT;
                    errorMsg = getString(R.string.err_not_logged);
                    break;
                case BAD_LOGIN:
                    action = ErrorHandleAction.TOAST;
                    errorMsg = getString(R.string.error_bad_login);
                    break;
                case INACTIVE:
                    action = ErrorHandleAction.TOAST;
                    errorMsg = getString(R.string.error_inactive);
                    break;
                case PAIRING_LIMIT_REACHED:
                case DEVICE_LIMIT_REACHED:
                    // Both limit errors open the unpair confirmation and leave the action at NONE;
                    // changeState(IDLE) does not dismiss this dialog.
                    ConfirmUnpairDialogFragment dialog = new ConfirmUnpairDialogFragment();
                    dialog.show(getFragmentManager(), CONFIRM_UNPAIR_DIALOG_TAG);
                    break;
                case INVALID_TOKEN:
                    action = ErrorHandleAction.ALERT;
                    errorMsg = getString(R.string.error_oauth_authentication) + " (Invalid token)";
                    break;
                case NOT_LINKED:
                    Timber.d("#oauth not linked branch");
                    // Hands the current credentials to the linking activity; request code 9999 is
                    // matched again in onActivityResult.
                    Intent intent = new Intent(getActivity(), OAuthLinkingActivity.class);
                    intent.putExtra("credentials", mCredentials);
                    startActivityForResult(intent, 9999);
                    break;
                case BAD_TYPE:
                    action = ErrorHandleAction.ALERT;
                    // Adds a suffix to the generic error text.
                    errorMsg = errorMsg + " (Attempt to sign in from bad device type)";
                    break;
                default:
                    // Any other error type shows the generic error text as a toast.
                    action = ErrorHandleAction.TOAST;
                    break;
            }
        }
        switch (action) {
            case TOAST:
                mToastFactory.make(errorMsg, Toast.LENGTH_LONG).show();
                break;
            case ALERT:
                // The text must be stored before the state change, because ALERT_DISPLAYED copies
                // mAlertMessage into the dialog.
                mAlertMessage = errorMsg;
                changeState(State.ALERT_DISPLAYED);
                break;
            case NONE:
            default:
                break;
        }
    }

    private void hideSoftKeyboard() {
        // Without a focused view there is no window token, so there is nothing to hide.
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            return;
        }
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void onUserLogged(CreatePairingResponse response) {
        onUserLogged(response.getEmail(), response.getPassword(), response.getDeviceId());
    }

    /**
     * Acts only while the fragment is attached; otherwise the result is dropped. It saves the
     * account, clears the password field, hides the keyboard and posts PairingSuccessEvent for bus
     * subscribers.
     */
    public void onUserLogged(String email, String password, String deviceId) {
        Timber.d("onUserLogged");
        if (this.isAdded()) {
            Timber.d("isAdded");
            showLoginButtonProgress(false);

            mAccountPreferences.saveImmediately(email, password, deviceId, false);
            mPasswordView.setText("");

            hideSoftKeyboard();

            mBus.post(new PairingSuccessEvent(email, password, deviceId));
        }
    }

    private boolean isEmailValid(String email) {
        // Only rejects an empty email; no format is checked.
        return !email.isEmpty();
    }

    private boolean isPasswordValid(String password) {
        return !password.isEmpty();
    }

    /**
     * Shows progress on login button and disables it, or hides the progress and enables it.
     */
    private void showLoginButtonProgress(final boolean show) {
        mEmailSignInButton.setEnabled(!show);
        mEmailSignInButton.setProgress(show ? 1 : 0);
    }

    @Subscribe
    public void onConfirmUnpairDialogConfirmed(ConfirmUnpairDialogConfirmedEvent event) {
        // A null mCredentials selects the email/password retry. Any OAuth success sets it and an
        // email login attempt clears it, so the retry matches the latest login.
        if (mCredentials == null) {
            changeState(State.REGULAR_PAIRING_PROCESSING_OVERWRITE);
        } else {
            changeState(State.OAUTH_PAIRING_PROCESSING_OVERWRITE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("#oauth #onActivityResult requestCode: %d , resultCode: %d", requestCode, resultCode);
        if (requestCode == OAuthService.FACEBOOK.getRequestCode()) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == OAuthService.GOOGLE.getRequestCode()) {
            Timber.d("#oauth SHA1 %s", CertificateUtil.getCertificateSHA1Fingerprint(getActivity()));
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Timber.d("#oauth Google Client ID %s", getResources().getString(R.string.server_client_id));
            try {
                // getResult throws ApiException when Google sign-in failed, which becomes
                // AUTHENTICATION_ERROR; an IllegalArgumentException becomes PERMISSIONS_ERROR. On
                // success the credentials take the account id, server auth code, display name,
                // email and photo URL, or null without a photo.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // the account data holds tokens, so only its id is logged
                Timber.d("#oauth probably OK Account: %s", account.getId());
                handleOAuthResponse(new OAuthAuthenticationResponse(
                        OAuthAuthenticationResponse.Status.SUCCESS, new OAuthCredentials(OAuthService.GOOGLE, task.getResult().getId(),
                        task.getResult().getServerAuthCode(), task.getResult().getDisplayName(),
                        task.getResult().getEmail(),
                        task.getResult().getPhotoUrl() == null
                                ? null
                                : task.getResult().getPhotoUrl().toString())));
            } catch (ApiException e) {
                handleOAuthResponse(new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR));

            } catch (IllegalArgumentException e) {
                handleOAuthResponse(new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.PERMISSIONS_ERROR));
            }
        } else if (requestCode == 9999) {
            if (resultCode == Activity.RESULT_OK) {
                // Takes credentials and pairing data from the extras and only marks the step as
                // pending; onResume finishes it.
                mCredentials = data.getParcelableExtra("credentials");
                mLinkingCompletedCredentials = new CreatePairingResponse(
                        data.getStringExtra("deviceId"),
                        data.getStringExtra("password"),
                        data.getStringExtra("email")
                );
                changeState(State.PENDING_FINISH_LINKING);

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled linking signs out of both providers and leaves the state as it was.
                oAuthLogout();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These three values are read back in onViewStateRestored.
        outState.putParcelable("credentials", mCredentials);
        outState.putString("alertMessage", mAlertMessage);
        outState.putSerializable("state", mState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events, such as the unpair confirmation, are received only between onResume and
        // onPause.
        mBus.register(this);
        Timber.d("onResume");
        // A linking result recorded while paused is completed here, once the fragment is active.
        if (mState == State.PENDING_FINISH_LINKING) {
            changeState(State.FINISH_LINKING);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after super has restored the view hierarchy, so the fields already hold their text.
        // changeState then replays the state: a saved ALERT_DISPLAYED shows the saved message
        // again, and a saved REGULAR_PAIRING_PROCESSING starts a new login attempt. Without saved
        // state mState keeps its value, which is IDLE for a new instance.
        if (savedInstanceState != null) {
            mCredentials = savedInstanceState.getParcelable("credentials");
            mAlertMessage = savedInstanceState.getString("alertMessage");
            mState = (State) savedInstanceState.getSerializable("state");
        }
        changeState(mState);
    }

    @Override
    public void onPause() {
        // Pauses the long-press listener and stops bus delivery while the fragment is not in
        // front.
        mLoginLongClickListener.pause();
        mBus.unregister(this);
        Timber.d("onPause");
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are cleared before the dialogs are dismissed, so a pending result cannot
        // reach them once the view is being destroyed.
        mSubscriptions.clear();
        if (mOAuthProgressDialog.isShowing()) {
            mOAuthProgressDialog.dismiss();
        }
        if (mLoginResultDialog.isShowing()) {
            mLoginResultDialog.dismiss();
        }
        super.onDestroyView();
    }
}

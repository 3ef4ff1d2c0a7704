/*
 * Signs a user in by pairing this device with an account, either with email and password or with
 * OAuth credentials, and can link an OAuth account to an email account. Each public method wraps a
 * private live observable with prepare1TimeObservable under its own cache key, and the live
 * version passes the same key to prepareLiveObservable. Both pairing paths first delete the
 * pairing stored in AccountPreferences and then create a new one. Linking chains regular pairing,
 * device login and account linking, and stops at the first step that fails. The Facebook method
 * turns a login result into OAuth credentials holding the user's name and email.
 */
package cz.garrolix.android.repository;

import android.content.Context;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import cz.garrolix.android.auth.OAuthAuthenticationResponse;
import cz.garrolix.android.auth.OAuthCredentials;
import cz.garrolix.android.auth.OAuthLinkingResponse;
import cz.garrolix.android.auth.OAuthService;
import cz.garrolix.android.auth.RxFacebook;
import cz.garrolix.android.core.repository.BaseRepository;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.callrunner.ApiCallResult;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;

import javax.inject.Inject;

import org.json.JSONException;

import rx.Observable;

import timber.log.Timber;

public class LoginRepository extends BaseRepository {

    /**
     * Each key belongs to one public method and its live counterpart, so the two BaseRepository
     * calls for one operation share a key.
     */
    private static final String CACHE_GRAPH_REQUEST = "graphRequest";
    private static final String CACHE_OAUTH_PAIRING = "oAuthPairing";
    private static final String CACHE_REGULAR_PAIRING = "regularPairing";
    private static final String CACHE_OAUTH_LINKING = "oAuthLinking";

    @Inject
    ApiCalls mApi;
    @Inject
    Security mSecurity;
    @Inject
    AccountPreferences mAccountPreferences;
    @Inject
    AppVersionUtil mAppVersionUtil;

    public LoginRepository(Context context) {
        // The injected API, security, preference and version fields are only set by this call, so
        // every method depends on it having run first.
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    public Observable<ApiCallResult<CreatePairingResponse>> oAuthPairing(OAuthCredentials credentials, boolean includeStream) {
        return prepare1TimeObservable(oAuthPairingLive(credentials, includeStream), CACHE_OAUTH_PAIRING);
    }

    private Observable<ApiCallResult<CreatePairingResponse>> oAuthPairingLive(OAuthCredentials credentials, boolean includeStream) {
        // The result of the delete is not inspected, so createOAuthPairing is called after each
        // delete emission whether the delete succeeded or failed.
        return prepareLiveObservable(
                deletePairingLive()
                        .concatMap(apiCallResult -> mApi.createOAuthPairing(
                                credentials.getService().getAsString(),
                                credentials.getUserID(),
                                credentials.getAuthToken(),
                                "androidportable",
                                mSecurity.getUuid(),
                                includeStream)
                        ),
                CACHE_OAUTH_PAIRING);
    }

    private Observable<ApiCallResult<?>> deletePairingLive() {
        // Reads the device ID and generated password of the current pairing, which the server
        // needs to remove it.
        String pass = mAccountPreferences.getGeneratedPassword();
        String deviceId = mAccountPreferences.getDeviceId();
        return mApi.deletePairing(deviceId, pass);
    }

    public Observable<ApiCallResult<CreatePairingResponse>> regularPairing(String email, String password, boolean includeStream) {
        return prepare1TimeObservable(regularPairingLive(email, password, includeStream), CACHE_REGULAR_PAIRING);
    }

    private Observable<ApiCallResult<CreatePairingResponse>> regularPairingLive(String email, String password, boolean includeStream) {
        return prepareLiveObservable(
                deletePairingLive()
                        .flatMap(deletePairingResponse ->
                                mApi.createPairing(email, password, "androidportable", mSecurity.getUuid(), includeStream)
                        ),
                CACHE_REGULAR_PAIRING);
    }

    public Observable<OAuthAuthenticationResponse> facebookGraphRequest(LoginResult loginResult) {
        return prepare1TimeObservable(facebookGraphRequestLive(loginResult), CACHE_GRAPH_REQUEST);
    }

    private Observable<OAuthAuthenticationResponse> facebookGraphRequestLive(LoginResult loginResult) {
        // The callback is null because the reply is read through the RxFacebook observable below.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                null);
        Bundle parameters = new Bundle();
        // Requests only the two profile fields that the mapping below reads, "name" and "email".
        parameters.putString("fields", "name,email");
        request.setParameters(parameters);

        return prepareLiveObservable(RxFacebook.Companion.create()
                .request(request)
                .retryWhen(new RetryWithDelay(3, 1000))
                .concatMap(graphResponse -> {
                    Timber.d("#oauth Graph reply OK");
                    try {
                        // User ID and token come from the Facebook access token, name and email
                        // from the Graph reply, and the picture URL is built from the user ID.
                        return Observable.just(new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.SUCCESS, new OAuthCredentials(
                                OAuthService.FACEBOOK,
                                loginResult.getAccessToken().getUserId(),
                                loginResult.getAccessToken().getToken(),
                                graphResponse.getJSONObject().getString("name"),
                                graphResponse.getJSONObject().getString("email"),
                                "https://graph.facebook.com/" + loginResult.getAccessToken().getUserId() + "/picture?type=small&width=128"
                        )));
                    } catch (JSONException e) {
                        // A reply without "name" or "email" throws JSONException here, which is
                        // logged and falls through to an AUTHENTICATION_ERROR response, so the
                        // stream emits a value instead of an error.
                        Timber.e(e, "#oauth Graph error -> JSON error");
                    }
                    return Observable.just(new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR));
                }),
                CACHE_GRAPH_REQUEST);
    }

    public Observable<OAuthLinkingResponse> oAuthLinking(String email, String password, OAuthCredentials credentials, boolean includeStream) {
        return prepare1TimeObservable(oAuthLinkingLive(email, password, credentials, includeStream), CACHE_OAUTH_LINKING);
    }

    private Observable<OAuthLinkingResponse> oAuthLinkingLive(String email, String password, OAuthCredentials credentials, boolean includeStream) {
        // Pairs the device with email and password, logs in with the new device credentials and
        // the app version name, then links the OAuth service and token to that session.
        return prepareLiveObservable(
                regularPairingLive(email, password, includeStream)
                        .concatMap(baseResponse -> {
                            if (baseResponse.isSuccess()) {
                                CreatePairingResponse pairingResponse = baseResponse.getResult();
                                return mApi.deviceLogin(pairingResponse.getDeviceId(), pairingResponse.getPassword(), mAppVersionUtil.getVersionName())
                                        .concatMap(deviceLogin -> {
                                            if (deviceLogin.isSuccess()) {
                                                return mApi.linkAccount(credentials.getService().getAsString(), credentials.getAuthToken())
                                                        .concatMap(linkAccount -> {
                                                            if (linkAccount.isSuccess()) {
                                                                // On success the caller gets the new device ID and
                                                                // password together with the email used, packed into
                                                                // a fresh CreatePairingResponse.
                                                                return Observable.just(new OAuthLinkingResponse(true, new CreatePairingResponse(pairingResponse.getDeviceId(), pairingResponse.getPassword(), email)));
                                                            }

                                                            return Observable.just(new OAuthLinkingResponse(false, linkAccount));
                                                        });
                                            }

                                            return Observable.just(new OAuthLinkingResponse(false, deviceLogin));
                                        });
                            }

                            // Failures at any stage are reported as OAuthLinkingResponse(false,
                            // result), where result is the ApiCallResult of the step that failed.
                            return Observable.just(new OAuthLinkingResponse(false, baseResponse));
                        }),
                CACHE_OAUTH_LINKING);
    }
}

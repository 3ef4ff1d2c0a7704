/*
 * Holds three shared, stateless mappers that turn a ResultStatusCallResult into an ApiCallResult
 * of one concrete type. Each supplies only callResultHandling, which pulls its value out of the
 * response JSON. The pairing mapper builds a CreatePairingResponse from three fields, the login
 * mapper extracts the session key, and the void mapper yields no value.
 */
package cz.garrolix.androidapi.callrunner;

import cz.garrolix.androidapi.model.response.CreatePairingResponse;

import org.json.JSONObject;

import rx.functions.Func1;

/**
 * Contains mappers from ResultStatusCallResult to ApiCallResult with the exact type.
 */
@Deprecated
public class CallRunnerMappers {

    public static final Func1<ResultStatusCallResult, ApiCallResult<CreatePairingResponse>>
        createPairingMapper = new Func1ResultHandling<CreatePairingResponse>() {
            @Override
            CreatePairingResponse callResultHandling(ResultStatusCallResult callRunnerResultStatusCallResult) throws Exception {

                // getJson is null for server-error and network-error results, so this body relies
                // on receiving a successful one.
                JSONObject jsonObject = callRunnerResultStatusCallResult.getJson();

                String deviceId = jsonObject.getString("deviceId");
                String password = jsonObject.getString("password");
                // optString makes email optional: with no email key it gives "" instead of
                // throwing, unlike the two getString calls above.
                String email = jsonObject.optString("email");

                return new CreatePairingResponse(deviceId, password, email);
            }
        };

    public static final Func1<ResultStatusCallResult, ApiCallResult<String>>
        loginMapper =
        // PHPSESSID is session key
        new Func1ResultHandling<String>() {
            @Override
            String callResultHandling(ResultStatusCallResult callRunnerResultStatusCallResult) throws Exception {
                return callRunnerResultStatusCallResult.getJson().getString("PHPSESSID");
            }
        };

    public static final Func1<ResultStatusCallResult, ApiCallResult<Void>> voidMapper =
        new Func1ResultHandling<Void>() {
            @Override
            Void callResultHandling(ResultStatusCallResult callRunnerResultStatusCallResult) throws Exception {
                return null;
            }
        };

    private CallRunnerMappers() {}
}

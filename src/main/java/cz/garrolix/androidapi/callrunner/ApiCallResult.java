package cz.garrolix.androidapi.callrunner;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cz.garrolix.androidapi.util.MiscUtils;

/**
 * Result of call, contains result of call as well as {@link ResultStatusCallResult} instance.
 * @param <T> used for storing result of call (e.g. json string, parsed json object)
 */
@Deprecated
public class ApiCallResult<T> {

    @NonNull
    private final ResultStatusCallResult mCallResult;

    @Nullable
    private final T mResult;

    @SuppressWarnings("SameParameterValue")
    ApiCallResult(@NonNull ResultStatusCallResult callResult, @Nullable T result) {
        // The status object is required, while the payload may be null.
        mCallResult = MiscUtils.checkNotNull(callResult);
        mResult = result;
    }

    /**
     * Used when the call carries no payload, as for void calls; getResult() then returns null.
     */
    ApiCallResult(@NonNull ResultStatusCallResult callResult) {
        mCallResult = MiscUtils.checkNotNull(callResult);
        mResult = null;
    }

    /**
     * @see ResultStatusCallResult#createSuccessfulStub()
     */
    public static ApiCallResult<?> createSuccessfulStub() {
        // The stub has a SUCCESS status with an empty JSON object and no typed result, so
        // isSuccess() is true while getResult() is null.
        return new ApiCallResult<>(ResultStatusCallResult.createSuccessfulStub());
    }

    /**
     * Gets result of API request (loginMapper session key, json)
     * Null for void
     */
    @Nullable
    public T getResult() {
        return mResult;
    }

    /**
     * Gets result of call, basic information about API request,
     * on its base it could be determined if call was successful,
     * if server returned error, details about it etc
     */
    @NonNull
    public ResultStatusCallResult getCallResult() {
        return mCallResult;
    }

    /**
     * @see ResultStatusCallResult#isSuccess()
     */
    public boolean isSuccess() {
        // Delegates to the status, so a successful result can still carry a null payload.
        return mCallResult.isSuccess();
    }
    
}

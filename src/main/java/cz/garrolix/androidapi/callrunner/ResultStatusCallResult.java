package cz.garrolix.androidapi.callrunner;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cz.garrolix.androidapi.util.MiscUtils;

import org.json.JSONObject;

/**
 * Result containing result status of call.
 * Status 1 (in status property) means success, otherwise the error message
 * is stored in the error property.
 */
@Deprecated
public class ResultStatusCallResult {

    /**
     * Each constructor fixes one shape. SUCCESS has non-null json and no message, SERVER_ERROR has
     * a message and no json, and NETWORK_ERROR has neither.
     */
    @NonNull
    private final Result result;
    @Nullable
    private final String errorMsg;
    @Nullable
    private final JSONObject json;

    /**
     * Successful result.
     */
    public ResultStatusCallResult(@NonNull JSONObject json) {
        result = Result.SUCCESS;
        this.json = MiscUtils.checkNotNull(json);
        this.errorMsg = null;
    }

    /**
     * Error when server returned error
     *
     * @param errorMsg
     */
    public ResultStatusCallResult(String errorMsg) {
        // The message is not null-checked, so a null message still gives SERVER_ERROR, and
        // getErrorType() then returns null.
        result = Result.SERVER_ERROR;
        this.errorMsg = errorMsg;
        json = null;
    }

    /**
     * Error when no response from server
     * most probably network error
     */
    public ResultStatusCallResult() {
        result = Result.NETWORK_ERROR;
        this.errorMsg = null;
        json = null;
    }

    /**
     * Creates ResultStatusCallResult object representing successful result
     */
    static ResultStatusCallResult createSuccessfulStub() {
        // An empty JSON object keeps json non-null for a success without carrying any payload.
        return new ResultStatusCallResult(new JSONObject());
    }

    @NonNull
    public Result getResult() {
        return result;
    }

    @Nullable
    public String getErrorMsg() {
        return errorMsg;
    }

    @Nullable
    public ErrorType getErrorType() {
        return determineErrorType(errorMsg);
    }

    /**
     * Matching is exact and case-sensitive. Any other non-null message maps to UNKNOWN, even one
     * that differs only by spacing or case.
     */
    public static ErrorType determineErrorType(String errorMsg) {
        if (errorMsg == null) {
            return null;
        }

        switch (errorMsg) {
            case "bad type":
                return ErrorType.BAD_TYPE;
            case "not logged":
                return ErrorType.NOT_LOGGED;
            case "bad login":
                return ErrorType.BAD_LOGIN;
            case "inactive":
                return ErrorType.INACTIVE;
            case "device limit reached":
                return ErrorType.DEVICE_LIMIT_REACHED;
            case "pairing limit reached":
                return ErrorType.PAIRING_LIMIT_REACHED;
            case "invalid token":
                return ErrorType.INVALID_TOKEN;
            case "not linked":
                return ErrorType.NOT_LINKED;
            case "over limit":
                return ErrorType.OVER_LIMIT;
            case "deprecated":
                return ErrorType.DEPRECATED;
            case "not allowed":
                return ErrorType.NOT_ALLOWED;
            case "invalid item":
                return ErrorType.INVALID_ITEM;
            default:
                return ErrorType.UNKNOWN;
        }
    }

    @Nullable
    public JSONObject getJson() {
        return this.json;
    }

    /**
     * Sanity check for status of call => if call was success or not.
     * See doc of class for more information.
     */
    public boolean isSuccess() {
        // Only SUCCESS counts, so SERVER_ERROR and NETWORK_ERROR both return false.
        return result.equals(Result.SUCCESS);
    }

    /**
     * Enum with all possible errors which server could report
     */
    public enum ErrorType {
        /**
         * Covers any server message that determineErrorType does not recognise.
         */
        UNKNOWN,
        BAD_TYPE,
        NOT_LOGGED,
        BAD_LOGIN,
        INACTIVE,
        DEVICE_LIMIT_REACHED,
        PAIRING_LIMIT_REACHED,
        INVALID_TOKEN,
        NOT_LINKED,
        OVER_LIMIT,
        DEPRECATED,
        INVALID_ITEM,
        NOT_ALLOWED
    }

    public enum Result {
        /* call successfully processed */
        SUCCESS,
        /* server returned error, errorMsg contains human readable description about reason of error */
        SERVER_ERROR,
        /* something wrong with connection to the server (it is assumed that server is up) */
        NETWORK_ERROR
    }

}

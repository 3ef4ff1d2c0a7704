package cz.garrolix.androidapi.callrunner;

/**
 * "Silly" result of async call. Contains only result of raw call, together with response body.
 * Do not care of how response body looks like, what error was on the server etc ...
 * Other results are handled by ResultStatusCallResult and ApiCallResult.
 * <p>
 * Furthermore it contains the final url of the request, which could be different from the originally requested url.
 */
public class SimpleCallResult {

    private final boolean success;
    private final String responseBody;
    private final String finalRequestUrl;

    /**
     * requestUrl is the URL of the final request after any redirects, which is why it is stored as
     * finalRequestUrl.
     */
    public SimpleCallResult(boolean isSuccess, String responseBody, String requestUrl) {
        this.success = isSuccess;
        this.responseBody = responseBody;
        this.finalRequestUrl = requestUrl;
    }

    /**
     * Used for failed calls, so the body and URL stay null.
     */
    public SimpleCallResult(boolean isSuccess) {
        this.success = isSuccess;
        this.responseBody = null;
        this.finalRequestUrl = null;
    }

    /*
     * True if a successful response was received from the server
     * (server error reported in the body is handled in ResultStatusCallResult).
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Null whenever isSuccess() is false.
     */
    public String getResponseBody() {
        return responseBody;
    }

    public String getFinalRequestUrl() {
        return finalRequestUrl;
    }

}

package cz.garrolix.androidapi;

/**
 * A request of the named API method failed.
 */
public class HttpRequestException extends RuntimeException {

    public HttpRequestException(String method, String message, int code) {
        super(method + " (" + code + "): " + message);
    }
}

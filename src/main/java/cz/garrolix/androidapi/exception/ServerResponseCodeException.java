/*
 * Checked exception with no state of its own; each of its four constructors only forwards an
 * optional message and cause to Exception.
 */
package cz.garrolix.androidapi.exception;

/**
 * Server returned non 200 code
 */
@Deprecated
public class ServerResponseCodeException extends Exception {

    public ServerResponseCodeException() {
    }

    public ServerResponseCodeException(String message) {
        super(message);
    }

    public ServerResponseCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServerResponseCodeException(Throwable cause) {
        super(cause);
    }
}

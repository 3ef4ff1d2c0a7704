/*
 * Checked exception with no state of its own; each of its four constructors only forwards an
 * optional message and cause to Exception.
 */
package cz.garrolix.androidapi.exception;

/**
 * Server may response with unknown format
 */
@Deprecated
public class UnknownResponseException extends Exception{

    public UnknownResponseException() {
    }

    public UnknownResponseException(String message) {
        super(message);
    }

    public UnknownResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnknownResponseException(Throwable cause) {
        super(cause);
    }

}

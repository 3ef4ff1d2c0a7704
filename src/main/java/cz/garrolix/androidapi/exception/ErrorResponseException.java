package cz.garrolix.androidapi.exception;

/**
 * Shortcut for any not described java error on server
 */
@Deprecated
public class ErrorResponseException extends Exception{

    /**
     * Checked exception, so callers must catch or declare it; the constructors mirror Exception.
     */
    public ErrorResponseException() {
    }

    public ErrorResponseException(String message) {
        super(message);
    }

    public ErrorResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ErrorResponseException(Throwable cause) {
        super(cause);
    }

}

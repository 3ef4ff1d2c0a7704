/*
 * Checked exception with no state of its own; each of its four constructors only forwards an
 * optional message and cause to Exception.
 */
package cz.garrolix.androidapi.exception;

/**
 * User account having problems - not logged, inactive etc...
 */
@Deprecated
public class UserAccountException extends Exception {

    public UserAccountException() {
    }

    public UserAccountException(String message) {
        super(message);
    }

    public UserAccountException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserAccountException(Throwable cause) {
        super(cause);
    }

}

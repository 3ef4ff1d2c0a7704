package cz.garrolix.androidapi;

/**
 * Maps the body of a successful response (status 1) to the value CallOnSubscribe emits. An
 * exception thrown here becomes onError.
 */
public interface Response<T> {
    T success(String content);
}

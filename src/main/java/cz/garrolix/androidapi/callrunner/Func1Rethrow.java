package cz.garrolix.androidapi.callrunner;

import android.util.Log;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Wrapper class for Func1 which automatically wraps exception into RuntimeException => RxJava will handle it properly.
 */
@Deprecated
abstract class Func1Rethrow<T, R> implements Func1<T, R> {

    /**
     * Override instead this method and throw checked exceptions => they will be properly handled
     */
    abstract R callRethrow(T nextObject) throws Exception;


    @Override
    public R call(T nextObject) {
        try {
            return callRethrow(nextObject);
        }
        catch (Exception ex) {
            // The stack trace is logged before rethrowing, because Exceptions.propagate wraps
            // checked exceptions in a RuntimeException, which call() cannot declare.
            Timber.w(Log.getStackTraceString(ex));
            throw Exceptions.propagate(ex);
        }
    }
}

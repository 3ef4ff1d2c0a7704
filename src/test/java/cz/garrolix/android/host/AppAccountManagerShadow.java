/*
 * Routes AccountManager's addAccount and getAuthToken calls in Robolectric to the binder of the
 * app's own authenticator service, which is built once per application. Each call returns a Future
 * that a Response completes from a background thread named "AccountManager". Tokens the
 * authenticator returns for a known account are stored in the parent shadow, so a later
 * getAuthToken for the same account and type is answered from that cache without a call.
 * getAuthTokenByFeatures chains both steps on one future: it adds an account when none of the type
 * exists, then fetches that account's token.
 */
package cz.garrolix.android.host;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The host's AccountManager: Robolectric's shadow keeps the accounts and tokens, and this one
 * binds the app's own authenticator service for addAccount / getAuthToken, as Android does
 * (Robolectric's shadow never binds it). A result that carries KEY_INTENT is started from the
 * activity passed in, and the future then waits for the authenticator's response.
 */
@Implements(AccountManager.class)
public class AppAccountManagerShadow extends ShadowAccountManager {

    /**
     * The binding is cached per Application instance, compared by identity, so a new application
     * object rebinds on its next call.
     */
    private static Context boundFor;
    private static IAccountAuthenticator bound;

    /**
     * Binds the app's AccountAuthenticator service, found by its intent filter, once per
     * application; the binding is made on the main thread, as Android makes it.
     */
    static synchronized IAccountAuthenticator authenticator() {
        Context app = RuntimeEnvironment.getApplication();
        if (boundFor == app) return bound;
        // Off the main thread, the binding is posted to the main looper, and this thread waits up
        // to 60 s for the posted call to run.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CountDownLatch latch = new CountDownLatch(1);
            new Handler(Looper.getMainLooper()).post(() -> {
                // The posted call runs on the main thread, so it takes the binding path below.
                authenticator();
                latch.countDown();
            });
            try {
                latch.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // The field is returned as it stands when the wait ends.
            return bound;
        }
        Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent, 0);
        // Only the first service that matches the intent is used.
        if (services.isEmpty()) throw new IllegalStateException("no AccountAuthenticator service in the manifest");
        try {
            Class<? extends android.app.Service> cls = Class.forName(services.get(0).serviceInfo.name)
                    .asSubclass(android.app.Service.class);
            // create() runs the service's onCreate, and onBind returns its binder; asInterface
            // wraps that binder so calls go straight into the service in this process.
            IBinder binder = Robolectric.buildService(cls, intent).create().get().onBind(intent);
            bound = IAccountAuthenticator.Stub.asInterface(binder);
            // The cache is set only after a successful bind, so a failed bind is tried again on
            // the next call.
            boundFor = app;
            return bound;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A future answered by the authenticator's response, with the callback run on the main looper. */
    static class Future implements AccountManagerFuture<Bundle> {
        final CountDownLatch done = new CountDownLatch(1);
        final AccountManagerCallback<Bundle> callback;
        final Handler handler;
        volatile Bundle result;
        volatile Exception error;

        Future(AccountManagerCallback<Bundle> callback, Handler handler) {
            this.callback = callback;
            this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        }

        void set(Bundle bundle, Exception e) {
            // Only the first answer counts; later results or errors are dropped.
            if (done.getCount() == 0) return;
            result = bundle;
            error = e;
            done.countDown();
            // The callback runs when its handler's looper runs, by default the main looper, not on
            // the thread that answered.
            if (callback != null) handler.post(() -> callback.run(this));
        }

        /**
         * Cancellation is not supported, so the future is only done once it is answered.
         */
        @Override public boolean cancel(boolean b) { return false; }
        @Override public boolean isCancelled() { return false; }
        @Override public boolean isDone() { return done.getCount() == 0; }
        @Override public Bundle getResult() throws AuthenticatorException {
            return getResult(60, TimeUnit.SECONDS);
        }
        @Override public Bundle getResult(long timeout, TimeUnit unit) throws AuthenticatorException {
            try {
                // An answer that does not arrive in time surfaces as an AuthenticatorException
                // saying "timed out".
                if (!done.await(timeout, unit)) throw new AuthenticatorException("timed out");
            } catch (InterruptedException e) {
                throw new AuthenticatorException(e);
            }
            if (error != null) throw new AuthenticatorException(error);
            return result;
        }
    }

    /** The authenticator's response: a result, an intent to start, or an error. */
    class Response extends IAccountAuthenticatorResponse.Stub {
        final Future future;
        final Activity activity;
        final Account account;
        final String tokenType;

        Response(Future future, Activity activity, Account account, String tokenType) {
            this.future = future;
            this.activity = activity;
            this.account = account;
            this.tokenType = tokenType;
        }

        @Override public void onResult(Bundle value) {
            Intent intent = value == null ? null : value.getParcelable(AccountManager.KEY_INTENT);
            // The future stays open here, and the authenticator's next onResult, after its screen
            // finishes, completes it. Without an activity, the bundle carrying the intent is
            // handed back as the result.
            if (intent != null && activity != null) {
                new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(intent));
                return;
            }
            // Only getAuthToken responses carry an account, so add-account results are never
            // cached.
            if (value != null && account != null && value.getString(AccountManager.KEY_AUTHTOKEN) != null) {
                setAuthToken(account, tokenType, value.getString(AccountManager.KEY_AUTHTOKEN));
            }
            future.set(value, null);
        }
        @Override public void onRequestContinued() { }
        @Override public void onError(int code, String message) {
            // The code and message are joined with a space: code 7 with message "denied" gives "7
            // denied".
            future.set(null, new AuthenticatorException(code + " " + message));
        }
    }

    private static void background(Runnable r) {
        new Thread(r, "AccountManager").start();
    }

    @Implementation
    protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType,
            String[] features, Bundle options, Activity activity, AccountManagerCallback<Bundle> callback,
            Handler handler) {
        Future future = new Future(callback, handler);
        // No account exists yet, so the response gets none and caches no token.
        addAccount(accountType, authTokenType, features, options, new Response(future, activity, null, authTokenType), future);
        return future;
    }

    private void addAccount(String type, String tokenType, String[] features, Bundle options, Response response, Future future) {
        // Binding here, on the main thread, fills the cache, so the background thread's
        // authenticator() call returns the cached binder without posting to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) authenticator();
        background(() -> {
            try {
                // A null options Bundle becomes an empty one; any exception from the call ends the
                // future with that error.
                authenticator().addAccount(response, type, tokenType, features, options == null ? new Bundle() : options);
            } catch (Exception e) {
                future.set(null, e);
            }
        });
    }

    @Implementation
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
        Future future = new Future(callback, handler);
        getAuthToken(account, authTokenType, options, new Response(future, activity, account, authTokenType), future);
        return future;
    }

    @Implementation
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
        // notifyAuthFailure is ignored, and with no activity an intent result is returned inside
        // the bundle.
        return getAuthToken(account, authTokenType, options, (Activity) null, callback, handler);
    }

    private void getAuthToken(Account account, String tokenType, Bundle options, Response response, Future future) {
        String cached = peekAuthToken(account, tokenType);
        // On a cache hit the future is completed at once on the calling thread; a callback is
        // still posted to its handler.
        if (cached != null) {
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, cached);
            future.set(result, null);
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) authenticator();
        background(() -> {
            try {
                authenticator().getAuthToken(response, account, tokenType, options == null ? new Bundle() : options);
            } catch (Exception e) {
                future.set(null, e);
            }
        });
    }

    @Implementation
    protected String blockingGetAuthToken(Account account, String authTokenType, boolean notifyAuthFailure) {
        // A null account is rejected before any lookup or thread starts.
        if (account == null) throw new IllegalArgumentException("account is null");
        try {
            Bundle result = getAuthToken(account, authTokenType, null, notifyAuthFailure, null, null).getResult();
            // When the authenticator answers with an intent instead of a token, the bundle has no
            // KEY_AUTHTOKEN and null is returned.
            return result == null ? null : result.getString(AccountManager.KEY_AUTHTOKEN);
        } catch (Exception e) {
            // The exception caught here is rethrown unchanged, even when it is checked.
            throw AppAccountManagerShadow.<RuntimeException>sneaky(e);
        }
    }

    /** Throws a checked exception that the overridden signature doesn't name, as the real method does. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        // The cast to T is erased at run time, so the Throwable is thrown as it is.
        throw (T) t;
    }

    /**
     * With one account of the type its token is fetched; with none the authenticator adds one
     * first (its login screen starts from the activity), then the token of the new account.
     */
    @Implementation
    protected AccountManagerFuture<Bundle> getAuthTokenByFeatures(String accountType, String authTokenType,
            String[] features, Activity activity, Bundle addAccountOptions, Bundle getAuthTokenOptions,
            AccountManagerCallback<Bundle> callback, Handler handler) {
        // One future serves both steps, the add and the token fetch, and the caller's callback
        // runs once.
        Future outer = new Future(callback, handler);
        Account[] accounts = getAccountsByType(accountType);
        if (accounts.length > 0) {
            // With several accounts of the type, only the first is used.
            getAuthToken(accounts[0], authTokenType, getAuthTokenOptions,
                    new Response(outer, activity, accounts[0], authTokenType), outer);
            return outer;
        }
        addAccount(accountType, authTokenType, features, addAccountOptions,
                new Response(outer, activity, null, authTokenType) {
                    @Override public void onResult(Bundle value) {
                        String name = value == null ? null : value.getString(AccountManager.KEY_ACCOUNT_NAME);
                        if (name == null) {
                            // An intent with an activity to start it is passed on to the parent,
                            // which starts it and leaves the future open for the next onResult.
                            if (activity != null && value != null && value.getParcelable(AccountManager.KEY_INTENT) != null) {
                                super.onResult(value);
                            } else {
                                // A result with no account name and no intent to start, including
                                // null, ends the chain as it is.
                                outer.set(value, null);
                            }
                            return;
                        }
                        Account account = new Account(name, value.getString(AccountManager.KEY_ACCOUNT_TYPE));
                        // The second step's response carries the new account, so its token is
                        // cached when it arrives.
                        getAuthToken(account, authTokenType, getAuthTokenOptions,
                                new Response(outer, activity, account, authTokenType), outer);
                    }
                    @Override public void onError(int code, String message) {
                        outer.set(null, new AuthenticatorException(code + " " + message));
                    }
                }, outer);
        // Returned at once; the future is completed later from the background thread.
        return outer;
    }
}

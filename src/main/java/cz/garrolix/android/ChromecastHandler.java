/*
 * Tracks the Google Cast session lifecycle and hands the active session's remote media client to a
 * shared ChromecastPlayer. init creates one session listener and then gets the CastContext from
 * the provider. onChromecastResumed and onChromecastPaused add and remove that same listener, so
 * init must run first or both calls do nothing. A started or resumed session gives its client to
 * the player, sets the global casting flag and calls the connected callback. An ended session, or
 * a failed start or resume, clears the client, resets the flag and calls the disconnected
 * callback.
 */
package cz.garrolix.android;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import cz.garrolix.android.core.containers.CastingStatus;
import cz.garrolix.android.media.player.ChromecastPlayer;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Singleton scope means one handler, with one listener and one pair of callbacks, is shared; each
 * setter replaces whatever callback was set before.
 */
@Singleton
public class ChromecastHandler {

    /**
     * Null until init has run.
     */
    public CastContext getCastContext() {
        return mCastContext;
    }
    private CastContext mCastContext;

    public interface ChromecastConnectedCallback {
        /**
         * Callback after connecting to chromecast
         */
        void onChromecastConnected(boolean hasOpenedVideo);
    }

    public interface ChromecastDisconnectedCallback {
        /**
         * Callback after disconnecting from chromecast
         */
        void onChromecastDisconnected();
    }

    /**
     * Holds the last session passed in on start or resume; the disconnect path never clears it.
     */
    private CastSession mCastSession;
    private final ChromecastPlayer mChromecastPlayer;
    private final Provider<CastContext> mCastContextProvider;
    /**
     * Built once and reused, so the add and remove calls in onChromecastResumed and
     * onChromecastPaused act on the same object; a fresh instance each time could never be
     * removed.
     */
    private SessionManagerListener<CastSession> mSessionManagerListener = null;
    private ChromecastConnectedCallback mChromecastConnectedCallback = null;
    private ChromecastDisconnectedCallback mChromecastDisconnectedCallback = null;

    /**
     * The CastContext comes in as a Provider, so it is not built until init calls get.
     */
    @Inject
    public ChromecastHandler(ChromecastPlayer chromecastPlayer, Provider<CastContext> castContextProvider) {
        mChromecastPlayer = chromecastPlayer;
        mCastContextProvider = castContextProvider;
    }

    public void init() {
        createSessionManagerListenerIfNeeded();
        mCastContext = mCastContextProvider.get(); //create CastContext in lazy-way
    }

    public ChromecastPlayer getChromecastPlayer() {
        return mChromecastPlayer;
    }

    /**
     * Only one callback is held at a time; passing null turns the notification off.
     */
    public void setChromecastConnectedCallback(ChromecastConnectedCallback chromecastConnectedCallback) {
        mChromecastConnectedCallback = chromecastConnectedCallback;
    }

    public void setChromecastDisconnectedCallback(ChromecastDisconnectedCallback chromecastDisconnectedCallback) {
        mChromecastDisconnectedCallback = chromecastDisconnectedCallback;
    }

    private void createSessionManagerListenerIfNeeded() {
        // This guard keeps the listener's identity stable across every caller.
        if (mSessionManagerListener != null) return;

        mSessionManagerListener =
        new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {
                Timber.d("session ended");
                onApplicationDisconnected();
            }

            // A resumed session and a newly started one both take the same connect path.
            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                Timber.d("session resumed");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int i) {
                Timber.d("session resumed failed number of error " + session + i);
                onApplicationDisconnected();
            }

            @Override
            public void onSessionStarted(CastSession session, String s) {
                Timber.d("session started");
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int i) {
                Timber.d("session started failed");
                onApplicationDisconnected();
            }

            // In-between events are ignored; only final outcomes change state.
            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionResuming(CastSession session, String s) {
            }

            @Override
            public void onSessionSuspended(CastSession session, int i) {
            }

            // With a null session the player is left as it was and the callback gets false, so its
            // argument tells whether a session was actually attached.
            private void onApplicationConnected(CastSession castSession) {
                Timber.i("MainActivity.onApplicationConnected(): chromecast argument: session: %s", castSession);
                mCastSession = castSession;

                if (mCastSession != null) {
                    mChromecastPlayer.setRemoteMediaClient(mCastSession.getRemoteMediaClient());
                    CastingStatus.INSTANCE.setCasting(true);
                    Timber.d("RemoteMediaClient mediaInfo " + mCastSession.getRemoteMediaClient().getMediaInfo());

                    if (mChromecastConnectedCallback != null) {
                        mChromecastConnectedCallback.onChromecastConnected(true);
                    }
                } else if (mChromecastConnectedCallback != null) {
                    mChromecastConnectedCallback.onChromecastConnected(false);
                }
            }

            // Runs for a normal end and for failed starts or resumes, so a failed connect also
            // clears the player's client and reports a disconnect.
            private void onApplicationDisconnected() {
                CastingStatus.INSTANCE.setCasting(false);
                Timber.i("MainActivity.onApplicationDisconnected():  Chromecast");
                mChromecastPlayer.setRemoteMediaClient(null);

                if (mChromecastDisconnectedCallback != null) {
                    mChromecastDisconnectedCallback.onChromecastDisconnected();
                }
            }
        };
    }

    /**
     * Creates the listener on demand, so callers get the same instance whether or not init has
     * run.
     */
    public SessionManagerListener<CastSession> getSessionManagerListener() {
        createSessionManagerListenerIfNeeded();
        return mSessionManagerListener;
    }

    /**
     * Before init the context is null and this does nothing; it is meant to be paired with
     * onChromecastPaused.
     */
    public void onChromecastResumed() {
        if (mCastContext != null) {
            mCastContext.getSessionManager().addSessionManagerListener(
                    getSessionManagerListener(), CastSession.class);
        }
    }

    public void onChromecastPaused() {
        if (mCastContext != null) {
            mCastContext.getSessionManager().removeSessionManagerListener(
                    getSessionManagerListener(), CastSession.class);
        }
    }

    /**
     * Passing true also stops casting on the receiver; if the listener is still registered, the
     * resulting onSessionEnded runs the disconnect path.
     */
    public void onChromecastTerminated() {
        if (mCastContext != null) {
            mCastContext.getSessionManager().endCurrentSession(true);
        }
    }
}

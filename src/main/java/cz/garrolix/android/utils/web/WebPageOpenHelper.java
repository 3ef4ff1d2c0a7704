/*
 * Opens a URL in an external activity from a platform Fragment, a support Fragment or an Activity.
 * Each overload asks BrowserUtil for an Intent and lets IntentChecker decide whether it can be
 * launched. If so, it starts the Intent from the given host; otherwise it reports through the
 * optional ErrorListener.
 */
package cz.garrolix.android.utils.web;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import cz.garrolix.android.utils.IntentChecker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebPageOpenHelper {

    private final IntentChecker mIntentChecker;
    private final BrowserUtil mBrowserUtil;

    @Inject
    public WebPageOpenHelper(IntentChecker pIntentChecker, BrowserUtil pBrowserUtil) {
        mIntentChecker = pIntentChecker;
        mBrowserUtil = pBrowserUtil;
    }

    public void openWebPage(String pUrl, Fragment pFragment, ErrorListener pErrorListener) {
        Intent intent = mBrowserUtil.createBrowserIntent(pUrl);
        // When the checker rejects the intent nothing is started, and the listener is the only
        // signal.
        if (mIntentChecker.checkIntent(intent)) {
            pFragment.startActivity(intent);
        } else {
            // A null listener makes a failure silent.
            if (pErrorListener != null) {
                pErrorListener.onError();
            }
        }
    }

    public void openWebPage(String pUrl, android.support.v4.app.Fragment pFragment, ErrorListener pErrorListener) {
        Intent intent = mBrowserUtil.createBrowserIntent(pUrl);
        if (mIntentChecker.checkIntent(intent)) {
            pFragment.startActivity(intent);
        } else {
            if (pErrorListener != null) {
                pErrorListener.onError();
            }
        }
    }

    public void openWebPage(String pUrl, Activity pActivity, ErrorListener pErrorListener) {
        Intent intent = mBrowserUtil.createBrowserIntent(pUrl);
        if (mIntentChecker.checkIntent(intent)) {
            pActivity.startActivity(intent);
        } else {
            if (pErrorListener != null) {
                pErrorListener.onError();
            }
        }
    }

    /**
     * Callback with no arguments, so a listener cannot tell which URL or host failed.
     */
    public interface ErrorListener {
        void onError();
    }
}

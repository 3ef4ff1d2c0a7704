/*
 * Adds a user-visible failure message to WebPageOpenHelper. Each overload forwards the URL and
 * host with handleError as the listener, so a rejected intent shows a long toast built from the
 * injected string resource id.
 */
package cz.garrolix.android.utils.web;

import android.app.Activity;
import android.app.Fragment;
import android.widget.Toast;

import cz.garrolix.android.utils.ToastFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class WebPageOpenUiHelper {

    private final WebPageOpenHelper mWebPageOpenHelper;
    private final ToastFactory mToastFactory;
    /**
     * Resource id supplied by the binding named webPageOpenUiHelperErrorStrId; the toast shows
     * whatever text that resource holds.
     */
    private final int mWebPageOpenUiHelperErrorStrId;

    @Inject
    public WebPageOpenUiHelper(WebPageOpenHelper pWebPageOpenHelper, ToastFactory pToastFactory, @Named("webPageOpenUiHelperErrorStrId") int pWebPageOpenUiHelperErrorStrId) {
        mWebPageOpenHelper = pWebPageOpenHelper;
        mToastFactory = pToastFactory;
        mWebPageOpenUiHelperErrorStrId = pWebPageOpenUiHelperErrorStrId;
    }

    public void openWebPage(String pUrl, Fragment pFragment) {
        mWebPageOpenHelper.openWebPage(pUrl, pFragment, this::handleError);
    }

    public void openWebPage(String pUrl, android.support.v4.app.Fragment pFragment) {
        mWebPageOpenHelper.openWebPage(pUrl, pFragment, this::handleError);
    }

    public void openWebPage(String pUrl, Activity pActivity) {
        mWebPageOpenHelper.openWebPage(pUrl, pActivity, this::handleError);
    }

    private void handleError() {
        // Toast.LENGTH_LONG selects the longer of the standard display durations.
        mToastFactory.make(mWebPageOpenUiHelperErrorStrId, Toast.LENGTH_LONG).show();
    }
}

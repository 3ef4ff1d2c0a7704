/*
 * Builds an ACTION_VIEW intent for a URL, which the system resolves to a browser or another
 * handler.
 */
package cz.garrolix.android.utils.web;

import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BrowserUtil {

    @Inject
    public BrowserUtil() {
    }

    public Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}

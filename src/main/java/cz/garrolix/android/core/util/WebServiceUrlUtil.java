package cz.garrolix.android.core.util;

import android.support.annotation.NonNull;

import cz.garrolix.androidapi.ApiCalls;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Util for easier URL creation.
 */
@Singleton
public class WebServiceUrlUtil {

    private static final String SESSIONID_PARAM = "PHPSESSID";
    private static final String SEARCHED_STR = "://";

    @NonNull
    private final String mBaseUrl;

    @NonNull
    private final ApiCalls mApi;

    @Inject
    public WebServiceUrlUtil(@Named("prefsApiUrl") @NonNull String baseUrl, @NonNull ApiCalls api) {
        mBaseUrl = baseUrl;
        mApi = api;
    }

    private String getSessionIdParam() {
        return SESSIONID_PARAM + "=" + mApi.getAuthToken();
    }

    public String getVodEntryUrl(int serviceId) {
        // mBaseUrl is concatenated as is, so it must end with a slash. The token is read on each
        // call and reflects the current session.
        return mBaseUrl + "vod/detail/" + Integer.toString(serviceId) + "?" + getSessionIdParam();
    }

    /**
     * Gets the base URL of the main server scheme-agnostically and without the trailing slash.
     * @return the base URL without its scheme and its last character.
     */
    public String getBaseUrlForDisplay() {
        int protocolSeparatorIndex = mBaseUrl.indexOf(SEARCHED_STR);
        return mBaseUrl.substring(protocolSeparatorIndex + SEARCHED_STR.length(), mBaseUrl.length() - 1);
    }
}

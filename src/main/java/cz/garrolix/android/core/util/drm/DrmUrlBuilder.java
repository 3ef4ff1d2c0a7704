/*
 * Builds the DRM license request URL by appending a query string to the register url. The DRM
 * system and play state are fixed, while the timestamp, device id, device type, client key, secret
 * and content url are each Base64-encoded before they are appended. The class holds no state, so
 * one singleton serves all callers.
 */
package cz.garrolix.android.core.util.drm;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DrmUrlBuilder {

    @Inject
    DrmUrlBuilder() {
    }

    /**
     * Encode String to Base64
     *
     * @return base64 encoded String
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @NonNull
    private String toBase64(@NonNull String input) {
        // UTF-8 bytes are encoded with NO_WRAP, so no line breaks appear; the standard alphabet
        // can still produce '+', '/' and '=', which go into the query unescaped, e.g. "ab?"
        // becomes "YWI/". StandardCharsets needs API 19, hence the KITKAT target.
        return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Builds DRM license url from params. Simple string builder.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @NonNull
    public String buildLicenseUrl(@NonNull String registerUrl,
                                  @NonNull String nowStampUtc,
                                  @NonNull String deviceId,
                                  @NonNull String deviceTypeName,
                                  @NonNull String clientKey,
                                  @NonNull String drmSecret,
                                  @NonNull String contentUrl) {
        // Neither value comes from the caller, so a drm system stored in DrmInfoContainer has no
        // effect on this url.
        String playstate = "1"; // fixed value
        String drmSystem = "Widevine"; // fixed value
        // The register url is joined with "/?", so one ending in "/" yields "//?"; the parameter
        // order is fixed.
        return registerUrl + "/?" +
                "DrmSystem=" + drmSystem +
                "&PlayState=" + playstate +
                "&NowStamp=" + toBase64(nowStampUtc) +
                "&UniqueDeviceId=" + toBase64(deviceId) +
                "&DeviceTypeName=" + toBase64(deviceTypeName) +
                "&LoginName=" + toBase64(clientKey) +
                "&Password=" + toBase64(drmSecret) +
                "&ContentUrl=" + toBase64(contentUrl);
    }
}

/*
 * Produces the license URL for one content url. It combines the current UTC time, the injected
 * device id and a fixed device type with the register url, client key and secret held in the
 * shared DrmInfoContainer, then hands all of them to DrmUrlBuilder. The container must first be
 * filled by DrmUtil.initDrmInfo or by a completed registerForDrm; otherwise the result is null.
 */
package cz.garrolix.android.core.util.drm;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cz.garrolix.android.core.containers.DrmInfoContainer;
import cz.garrolix.android.core.util.StringUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

@Singleton
public class DrmUrlUtil {
    private final DrmUrlBuilder mDrmUrlBuilder;
    private final DeviceIdProvider mDeviceIdProvider;

    /**
     * Supplies the value sent as UniqueDeviceId; it is asked once for each url built.
     */
    public interface DeviceIdProvider {
        String getDeviceId();
    }

    @Inject
    DrmUrlUtil(DrmUrlBuilder drmUrlBuilder, DeviceIdProvider deviceIdProvider) {
        mDrmUrlBuilder = drmUrlBuilder;
        mDeviceIdProvider = deviceIdProvider;
    }

    /**
     * Builds DRM license url from data in DrmInfoContainer.
     *
     * @return DRM license url or null, if data in DrmInfoContainer are not set
     */
    @Nullable
    public String buildLicenseUrl(@NonNull String contentUrl) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        DateTimeFormatter format = DateTimeFormat.forPattern(pattern);
        // The time is taken in UTC whatever the device zone is, and HH is 24-hour, so 2:05:09 pm
        // gives "14:05:09" in the time part; the whole string is Base64-encoded later.
        String nowStampUtc = DateTime.now(DateTimeZone.UTC).toString(format);
        Timber.d("nowStampUtc = " + nowStampUtc);

        // The container is read on each call, so credentials stored after this singleton was
        // created are still picked up.
        DrmInfoContainer container = DrmInfoContainer.INSTANCE;
        String registerUrl = container.getRegisterUrl();
        String clientKey = container.getClientKey();
        String drmSecret = container.getDrmSecret();

        // Only these three values decide the null result; the device id and the content url are
        // not checked.
        if (StringUtil.isAnyEmptyOrBlank(registerUrl, clientKey, drmSecret)) {
            return null;
        }

        String licenseUrl = mDrmUrlBuilder.buildLicenseUrl(
                registerUrl,
                nowStampUtc,
                mDeviceIdProvider.getDeviceId(),
                "androidportable",
                clientKey,
                drmSecret,
                contentUrl);
        // the url carries the DRM secret, so only the register url is logged
        Timber.d("licenseUrl built for " + registerUrl);
        return licenseUrl;
    }
}

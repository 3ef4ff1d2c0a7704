/*
 * Returns CHROMECAST while the shared CastingStatus instance reports casting and MAIN otherwise,
 * reading the status again on every call.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.core.containers.CastingStatus;
import cz.garrolix.android.core.util.DeviceType;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceTypeUtil {

    @Inject
    public DeviceTypeUtil() {}

    public DeviceType getActiveDeviceType() {
        return CastingStatus.INSTANCE.isCasting() ? DeviceType.CHROMECAST : DeviceType.MAIN;
    }

}

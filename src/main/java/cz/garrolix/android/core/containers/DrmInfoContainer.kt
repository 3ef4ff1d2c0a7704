/*
 * Process-wide store of DRM settings and client key data, each null until assigned.
 */
package cz.garrolix.android.core.containers

object DrmInfoContainer {
    var drmSystem: String? = null
    var drmSecret: String? = null
    var clientKey: String? = null
    var clientKeyHash: String? = null
    var registerUrl: String? = null
}

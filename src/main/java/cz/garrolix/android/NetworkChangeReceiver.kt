/*
 * Turns connectivity broadcasts into a NetworkChangeEvent carrying the connected flag, posted on
 * the injected MainThreadBus. Dependencies are injected lazily from the application component on
 * the first broadcast.
 */
package cz.garrolix.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import cz.garrolix.android.core.event.NetworkChangeEvent
import cz.garrolix.android.core.util.MainThreadBus
import cz.garrolix.android.dependencies.ComponentUtil
import javax.inject.Inject
import timber.log.Timber

class NetworkChangeReceiver : BroadcastReceiver() {

    @Inject internal lateinit var mBus: MainThreadBus

    private var mInjected: Boolean = false

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("NetworkChangeReceiver.onReceive(): context = [$context], intent = [$intent]")
        // Injection runs only once per receiver instance, and it must happen before mBus is used
        // below, because reading an unset lateinit property throws.
        if (!mInjected) {
            ComponentUtil.getApplicationComponent(context).inject(this)
            mInjected = true
        }

        // If the extras bundle or the NetworkInfo is missing, this yields null and no event is
        // posted.
        val info = intent.extras?.getParcelable<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
        info?.let {
            Timber.d(info.toString())
            mBus.post(NetworkChangeEvent(info.isConnected))
        }
    }
}

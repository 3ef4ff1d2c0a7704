/*
 * Turns a ShowMessageEvent into a long toast and cancels this handler's previous toast first.
 * Notices and warnings show their message text unchanged. Errors get a localized error label, and
 * API errors also get a localized text for their type and any detail. Other event types build no
 * text.
 */
package cz.garrolix.android.util

import android.content.res.Resources
import android.widget.Toast

import cz.garrolix.android.R
import cz.garrolix.androidapi.exception.ApiCallException
import cz.garrolix.android.core.event.ShowMessageEvent
import cz.garrolix.android.utils.ToastFactory

import javax.inject.Inject

import timber.log.Timber

class MessageHandler @Inject constructor(private val resources: Resources, private val toastFactory: ToastFactory) {
    private var toast: Toast? = null

    fun handle(event: ShowMessageEvent) {
        val builder = StringBuilder()

        when (event.type) {
            ShowMessageEvent.Type.NOTICE, ShowMessageEvent.Type.IMPORTANT_NOTICE, ShowMessageEvent.Type.WARNING -> {

                val message = event.message
                if (message != null) {
                    builder.append(message)
                }
            }
            ShowMessageEvent.Type.ERROR -> {
                // Error text has the form "<error label>: <type text> - <detail>", where the type
                // text comes from apiErrorToString.
                builder.append(resources.getString(R.string.error)).append(": ")

                val e = event.exception
                if (e is ApiCallException) {
                    builder.append(apiErrorToString(e.type))

                    val detail = e.detail
                    if (detail != null) {
                        builder.append(" - ").append(detail)
                    }

                    e.printStackTrace()
                } else {
                    Timber.e("ERROR - %s", e!!.javaClass.simpleName)
                    e?.printStackTrace()
                }
            }
            else -> {
            }
        }

        // The earlier toast is cancelled so that a new event replaces it instead of stacking up
        // behind it.
        toast?.cancel()

        toast = toastFactory.make(builder, Toast.LENGTH_LONG)
        toast?.show()
    }

    private fun apiErrorToString(error: ApiCallException.Type): String {
        // Starts at the unknown-error string, so any type that matches no branch falls back to it.
        var res = R.string.error_unknown

        when (error) {
            ApiCallException.Type.API_NOT_CONSISTENT, ApiCallException.Type.DEPRECATED, ApiCallException.Type.INVALID_ITEM, ApiCallException.Type.BAD_TYPE -> res = R.string.error_api_not_consistent
            ApiCallException.Type.CONNECTION_FAILED -> res = R.string.error_network_connection
            ApiCallException.Type.NOT_ALLOWED -> res = R.string.error_not_allowed
            ApiCallException.Type.INACTIVE -> res = R.string.error_inactive
            ApiCallException.Type.OVER_LIMIT -> res = R.string.error_account_already_linked
            ApiCallException.Type.BAD_LOGIN -> res = R.string.error_bad_login
            ApiCallException.Type.UNKNOWN -> res = R.string.error_unknown
            // These types map to -1, which becomes an empty string below, so only the label and
            // any detail are shown.
            ApiCallException.Type.NOT_LINKED, ApiCallException.Type.DEVICE_LIMIT_REACHED, ApiCallException.Type.PAIRING_LIMIT_REACHED -> res = -1
            ApiCallException.Type.NOT_LOGGED -> res = R.string.err_not_logged
            ApiCallException.Type.INVALID_TOKEN -> res = R.string.error_oauth_authentication
            else -> {}
        }

        return if (res == -1) "" else resources.getString(res)
    }

}

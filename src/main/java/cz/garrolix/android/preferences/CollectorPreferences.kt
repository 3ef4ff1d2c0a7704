/*
 * Persists a nullable crash message and a crash flag in the app's default SharedPreferences.
 * Getters read them back, defaulting to null and false when nothing has been stored, and each
 * setter writes its single key through apply().
 */
package cz.garrolix.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import javax.inject.Inject

class CollectorPreferences @Inject constructor(context: Context) {

    private val mPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    var crashMessage: String?
        get() = mPreferences.getString(MESSAGE, null)
        set(message) {
            val editor = mPreferences.edit()
            editor.putString(MESSAGE, message)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after the set already sees the new value.
            editor.apply()
        }

    var isCrash: Boolean
        get() = mPreferences.getBoolean(CRASH, false)
        set(secret) {
            val editor = mPreferences.edit()
            editor.putBoolean(CRASH, secret)
            editor.apply()
        }

    companion object {

        private val CRASH = "crash"
        private val MESSAGE = "message"
    }
}

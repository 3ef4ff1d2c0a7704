/*
 * Error report whose device fields default to Build.ID and Build.BRAND; @JvmOverloads generates
 * Java overloads omitting defaulted parameters.
 */
package cz.garrolix.android.collector.model.flowType

import android.os.Build

data class AppError @JvmOverloads constructor(
    val error: String,
    val level: String,
    val appVersion: String,
    val customization: String,
    val deviceVersion: String = Build.ID,
    val product: String = Build.BRAND,
    val callstack: String?,
    val profile: Int? = null
)

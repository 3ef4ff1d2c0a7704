package cz.garrolix.android.api.core.parser

import com.squareup.moshi.JsonQualifier

/**
 * Marks a Boolean that may arrive as true/false, 0/1 or "true"/"false".
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class AsBoolean

/*
 * Data class holding a failed OAuth message; equal messages make equal events.
 */
package cz.garrolix.android.core.event

data class OAuthFailureEvent(val message: String)

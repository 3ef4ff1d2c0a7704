/*
 * Process-wide flag telling whether casting is active; it starts false.
 */
package cz.garrolix.android.core.containers

object CastingStatus {
    var isCasting = false
}

/*
 * Is a LoadingFailedEvent, overriding throwable with the value passed upward.
 */
package cz.garrolix.android.vod.event

class FavoriteActionFailedEvent(override val throwable: Throwable) : LoadingFailedEvent(throwable)

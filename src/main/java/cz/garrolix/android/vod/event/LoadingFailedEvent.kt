/*
 * Open base event holding the Throwable; subclasses may override that property.
 */
package cz.garrolix.android.vod.event

open class LoadingFailedEvent(open val throwable: Throwable)

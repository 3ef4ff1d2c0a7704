/*
 * Empty event class; receivers can only react to its type.
 */
package cz.garrolix.android.vod.event

class RemovedFromFavoritesEvent

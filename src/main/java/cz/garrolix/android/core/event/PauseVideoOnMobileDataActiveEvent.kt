/*
 * Stateless class whose type alone is the signal; instances carry no data.
 */
package cz.garrolix.android.core.event

class PauseVideoOnMobileDataActiveEvent

/*
 * Playback event holding a program; isProtected keeps the base default of false.
 */
package cz.garrolix.android.core.event

import cz.garrolix.androidapi.model.Program

class PlayTimeShiftEvent(val program: Program) : PlaybackEvent()

/*
 * Carries no fields; its type is the whole message it conveys.
 */
package cz.garrolix.android.core.event

class ResumePlaybackEvent

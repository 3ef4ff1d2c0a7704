/*
 * Carries no data, so subscribers react only to its type.
 */
package cz.garrolix.android.core.event;

public class MusicNoisyEvent {
}

/*
 * Gives access to a back end's capability flags; IjkPlayerInfo returns a fixed set.
 */
package cz.garrolix.android.media.player;

public interface PlayerInfoProvider {

    PlayerCapabilities getPlayerCapabilities();
}

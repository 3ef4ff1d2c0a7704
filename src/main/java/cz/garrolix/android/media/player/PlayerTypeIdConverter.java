/*
 * Maps player types to fixed integer ids and back, so a choice can be kept as a number; an unknown
 * value in either direction throws IllegalArgumentException. A single instance is provided through
 * injection.
 */
package cz.garrolix.android.media.player;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlayerTypeIdConverter {

    /**
     * The ids do not follow enum ordinal order: IJK is 0 here although EXO is declared first, so
     * both methods must use these constants.
     */
    private static final int ID_IJK = 0;
    private static final int ID_EXO = 1;

    @Inject
    public PlayerTypeIdConverter() {}

    public int toId(PlayerType playerType) {
        switch (playerType) {
            case IJK:
                return ID_IJK;
            case EXO:
                return ID_EXO;
            default:
                throw new IllegalArgumentException("Invalid player type: " + playerType);
        }
    }

    /**
     * For example 1 gives EXO, while 2 or -1 throws.
     */
    public PlayerType toPlayerType(int id) {
        switch (id) {
            case ID_IJK:
                return PlayerType.IJK;
            case ID_EXO:
                return PlayerType.EXO;
            default:
                throw new IllegalArgumentException("Invalid player ID: " + id);
        }
    }
}

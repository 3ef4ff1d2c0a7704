/*
 * Back ends that can be chosen; PlayerTypeIdConverter maps each to an integer id.
 */
package cz.garrolix.android.media.player;

public enum PlayerType {
    EXO,
    IJK
}

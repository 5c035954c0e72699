/*
 * IllegalStateException subtype built from a player state, an actual state and a seek position.
 */
package app.player;

public final class PlayerStateException extends IllegalStateException {

    public PlayerStateException(PlayerState state, int actualState, long startSeekPositionMs) {}

}

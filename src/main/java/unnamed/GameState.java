/*
 * Shared holder for the current player, reached through TextFormat.state.
 */
package unnamed;

public final class GameState {
    public PlayerData player;
}

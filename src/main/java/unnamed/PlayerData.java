package unnamed;

import java.util.Vector;

public final class PlayerData {
    public String selfName;
    // Indexed by horseId.
    public int[] horseCounts;
    public Vector horses = new Vector();

    /**
     * The current player, the same object as TextFormat.state.player.
     */
    public static PlayerData player() {
        return TextFormat.state.player;
    }
}

package unnamed;

import java.util.Vector;

/**
 * Static, so tests swap in a new Vector to start from an empty bag.
 */
public final class PlayerInventory {
    // The player's bag, of Items.
    public static Vector items = new Vector();
}

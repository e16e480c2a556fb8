/*
 * The player's name and horse holdings; horseCounts has one entry per HorseData record.
 */
package unnamed;

import java.util.Vector;

public final class PlayerData {
    public String selfName;
    // Indexed by horseId.
    public int[] horseCounts;
    public Vector horses = new Vector();
}

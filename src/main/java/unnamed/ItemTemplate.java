package unnamed;

/**
 * One item template of the game data, found by id through ItemDatabase.findTemplate.
 */
public final class ItemTemplate {
    public String name;
    public short type;
    public short itemCode;
    public short iconId;
    public short levelBonus;
    public int basePrice;
    public int timeLimit;
    /**
     * Comma-separated shorts from the file. computeStats needs ten entries in stats.
     */
    public short[] bonuses;
    public short[] stats;
}

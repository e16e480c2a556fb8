/*
 * One horse record per H line of the game data, holding its price and bonus.
 */
package unnamed;

public final class HorseData {
    // Indexed by horseId.
    public static HorseData[] horses;
    public String name;
    public String statLabel;
    public int price;
    public int bonus;
}

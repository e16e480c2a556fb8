/*
 * Loads the game data at start, builds a player and three sample items in the shared
 * PlayerInventory bag, and shows a form with a picture and a text entry for each item in bag
 * order. The data load runs first, so the template, class and horse tables are in place before the
 * player's horse counts are sized and any item is drawn or described. The player goes into
 * TextFormat.state, where the item text code can compare owner names with it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Loads the game data, hands the player a bag as the game server would (the server is not part
 * of this project) and shows each bag item's picture and description.
 */
public final class GameMIDlet extends MIDlet {

    protected void startApp() throws MIDletStateChangeException {
        try {
            ItemDatabase.load(getClass().getResourceAsStream("/data.txt"));
        } catch (IOException e) {
            // startApp may only declare MIDletStateChangeException, so a read failure is rethrown
            // as one and the MIDlet does not start.
            throw new MIDletStateChangeException(e.toString());
        }

        PlayerData player = new PlayerData();
        player.selfName = "Tiểu Long";
        // One count per horse record, so HorseData.horses must already be filled by the load
        // above; it is null before that.
        player.horseCounts = new int[HorseData.horses.length];
        TextFormat.state.player = player;

        Item armour = new Item();
        armour.templateId = 1;
        armour.plusValue = 14;
        armour.enhanceLevel = 4;
        armour.grade = 1;
        armour.rankIndex = 2;
        armour.elementIndex = 3;
        armour.categoryIndex = 1;
        armour.maker = "Thợ Rèn";
        armour.levelRequirement = 10;
        armour.durability = 120;
        armour.ownerName = player.selfName;
        // Five per-grade values: valueFor picks values[grade], so grade 1 gives 12, which the
        // description shows after colour token 3 as '312 Tấn công'.
        armour.options.addElement(new ItemOption(" Tấn công", false, 3, 5, new int[]{10, 12, 14, 16, 18}));
        // A single value serves every grade; percent puts '%' after the label, as in '32 Chí
        // mạng%'.
        armour.options.addElement(new ItemOption(" Chí mạng", true, 3, 5, new int[]{2}));
        PlayerInventory.items.addElement(armour);

        Item ring = new Item();
        ring.templateId = 5;
        ring.durability = 50;
        ring.rentMinutes = 135;
        // Rent is counted from launch time, so the remaining time shrinks while the MIDlet runs.
        ring.rentStart = System.currentTimeMillis();
        ring.ownerName = player.selfName;
        PlayerInventory.items.addElement(ring);

        Item gem = new Item();
        gem.templateId = 4;
        gem.ownerName = player.selfName;
        gem.options.addElement(new ItemOption(" HP", false, 1, 1, new int[]{200}));
        PlayerInventory.items.addElement(gem);

        Form form = new Form("Túi đồ");
        for (int i = 0; i < PlayerInventory.items.size(); ++i) {
            Item item = (Item) PlayerInventory.items.elementAt(i);
            // A mutable 20 by 20 image; the item is drawn around its centre point (10, 10).
            Image picture = Image.createImage(20, 20);
            item.draw(picture.getGraphics(), 10, 10);
            form.append(picture);

            // A line may start with a colour token digit, which is not shown.
            String description = item.getDescription(true);
            StringBuffer text = new StringBuffer();
            for (int j = 0; j < description.length(); ++j) {
                char c = description.charAt(j);
                // Drops a digit only when it comes right after '\n', so "A\n0b" becomes "A\nb"; a
                // digit at the very start, or one inside a line, stays.
                if (!(j > 0 && description.charAt(j - 1) == '\n' && Character.isDigit(c))) {
                    text.append(c);
                }
            }

            form.append(text.toString().trim());
        }

        Display.getDisplay(this).setCurrent(form);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}

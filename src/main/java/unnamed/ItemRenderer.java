/*
 * Draws one 16 by 16 icon cell, centred on x, y, from an icon sheet that is loaded from the
 * resources on first use and then kept. IOException is wrapped because drawIcon declares none.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ItemRenderer {
    // 16x16 icon cells, left to right and top to bottom by iconId.
    private static Image icons;

    public static void drawIcon(Graphics g, short iconId, int x, int y) {
        if (icons == null) {
            try {
                icons = Image.createImage("/icons.png");
            } catch (IOException e) {
                throw new RuntimeException(e.toString());
            }
        }

        // Cells per row: on a 64-pixel-wide sheet, iconId 7 is column 3, row 1, taken from (48,
        // 16).
        int columns = icons.getWidth() / 16;
        g.drawRegion(icons, iconId % columns * 16, iconId / columns * 16, 16, 16, Sprite.TRANS_NONE, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}

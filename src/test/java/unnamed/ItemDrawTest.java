package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ItemDrawTest {

    private static int[] draw(Item item) {
        Image image = Image.createImage(20, 20);
        item.draw(image.getGraphics(), 10, 10);
        int[] pixels = new int[400];
        // The scan length of 20 matches the image width.
        image.getRGB(pixels, 0, 20, 0, 0, 20, 20);
        return pixels;
    }

    // Counts the pixels in the colour; the frame's must lie on its outline.
    private static int count(int[] pixels, int color) {
        int count = 0;
        for (int i = 0; i < pixels.length; ++i) {
            if ((pixels[i] & 0xFFFFFF) == color) {
                // Turns the pixel index into x, y on the 20-wide image.
                int x = i % 20;
                int y = i / 20;
                // The colour exempt here is the one counted as the spot below. The 3 by 3 spot
                // reaches one pixel off the outline.
                assertTrue(x == 1 || x == 18 || y == 1 || y == 18 || color == 16516369);
                ++count;
            }
        }

        return count;
    }

    @Test
    public void glowFrameFromPlusThirteen() throws Exception {
        Host.start();
        Item item = new Item();
        item.templateId = 1;
        item.plusValue = 13;
        int[] first = draw(item);
        int[] second = draw(item);
        // The 17 by 17 outline has 68 points, a few of them under the spot.
        assertTrue(count(first, 7667443) > 60);
        assertTrue(count(first, 16516369) > 0);
        // Only the spot can differ between the two draws.
        assertFalse(Arrays.equals(first, second));

        item.plusValue = 12;
        int[] plain = draw(item);
        for (int i = 0; i < plain.length; ++i) {
            // At +12 the image stays all white.
            assertEquals(0xFFFFFF, plain[i] & 0xFFFFFF);
        }
    }
}

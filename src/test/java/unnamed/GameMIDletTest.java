/*
 * Starts the MIDlet through Host and checks that the form shows an image and then a text entry for
 * each bag item, in bag order, with each text starting with its template's name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class GameMIDletTest {

    @Test
    public void showsEachBagItemWithPictureAndText() throws Exception {
        Display display = Display.getDisplay(Host.start());
        // The current screen may be set after startApp returns, so this polls up to 100 times at
        // 50 ms, about five seconds.
        for (int i = 0; i < 100 && display.getCurrent() == null; ++i) {
            Thread.sleep(50);
        }

        Form form = (Form) display.getCurrent();
        assertTrue(PlayerInventory.items.size() >= 3);
        // Two form entries per item: the picture at 2i and the text at 2i + 1.
        assertEquals(2 * PlayerInventory.items.size(), form.size());
        for (int i = 0; i < PlayerInventory.items.size(); ++i) {
            assertNotNull(((ImageItem) form.get(2 * i)).getImage());
            String text = ((StringItem) form.get(2 * i + 1)).getText();
            assertTrue(text, text.startsWith(((Item) PlayerInventory.items.elementAt(i)).getTemplate().name));
        }

        // In the raw description the armour's maker line reads '0thợ rèn tạo'; the MIDlet's filter
        // removes the leading colour digit.
        assertTrue(((StringItem) form.get(1)).getText().indexOf("\nthợ rèn tạo\n") > 0);
    }
}

/*
 * Checks Item's bag queries, the ownership test and the horse detail text on a fixed seven-item
 * bag that is rebuilt before each test. setUp starts the host first, which reloads the data and
 * refills the bag, and then replaces the bag with these items so that indexes into bag match
 * PlayerInventory order. Picks are compared by identity and by order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class ItemBagTest {
    private Item[] bag;

    /**
     * The item is added to the shared bag, so bag order follows the order of the calls.
     */
    private static Item item(int templateId, int ownerId) {
        Item item = new Item();
        item.templateId = (short) templateId;
        item.ownerId = (byte) ownerId;
        PlayerInventory.items.addElement(item);
        return item;
    }

    /**
     * Identity, not equals: each picked element must be the very same bag item, in the given
     * order, with no extra ones.
     */
    private void assertPicked(Vector picked, int[] indexes) {
        assertEquals(indexes.length, picked.size());
        for (int i = 0; i < indexes.length; ++i) {
            assertTrue(picked.elementAt(i) == bag[indexes[i]]);
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.start();
        PlayerInventory.items = new Vector();
        // Owner 1 holds indexes 0, 2 and 3, owner 2 holds 1, and owner 0 holds 4, 5 and 6;
        // templates 2 at indexes 1 and 2 are the rank-1 items.
        bag = new Item[]{item(1, 1), item(2, 2), item(2, 1), item(4, 1), item(5, 0), item(3, 0), item(1, 0)};
        bag[1].rankIndex = 1;
        bag[2].rankIndex = 1;
        // A rented item 4 and a locked, flagged item 5 set up the free and sellable picks.
        bag[4].rentMinutes = 30;
        bag[5].isLocked = 1;
        bag[5].flag = 1;
    }

    @Test
    public void picksByOwner() {
        assertPicked(Item.getItemsOfOwner(1), new int[]{0, 2, 3});
        // Other owners' items of types below 13: not the accessory of owner 2.
        assertPicked(Item.getOtherLowItems(1), new int[]{4, 5, 6});
        // Rank-1 accessories of the owner only.
        assertPicked(Item.getOwnedAccessories(1, 0), new int[]{2});
        // At rank 2 the only match is dropped, so the pick is empty.
        bag[2].rankIndex = 2;
        assertPicked(Item.getOwnedAccessories(1, 0), new int[]{});
    }

    @Test
    public void picksFreeAndSellableItems() {
        // No bonus-only template, locked or rented item.
        assertPicked(Item.getAvailableItems(), new int[]{0, 1, 2, 6});
        // Unrented low types that are flagged or of a nonzero owner.
        assertPicked(Item.getLowTypeFreeItems(), new int[]{0, 5});
        assertPicked(Item.getSellableItems(), new int[]{0, 1, 2, 4, 5, 6});
    }

    @Test
    public void tellsThePlayersItems() {
        // Ownership is judged by name against the shared player's selfName, set by GameMIDlet.
        bag[0].ownerName = TextFormat.state.player.selfName;
        bag[1].ownerName = "Ba";
        assertTrue(bag[0].isOwnedByPlayer());
        assertFalse(bag[1].isOwnedByPlayer());
    }

    @Test
    public void horseDetailShowsCounts() {
        Item horse = new Item();
        horse.kind = 4;
        horse.isHorse = true;
        // horseId is left at 0, so the detail reads horse 0's record and horseCounts[0]; the price
        // appears in dot groups, 150000 as '150.000'.
        TextFormat.state.player.horseCounts[0] = 3;
        assertEquals("Ngựa ô\nGiá: 150.000$\nTăng 100 sức khoẻ\nĐang có: 3 cái.", horse.getDetail());

        Item owned = new Item();
        owned.levelBonus = 2;
        // An owned horse item with levelBonus 2 shows as '+2' after the count.
        TextFormat.state.player.horses.addElement(owned);
        // With a count of 997 the text expects '997+2' followed by a '(tối đa)' line.
        TextFormat.state.player.horseCounts[0] = 997;
        assertTrue(horse.getDetail().endsWith("\nĐang có: 997+2 cái.\n(tối đa)"));

        // Horses 1 and 2 show a text line in place of the stat line; horse 3 shows only its name,
        // price and count.
        horse.horseId = 1;
        assertEquals("Khăn đỏ\nGiá: 20.000$\nKhăn đeo dùng khi đánh nhau.\nĐang có: 0 cái.", horse.getDetail());
        horse.horseId = 2;
        assertTrue(horse.getDetail().indexOf("\nDịch chuyển tức thời về làng.\n") > 0);
        horse.horseId = 3;
        assertEquals("Ngựa non\nGiá: 30.000$\nĐang có: 0 cái.", horse.getDetail());
    }
}

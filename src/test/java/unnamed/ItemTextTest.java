/*
 * Checks the text Item builds for descriptions, shop details, short info and price lines, along
 * with TextUtil wrapping, TextFormat grouping and the loaded game data. Each test starts a fresh
 * bag through Host, so the armour at index 0, the ring at 1 and the gem at 2 are the ones
 * GameMIDlet adds, and changes made here do not carry over. Wrapped parts of the expected text are
 * built with Item.indentLines and colour token '0' rather than written out.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

public class ItemTextTest {
    private Item armour;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // The first item GameMIDlet adds: grade 1, plus 14, maker 'Thợ Rèn'.
        armour = (Item) PlayerInventory.items.elementAt(0);
    }

    @Test
    public void descriptionOfArmour() {
        // Grade 1 picks the option value 12, shown after colour 3 as '312'; the single-value
        // option gives '32' and a '%'.
        assertEquals(Item.indentLines("Áo giáp đồng +14 vật lý nhị phẩm hệ thổ", "0")
                + "\n0thợ rèn tạo\nGiáp nặng\nĐồ Đao\nGiá bán lại: 24.000~\nYêu cầu lv: 10\nĐộ bền: 120"
                + "\n312 Tấn công\n32 Chí mạng%"
                + Item.indentLines("cần Quần hoặc Nhẫn dưới hệ Hỏa để kích ngũ hành", "0"),
                armour.getDescription(true));

        // With genderIndex 1 both options use their active colour 5 instead of 3.
        armour.genderIndex = 1;
        assertTrue(armour.getDescription(true).indexOf("\n512 Tấn công\n52 Chí mạng%") > 0);

        // A requirement of -1 hides the level line entirely.
        armour.levelRequirement = -1;
        assertTrue(armour.getDescription(true).indexOf("Yêu cầu lv") < 0);
    }

    @Test
    public void descriptionBranches() {
        // A listed, locked item: the maker appears lower-cased and without 'tạo', followed by a
        // locked line, and the sale price 1500000 appears as '1.500.000'.
        armour.isListed = true;
        armour.sellPrice = 1500000;
        armour.isLocked = 1;
        armour.maker = "Lò-rèn";
        String listed = armour.getDescription(false);
        assertTrue(listed.indexOf("\n0lò-rèn\nĐã khoá\n") > 0);
        assertTrue(listed.indexOf("\nGiá bán: 1.500.000~\n") > 0);

        // The gem from GameMIDlet, given rent, an auction end, a seller, a note and a bid.
        Item gem = (Item) PlayerInventory.items.elementAt(2);
        gem.plusValue = 3;
        gem.rentMinutes = 60;
        gem.rentStart = System.currentTimeMillis();
        // 150900 ms ahead is 150.9 seconds, shown as 2 whole minutes.
        gem.auctionEnd = System.currentTimeMillis() + 150900;
        gem.ownerName = "Ba";
        gem.bidderName = "";
        gem.note = "Hàng tốt";
        gem.bidPrice = 700;
        // The colour-1 single-value option reads '1200 HP', and the empty bidder name gives the
        // '----' line after the bid.
        assertEquals("Ngọc phúc\n1200 HP" + Item.indentLines("\nThời gian còn lại: 1h ", "0")
                + "\n0Ba\n0Hàng tốt\n0Bid: 700 xu\n0----" + Item.indentLines("Còn lại: 2 phút", "0"),
                gem.getDescription(true));

        // Moving the rent start two hours back, past the 60 rented minutes, turns the remaining
        // time into '1p'.
        gem.rentStart -= 2 * 3600000L;
        // 45900 ms ahead is under a minute, so the time is shown as 45 seconds.
        gem.auctionEnd = System.currentTimeMillis() + 45900;
        // A bidder name replaces '----' with the name followed by 'bid'.
        gem.bidderName = "Tư";
        String late = gem.getDescription(true);
        assertTrue(late.indexOf(Item.indentLines("\nThời gian còn lại: 1p", "0")) > 0);
        assertTrue(late.endsWith("\n0Tư bid" + Item.indentLines("Còn lại: 45 giây", "0")));

        // kind 4 gives an empty description.
        gem.kind = 4;
        assertEquals("", gem.getDescription(true));
    }

    @Test
    public void detailOfShopItem() {
        // A template-3 shield at plus 3 and grade 2; which defence line shows 300 depends on
        // Item.statMode.
        Item shield = new Item();
        shield.templateId = 3;
        shield.plusValue = 3;
        shield.enhanceLevel = 5;
        shield.grade = 2;
        String detail = "\nKhiên bạc +3\nĐồ Thương\nGiá: 83.000 xu\nĐộ bền: 0\nDành cho: Thương khách\nThủ vật: ";
        assertEquals(detail + "300\nNé tránh: 30\nThủ ma: 30", shield.getDetail());
        // statMode is static and shared, so it is restored in finally even if the check fails;
        // mode 0 moves the 300 from physical defence to magic defence.
        Item.statMode = 0;
        try {
            assertEquals(detail + "30\nNé tránh: 30\nThủ ma: 300", shield.getDetail());
        } finally {
            Item.statMode = 2;
        }

        // The rented ring from GameMIDlet: its detail prices in 'Lượng' and ends with a wrapped
        // time-limit line.
        Item ring = (Item) PlayerInventory.items.elementAt(1);
        ring.plusValue = 2;
        ring.levelRequirement = 20;
        assertEquals("\nNhẫn ngọc +2\nGiá: 202 Lượng\nYêu cầu lv: 20\nĐộ bền: 50\nTấn công: 10\nChính xác: 5"
                + Item.indentLines("\nThời hạn: 10080 Phút.", "0"), ring.getDetail());

        // A charm built only from template 264; its detail has no leading newline and lists four
        // bonus lines.
        Item charm = new Item();
        charm.templateId = 264;
        assertEquals("Bùa sức mạnh\nTấn công tăng: 10%\nThủ tăng: 5%\nHP tăng: 100\nMP tăng: 50", charm.getDetail());
    }

    @Test
    public void shortInfoAndPriceLines() {
        // Short info upper-cases the maker and puts the sale price, 12000 as '12.000', on a line
        // of its own after 'Giá bán:'.
        armour.sellPrice = 12000;
        assertEquals(Item.indentLines("Áo giáp đồng +14 vật lý nhị phẩm hệ thổ", "0")
                + "\n0THỢ RÈN tạo\nYêu cầu lv: 10\nĐộ bền: 120\nDòng: Đao khách\n312 Tấn công\n32 Chí mạng%"
                + "\nGiá bán:\n012.000", armour.getShortInfo());

        // ownerId 2 appears as the leading digit of the name line; the price lines keep the
        // numbers ungrouped (12000).
        armour.ownerId = 2;
        armour.bidPrice = 900;
        assertArrayEquals(new String[]{"2Áo giáp đồng +14", "Giá bán: 12000 xu", "Giá bid: 900 xu"}, armour.getPriceLines());
        // kind 4 blanks all three lines but keeps the array length.
        armour.kind = 4;
        assertArrayEquals(new String[]{"", "", ""}, armour.getPriceLines());
    }

    @Test
    public void wrapsWithinWidthAtSpacesAndNewlines() {
        // Uses the same font as TextUtil, so the widths measured here match the ones split used.
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        String text = "cần Quần hoặc Nhẫn dưới hệ Hỏa để kích ngũ hành Siêuuuuuuuuuuuuuuuuuudài x\nhai";
        String[] lines = TextUtil.font.split(text, 95);
        for (int i = 0; i < lines.length; ++i) {
            // Only a line with no space, that is a single long word, may be wider than 95 pixels.
            assertTrue(lines[i], font.stringWidth(lines[i]) <= 95 || lines[i].indexOf(' ') < 0);
        }

        // Greedy: the first word of each next line of the paragraph did not fit on the line before.
        for (int i = 0; i + 2 < lines.length; ++i) {
            // The last line comes after '\n' and starts a new paragraph, so it is left out; the
            // appended space lets indexOf find the end of a one-word line.
            String next = lines[i + 1] + " ";
            assertTrue(font.stringWidth(lines[i] + " " + next.substring(0, next.indexOf(' '))) > 95);
        }

        // Rejoining with spaces, and a newline before the last line, must give back the exact
        // text, so no character is lost or added.
        StringBuffer joined = new StringBuffer(lines[0]);
        for (int i = 1; i < lines.length; ++i) {
            joined.append(i + 1 < lines.length ? " " : "\n").append(lines[i]);
        }

        assertEquals(text, joined.toString());
        // The long word stands alone, followed by 'x', which could not join it, and then 'hai'.
        assertEquals("Siêuuuuuuuuuuuuuuuuuudài", lines[lines.length - 3]);
        // A leading '\n' produces an empty first line.
        assertArrayEquals(new String[]{"", "a"}, TextUtil.font.split("\na", 95));
    }

    @Test
    public void formatsNumbersInGroupsOfThree() {
        // Negative numbers are grouped without counting the sign: -12000 gives '-12.000', and -100
        // gets no dot.
        assertEquals("1.234.567", TextFormat.formatNumber(1234567));
        assertEquals("950", TextFormat.formatNumber(950));
        assertEquals("-12.000", TextFormat.formatNumber(-12000));
        assertEquals("-100", TextFormat.formatNumber(-100));
    }

    @Test
    public void loadsTheGameDataRecords() {
        // These values come from the shipped data.txt: five grade names and four horse records,
        // with horse 2 having bonus -1.
        assertEquals(5, ItemDatabase.gradeNames.length);
        assertEquals("Pháp sư", ClassData.classes[4][0].name);
        assertEquals(4, HorseData.horses.length);
        assertEquals(-1, HorseData.horses[2].bonus);
        ItemTemplate charm = ItemDatabase.findTemplate((short) 264);
        assertEquals(19, charm.type);
        assertEquals(100, charm.bonuses[2]);
        assertEquals(1, ItemDatabase.findTemplate((short) 4).bonuses[9]);
        // computeStats gives base + base * 5 / 10 at level 5, so 180 means stat 1 of template 1
        // has a base of 120.
        assertEquals(180, ItemDatabase.computeStats((byte) 5, (short) 1, (short) 0)[1]);
    }
}

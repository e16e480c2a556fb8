/*
 * Item represents one inventory, shop or auction entry and turns its fields into display text and
 * an icon. Each text builder looks up the shared ItemTemplate through templateId, appends lines
 * joined by "\n", and wraps long lines with indentLines, which puts a short prefix token in front
 * of each wrapped piece. The static filters scan PlayerInventory.items and return new Vectors of
 * matching items in inventory order. draw paints the icon, and for plus values above 12 it also
 * paints an animated frame whose phase is kept per item in animFrame. statMode is shared by all
 * items and changes how getDetail lays out stats.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Item {
    public byte[] equipSlots = new byte[10];
    public byte[] gemSlots = new byte[15];
    public byte[] attributeBytes = new byte[3];
    public String maker = "";
    public String ownerName;
    public String bidderName;
    /**
     * The text builders handle two kinds: 3 is a template-backed item and 4 with isHorse is an
     * entry looked up in HorseData by horseId; other kinds give empty text.
     */
    public byte kind = 3;
    public byte flag = 0;
    public short bonusI;
    public short levelBonus;
    public short bonusK;
    public byte horseId;
    public byte enhanceLevel;
    /**
     * -1 leaves the element word out of the name line; the five-element requirement lines index
     * fiveElements with this value.
     */
    public byte elementIndex = -1;
    public byte genderIndex = 0;
    /**
     * -1 adds no rank word; only values 1 to 4 produce the five-element requirement lines, and
     * getOwnedAccessories keeps only rank 1.
     */
    public byte rankIndex = -1;
    /**
     * Indexes categoryNames; the default 2 selects the empty entry, so only a space is added after
     * the name.
     */
    public byte categoryIndex = 2;
    public short templateId;
    public short plusValue;
    public short[] stats = new short[10];
    public short durability;
    public short extraShort;
    /**
     * 0 means not rented; otherwise getDescription counts this many minutes down from rentStart,
     * which is in milliseconds like System.currentTimeMillis.
     */
    public int rentMinutes;
    public long rentStart;
    /**
     * -1 hides the level-requirement line in every text builder.
     */
    public short levelRequirement = -1;
    public boolean isListed = false;
    public boolean isHorse = false;
    public int sellPrice = 0;
    public int isLocked = 0;
    /**
     * Used as an index into armorTypeNames, ItemDatabase.gradeNames and ClassData.classes, and
     * passed to each option's valueFor; -1 skips the grade and class lines where the code checks
     * for it.
     */
    public byte grade = -1;
    public short[] extraStats = null;
    public boolean isFlagged = false;
    public short[] reserveStats;
    public Vector options = new Vector();
    public byte tierA;
    public byte tierB;
    public byte ownerId;
    public byte isUpperEnhance;
    public int bidPrice;
    /**
     * Any value above 0 adds the auction block to getDescription; it is compared with
     * System.currentTimeMillis, so it is an absolute time in milliseconds.
     */
    public long auctionEnd;
    public String note = "";
    /**
     * Frame phase for the plus-value border; draw advances it by 3 on each call and wraps it back
     * to 0, so each item animates on its own.
     */
    private int animFrame = ItemDatabase.initFrame(68);


    // Per item type: which of the ten stat lines are shown in the detail text
    private static boolean[][] statMask = new boolean[][]{
            {
                    false, true, true, true, false, false, true, false, false, false
            }, {
            false, true, true, true, false, false, true, false, false, false
    }, {
            false, true, true, true, false, false, true, false, false, false
    }, {
            true, false, false, true, true, false, false, false, false, false
    }, {
            true, false, false, true, true, false, false, false, false, false
    }, {
            true, false, false, true, true, false, false, false, false, false
    }, {
            true, false, false, true, true, false, false, false, false, false
    }, {
            true, false, false, true, true, false, false, false, false, false
    }, {
            true, false, false, true, false, false, false, false, false, false
    }, {
            true, false, false, false, true, false, false, false, false, false
    }, {
            false, true, true, false, false, false, true, false, false, false
    }, {
            false, true, false, true, true, false, true, false, false, false
    }, {
            false, false, false, true, true, true, false, false, false, false
    }, {
            true, false, false, false, false, false, false, false, false, false
    }, {
            false, true, false, false, false, false, true, false, false, false
    }, {
            true, false, false, true, false, false, false, false, false, false
    }, {
            false, true, false, false, false, false, true, false, false, false
    }, {
            true, false, false, false, true, false, false, false, false, false
    }, {
            false, true, false, false, false, false, true, false, false, false
    }, {
            false, true, false, false, false, false, true, false, false, false
    }
    };
    /**
     * Indexed by grade in getDescription for templates of type 0 to 2.
     */
    private static String[] armorTypeNames = new String[]{
            "Gi\u00e1p nh\u1eb9", "Gi\u00e1p n\u1eb7ng", "Gi\u00e1p v\u1ea3i", "Gi\u00e1p n\u1eb7ng", "Gi\u00e1p nh\u1eb9", ""
    };

    private static String[] statNames = new String[]{
            "T\u1EA5n c\u00F4ng", "Th\u1EE7 v\u1EADt", "N\u00E9 tr\u00E1nh", "Ch\u00EDnh x\u00E1c", "Ch\u00ED m\u1EA1ng", "S\u1EE9c kho\u1EBB", "Th\u1EE7 ma", "Ch\u1EC9 s\u1ED1 7", "Ch\u1EC9 s\u1ED1 8", "Ch\u1EC9 s\u1ED1 9"
    };

    private static String[] damageLabels = new String[]{
            "Gi\u1EA3m st v\u1EADt: ", "Gi\u1EA3m st ma: ", "T\u0103ng tc: ", "B\u1ECF qua pt: ", "Ph\u1EA3n st: ", "B\u1ECF qua tc ma", "B\u1ECF qua tc v\u1EADt"
    };

    private static String[] rankNames = new String[]{
            "", "nh\u1EA5t ph\u1EA9m", "nh\u1ECB ph\u1EA9m", "tam ph\u1EA9m", "t\u1EE9 ph\u1EA9m", "ng\u0169 ph\u1EA9m"
    };

    private static String[] elementNames = new String[]{
            "h\u1EC7 thu\u1EF7", "h\u1EC7 m\u1ED9c", "h\u1EC7 ho\u1EA3", "h\u1EC7 th\u1ED5", "h\u1EC7 kim"
    };
    /**
     * Rows are indexed by template type 0 to 12. Row 8 has four entries: columns 0 and 1 are used
     * when isUpperEnhance is 1 and columns 2 and 3 otherwise.
     */
    private static String[][] equipRequirements = new String[][]{
            {
                    "Qu\u1EA7n", "Nh\u1EABn d\u01B0\u1EDBi"
            }, {
            "Ng\u1ECDc", "G\u0103ng"
    }, {
            "\u00e1o", "D\u00E2y chuy\u1EC1n"
    }, {
            "\u00e1o", "D\u00E2y chuy\u1EC1n"
    }, {
            "\u00e1o", "D\u00E2y chuy\u1EC1n"
    }, {
            "\u00e1o", "D\u00E2y chuy\u1EC1n"
    }, {
            "\u00e1o", "D\u00E2y chuy\u1EC1n"
    }, {
            "\u00e1o", "D\u00E2y chuy\u1EC1n"
    }, {
            "N\u00F3n", "V\u0169 kh\u00ED", "Ng\u1ECDc b\u1ED9i", "G\u0103ng"
    }, {
            "Nh\u1EABn d\u01B0\u1EDBi", "Qu\u1EA7n"
    }, {
            "N\u00F3n", "V\u0169 kh\u00ED"
    }, {
            "Gi\u00E0y", "Nh\u1EABn tr\u00EAn"
    }, {
            "Gi\u00E0y", "Nh\u1EABn tr\u00EAn"
    }
    };
    private static String[] categoryNames = new String[]{
            "ma ph\u00E1p", "v\u1EADt l\u00FD", ""
    };

    /**
     * Indexed by elementIndex when the five-element requirement line is built.
     */
    private static String[][] fiveElements = new String[][]{
            {
                    "Kim"
            }, {
            "Th\u1EE7y"
    }, {
            "M\u1ED9c"
    }, {
            "H\u1ECFa"
    }, {
            "Th\u1ED5"
    }
    };

    /**
     * Indexed by template type minus 14, so its five rows match accessory types 14 to 18.
     */
    private static String[][] accessoryNames = new String[][]{
            {
                    "N\u00F3n"
            }, {
            "B\u00E0n \u0111\u1EA1p"
    }, {
            "H\u1ED9 uy\u1EC3n"
    }, {
            "Y\u00EAn c\u01B0\u01A1ng"
    }, {
            "Gi\u00E1p"
    }
    };
    /**
     * Shared by all items. In getDetail, 0 moves stat 1 into stat 6 and shows stat 1 divided by
     * 10; any other value keeps stat 1 and shows a tenth of it as stat 6.
     */
    public static byte statMode = 2;
    /**
     * Indexed by plusValue minus 13 in draw, so only plus values 13, 14 and 15 have an entry.
     */
    private static int[] color = new int[]{
            7667443, 3334656, 16705024
    };


    /**
     * Accessory types are 14 through 18 inclusive; the same range is used to index accessoryNames.
     */
    public static boolean isAccessoryType(int i) {
        if ((i >= 14) && (i <= 18)) {

            return true;
        }

        return false;
    }

    /**
     * Types 0 to 12 count as low; 13 and above do not.
     */
    private static boolean isLowType(int i) {
        if (i >= 13) {

            return false;
        }

        return true;
    }

    /**
     * Used on template bonuses[9]: a value of 1 switches getDescription to the name-and-options
     * layout and keeps the item out of getAvailableItems and getSellableItems.
     */
    public static boolean isTypeOne(int i) {
        if (i == 1) {

            return true;
        }

        return false;
    }

    public final ItemTemplate getTemplate() {
        return ItemDatabase.findTemplate(templateId);
    }


    /**
     * ownerName must be non-null here, because equals is called on it.
     */
    public final boolean isOwnedByPlayer() {
        return ownerName.equals(TextFormat.state.player.selfName);
    }

    /**
     * Returns three empty strings unless kind is 3. For kind 3, the first line is the ownerId
     * digits, then the name, then " +n" when plusValue is above 0; ownerId 2, name "Kiếm" and
     * plusValue 5 give "2Kiếm +5".
     */
    public final String[] getPriceLines() {
        String[] priceLines = new String[]{"", "", ""};
        if (kind == 3) {
            ItemTemplate itemTemplate = ItemDatabase.findTemplate(templateId);
            priceLines[0] = ownerId + itemTemplate.name + ((plusValue > 0) ? (" +" + plusValue) : "");
            priceLines[1] = "Giá bán: " + sellPrice + " xu";
            priceLines[2] = "Giá bid: " + bidPrice + " xu";
        }

        return priceLines;
    }

    /**
     * Builds the full tooltip for kind 3 and returns "" for any other kind. If template bonuses[9]
     * is 1, only the name and option lines are shown; otherwise a header, maker, lock, armor type,
     * grade, price, level, durability, options and element requirements are shown. Rental time and
     * auction lines are added in both cases. Each line starts with "\n". showResalePrice only
     * takes effect when the item is not listed.
     */
    public final String getDescription(boolean showResalePrice) {
        String result = "";
        if (kind == 3) {
            String sections = "";
            String description = "";
            ItemTemplate itemTemplate = ItemDatabase.findTemplate(templateId);
            if (!isTypeOne(itemTemplate.bonuses[9])) {
                if (plusValue > 0) {
                    sections += " +" + plusValue;
                }

                // The name suffix is built in this order: plus value, category, rank, element. For
                // example, plusValue 3, categoryIndex 1, rankIndex 2 and elementIndex 0 give " +3
                // vật lý nhị phẩm hệ thuỷ".
                sections += (" " + categoryNames[categoryIndex]);
                if (rankIndex > -1) {
                    sections += (" " + rankNames[rankIndex]);
                }

                if (elementIndex > -1) {
                    sections += (" " + elementNames[elementIndex]);
                }

                // The header goes through indentLines with ownerId as the prefix token, so every
                // wrapped piece of a long name gets that prefix.
                description += indentLines(new StringBuffer(String.valueOf(itemTemplate.name)).append(sections).toString(), new StringBuffer().append(ownerId).toString());

                if (!maker.equals("")) {
                    // The maker is shown in lower case, and " tạo" is appended only when the name
                    // has no "-".
                    description += ("\n0" + maker.toLowerCase() + ((maker.indexOf("-") > -1) ? "" : " tạo"));
                }

                if (isLocked == 1) {
                    description += "\nĐã khoá";
                }

                if ((itemTemplate.type < 3) && (itemTemplate.type != 13) && (!isAccessoryType(itemTemplate.type))) {
                    description += ("\n" + armorTypeNames[grade]);
                }

                if (grade != -1 && (itemTemplate.type != 13) && (itemTemplate.type != 19) && (!isAccessoryType(itemTemplate.type))) {
                    description += ("\n" + ItemDatabase.gradeNames[grade]);
                }

                if (isListed) {
                    description += "\nGiá bán: " + TextFormat.formatNumber(sellPrice) + "~";
                } else if (showResalePrice) {
                    // Resale is a fifth of the template price plus 1000 per plus level. For
                    // example, basePrice 5000 and plusValue 2 give 1000 + 2000 = 3000.
                    long basePrice = itemTemplate.basePrice / 5 + plusValue * 1000;
                    description += "\nGiá bán lại: " + TextFormat.formatNumber(basePrice) + "~";
                }

                if (levelRequirement != -1) {
                    description += ("\nYêu cầu lv: " + levelRequirement);
                }

                description += "\nĐộ bền: " + durability;

                for (byte i = 0; i < options.size(); ++i) {
                    ItemOption option = (ItemOption) options.elementAt(i);
                    // Each option line is its value for this item's grade, then its label, then
                    // "%" for percent options.
                    String optionDescription = (new StringBuffer(String.valueOf(option.valueFor(grade))))
                            .append(option.label())
                            .append(option.isPercent() ? "%" : "")
                            .toString();

                    // The option's color for genderIndex 1 or for any other value becomes the
                    // prefix token of its wrapped lines.
                    description += indentLines(optionDescription, new StringBuffer(String.valueOf(option.colorFor(genderIndex == 1))).toString());
                }

                // The table lookups below may throw, for example when elementIndex is -1. The
                // catch then drops the remaining requirement lines and keeps the text built so
                // far, because the failed += never assigns.
                try {
                    if ((rankIndex > 0) && (rankIndex < 5) && (itemTemplate.type != 13) && (itemTemplate.type < 13)) {
                        // Type 8 uses the four-entry row of equipRequirements, and isUpperEnhance
                        // chooses which pair of slot names is shown.
                        if (itemTemplate.type != 8) {
                            description += indentLines("cần " + equipRequirements[itemTemplate.type][0] + " hoặc " + equipRequirements[itemTemplate.type][1] + " hệ " + fiveElements[elementIndex][0] + " để kích ngũ hành", "0");
                        } else if (isUpperEnhance == 1) {
                            description += indentLines("Nhẫn trên cần " + equipRequirements[itemTemplate.type][0] + " hoặc " + equipRequirements[itemTemplate.type][1] + " hệ " + fiveElements[elementIndex][0] + " để kích ngũ hành", "0");
                        } else {
                            description += indentLines("Nhẫn dưới cần " + equipRequirements[itemTemplate.type][2] + " hoặc " + equipRequirements[itemTemplate.type][3] + " hệ " + fiveElements[elementIndex][0] + " để kích ngũ hành", "0");
                        }
                    }

                    // Accessory types 14 to 18 use a single slot name from accessoryNames instead
                    // of the equipRequirements pair.
                    if ((rankIndex > 0) && (rankIndex < 5) && (isAccessoryType(itemTemplate.type))) {
                        description += indentLines("cần " + accessoryNames[itemTemplate.type - 14][0] + " hệ " + fiveElements[elementIndex][0] + " để kích ngũ hành", "0");
                    }
                } catch (Exception ignored) {
                }
            } else {
                description += itemTemplate.name;

                for (byte i = 0; i < options.size(); ++i) {
                    ItemOption option = (ItemOption) options.elementAt(i);
                    String optionDescription = (new StringBuffer(String.valueOf(option.valueFor(grade))))
                            .append(option.label())
                            .append(option.isPercent() ? "%" : "")
                            .toString();
                    description += indentLines(optionDescription, new StringBuffer(String.valueOf(option.colorFor(genderIndex == 1))).toString());
                }
            }

            if (rentMinutes != 0) {
                // Whole elapsed minutes since rentStart; the integer division drops the partial
                // minute.
                long minutesRented = (System.currentTimeMillis() - rentStart) / 60000L;
                long remainingMinutes = rentMinutes - minutesRented;
                if (remainingMinutes < 0L) {
                    // An expired rental is clamped to 1 minute, so it shows "1p" instead of a
                    // negative time.
                    remainingMinutes = 1L;
                }

                // Hours and minutes are each shown only when above 0. For example, 125 minutes
                // gives "2h 5p" and 60 minutes gives "1h ".
                description += indentLines("\nThời gian còn lại: " + ((remainingMinutes / 60L > 0L) ? (new StringBuffer(String.valueOf(remainingMinutes / 60L))).append("h ").toString() : "") + ((remainingMinutes % 60L > 0L) ? (new StringBuffer(String.valueOf(remainingMinutes % 60L))).append("p").toString() : ""), "0");
            }

            if (auctionEnd > 0L) {
                description += indentLines(ownerName, "0");
                description += indentLines(note, "0");
                description += indentLines("Bid: " + bidPrice + " xu", "0");
                // bidderName must be non-null here; an empty name shows "----".
                description += indentLines(bidderName.equals("") ? "----" : (bidderName + " bid"), "0");
                long timeLeft = auctionEnd - System.currentTimeMillis();
                // Three cases: time up shows "Hết giờ", under one minute shows whole seconds, and
                // anything else shows whole minutes. For example, 45000 ms gives 45 giây and 90000
                // ms gives 1 phút.
                description += indentLines((timeLeft <= 0L) ? "Hết giờ" : ((timeLeft > 0L && timeLeft / 60000L == 0L) ? ((timeLeft > 0L) ? "Còn lại: " + timeLeft / 1000L + " giây" : "") : (timeLeft > 0L ? "Còn lại: " + timeLeft / 60000L + " phút" : "")), "0");
            }

            result = description;
        }

        return result;
    }

    /**
     * Splits text with TextUtil.font.split using the limit 95, then puts "\n" and the indent token
     * before each piece. The result starts with a newline, so callers can append it directly, and
     * a split with no pieces gives "".
     */
    public static String indentLines(String text, String indent) {
        String result = "";
        String[] lines = TextUtil.font.split(text, 95);
        for (int i = 0; i < lines.length; ++i) {
            result += ("\n" + indent + lines[i]);
        }

        return result;
    }

    /**
     * Builds the catalogue or shop text. Kind 3 shows template-based price and computed stats, and
     * kind 4 horses show the HorseData entry and the player's counts. Any exception is logged to
     * the console, and the text built up to that point is returned.
     */
    public final String getDetail() {
        String detail = "";
        try {
            // A local five-entry copy of the armor names, indexed by grade in the accessory branch
            // below.
            String[] equipArmorNames = new String[]{
                    "Giáp nhẹ", "Giáp nặng", "Giáp vải", "Giáp nặng", "Giáp nhẹ"
            };
            if (kind == 3) {
                ItemTemplate itemTemplate;
                String sections = "";
                itemTemplate = ItemDatabase.findTemplate(templateId);
                // Templates 264..267 show percentage bonuses instead of regular stats
                if (templateId >= 264 && templateId <= 267) {
                    detail = (new StringBuffer(String.valueOf(detail))).append(itemTemplate.name).toString();

                    // The first two bonuses are shown as percentages and the next two as plain
                    // amounts.
                    detail = (new StringBuffer(String.valueOf(detail))).append("\nTấn công tăng: ").append(itemTemplate.bonuses[0]).append("%").toString();

                    detail = (new StringBuffer(String.valueOf(detail))).append("\nThủ tăng: ").append(itemTemplate.bonuses[1]).append("%").toString();

                    detail = (new StringBuffer(String.valueOf(detail))).append("\nHP tăng: ").append(itemTemplate.bonuses[2]).toString();

                    detail = (new StringBuffer(String.valueOf(detail))).append("\nMP tăng: ").append(itemTemplate.bonuses[3]).toString();

                } else {
                    if (plusValue > 0) {
                        sections += "+" + plusValue;
                    }

                    // Unlike getDescription, this layout starts with a newline and adds the plus
                    // value after a space, so an item without a plus value ends with a trailing
                    // space.
                    detail = (new StringBuffer(String.valueOf(detail))).append("\n").append(itemTemplate.name).toString();

                    detail = (new StringBuffer(String.valueOf(detail))).append(" ").append(sections).toString();

                    if (!(itemTemplate.itemCode >= 79 && itemTemplate.itemCode <= 137) && itemTemplate.type != 13 && isAccessoryType(itemTemplate.type)) {
                        detail = (new StringBuffer(String.valueOf(detail))).append("\n").append(equipArmorNames[grade]).toString();
                    }

                    if (itemTemplate.itemCode > 113 && itemTemplate.itemCode <= 137 && itemTemplate.type != 13) {
                        detail = (new StringBuffer(String.valueOf(detail))).append("\n").append(ItemDatabase.gradeNames[grade]).toString();
                    }

                    if (itemTemplate.timeLimit == 0) {
                        // Untimed templates are priced in xu with 1000 per plus level, and timed
                        // ones in Lượng with 1 per plus level. For example, basePrice 2000 and
                        // plusValue 3 give 5000 xu or 2003 Lượng.
                        detail = (new StringBuffer(String.valueOf(detail))).append("\nGiá: ").append(TextFormat.formatNumber(itemTemplate.basePrice + plusValue * 1000)).append(" ").append("xu").toString();
                    } else {
                        detail = (new StringBuffer(String.valueOf(detail))).append("\nGiá: ").append(TextFormat.formatNumber(itemTemplate.basePrice + plusValue)).append(" Lượng").toString();
                    }

                    if (levelRequirement != -1) {
                        detail = (new StringBuffer(String.valueOf(detail))).append("\nYêu cầu lv: ").append(levelRequirement).toString();
                    }

                    detail = (new StringBuffer(String.valueOf(detail))).append("\nĐộ bền: ").append(durability).toString();

                    if ((itemTemplate.levelBonus != -1) && (itemTemplate.type != 13)) {
                        detail = (new StringBuffer(String.valueOf(detail))).append("\nDành cho: ").append(ClassData.classes[grade][ClassData.classIndex].name).toString();
                    }

                    // Stats are recomputed from enhanceLevel and the template every call, not read
                    // from the stats field.
                    int[] stats = ItemDatabase.computeStats(enhanceLevel, templateId, itemTemplate.type);

                    // For types 0, 1, 10, 11 and 14 to 18, stat 6 comes from stat 1 according to
                    // statMode. For example, a stat 1 of 250 gives stat 1 = 25 and stat 6 = 250 in
                    // mode 0, and stat 1 = 250 and stat 6 = 25 in other modes.
                    if (itemTemplate.type < 2 || itemTemplate.type == 10 || itemTemplate.type == 11 || isAccessoryType(itemTemplate.type)) {
                        if (statMode == 0) {
                            stats[6] = stats[1];
                            stats[1] = stats[1] / 10;
                        } else {
                            stats[6] = stats[1] / 10;
                        }
                    }

                    for (int i = 0; i < 10; ++i) {

                        if (statMask[itemTemplate.type][i]) {
                            detail = (new StringBuffer(String.valueOf(detail))).append("\n").append(statNames[i]).append(": ").append(stats[i]).toString();
                        }
                    }
                }
                // Applies to both the percentage-bonus templates and the regular layout.
                if (itemTemplate.timeLimit > 0) {
                    detail += indentLines((new StringBuffer("\nThời hạn: ")).append(itemTemplate.timeLimit).append(" Phút.").toString(), "0");
                }
            }
            if (kind == 4) {
                if (isHorse) {
                    detail =
                            (new StringBuffer())
                                    .append(HorseData.horses[horseId].name)
                                    .toString();
                    detail =
                            (new StringBuffer(String.valueOf(detail)))
                                    .append("\nGiá: ")
                                    .append(
                                            TextFormat.formatNumber(
                                                    HorseData.horses[horseId].price))
                                    .append("$")
                                    .toString();
                    // Only bonuses of 80 or more show the increase line; 0 and -1 have fixed
                    // texts, and any other value adds nothing.
                    if (HorseData.horses[horseId].bonus >= 80) {
                        detail =
                                (new StringBuffer(String.valueOf(detail)))
                                        .append("\nTăng ")
                                        .append(HorseData.horses[horseId].bonus)
                                        .append(" ")
                                        .append(HorseData.horses[horseId].statLabel)
                                        .toString();
                    } else if (HorseData.horses[horseId].bonus == 0) {
                        detail =
                                (new StringBuffer(String.valueOf(detail)))
                                        .append("\nKhăn đeo dùng khi đánh nhau.")
                                        .toString();
                    } else if (HorseData.horses[horseId].bonus == -1) {
                        detail =
                                (new StringBuffer(String.valueOf(detail)))
                                        .append("\nDịch chuyển tức thời về làng.")
                                        .toString();
                    }
                    // The owned count comes from the player's per-horse counter, and the extra
                    // count is the levelBonus of the last matching entry in the player's horse
                    // list.
                    int ownedCount = TextFormat.state.player.horseCounts[horseId];
                    short extraCount = 0;
                    for (int n = 0; n < TextFormat.state.player.horses.size(); n++) {
                        Item item = (Item) TextFormat.state.player.horses.elementAt(n);
                        if (item.horseId == horseId) extraCount = item.levelBonus;
                    }
                    // With no extra count, the line reads "N cái"; otherwise it reads "N+M cái".
                    // For example, 5 owned and 3 extra give "5+3 cái."
                    if (extraCount == 0)
                        detail =
                                (new StringBuffer(String.valueOf(detail)))
                                        .append("\nĐang có: ")
                                        .append(ownedCount)
                                        .append(" cái.")
                                        .toString();
                    else
                        detail =
                                (new StringBuffer(String.valueOf(detail)))
                                        .append("\nĐang có: ")
                                        .append(ownedCount)
                                        .append("+")
                                        .append(extraCount)
                                        .append(" cái.")
                                        .toString();
                    // "(tối đa)" is added when the two counts together reach 999.
                    if (ownedCount + extraCount >= 999) detail = (new StringBuffer(String.valueOf(detail))).append("\n(tối đa)").toString();
                    return detail;
                }
            }
        } catch (Exception e) {
            System.out.println("LOI ROI ");
        }
        return detail;
    }

    /**
     * A compact tooltip that does not check kind, so templateId must resolve for any item it is
     * called on. The maker is shown in upper case with " tạo" always appended, and the class line
     * appears when grade is not -1. Options always use the color for false, and the sale price is
     * shown only when above 0.
     */
    public final String getShortInfo() {
        String info = "";
        String sections = "";

        ItemTemplate itemTemplate = ItemDatabase.findTemplate(templateId);
        if (plusValue > 0) {
            sections += " +" + plusValue;
        }

        sections += (" " + categoryNames[categoryIndex]);
        if (rankIndex > -1) {
            sections += (" " + rankNames[rankIndex]);
        }

        if (elementIndex > -1) {
            sections += (" " + elementNames[elementIndex]);
        }

        info += indentLines(new StringBuffer(String.valueOf(itemTemplate.name)).append(sections).toString(), new StringBuffer().append(ownerId).toString());
        if (!maker.equals("")) {
            info += ("\n0" + maker.toUpperCase() + " tạo");
        }

        if (levelRequirement != -1) {
            info += ("\nYêu cầu lv: " + levelRequirement);
        }

        info += "\nĐộ bền: " + durability;
        if (grade != -1) {
            info += ("\nDòng: " + ClassData.classes[grade][ClassData.classIndex].name);
        }


        for (byte i = 0; i < options.size(); ++i) {
            ItemOption option = (ItemOption) options.elementAt(i);
            String optionDescription = (new StringBuffer(String.valueOf(option.valueFor(grade))))
                    .append(option.label())
                    .append(option.isPercent() ? "%" : "")
                    .toString();
            info += indentLines(optionDescription, new StringBuffer(String.valueOf(option.colorFor(false))).toString());
        }

        if (sellPrice > 0) {
            // The "0" after the newline is the same prefix token indentLines uses for plain lines.
            info += "\nGiá bán:\n0" + TextFormat.formatNumber(sellPrice);
            System.out.println(sellPrice + " GIA BAN " + TextFormat.formatNumber(sellPrice));
        }


        return info;
    }

    /**
     * Returns every inventory item whose ownerId matches, in inventory order; no match gives an
     * empty Vector.
     */
    public static Vector getItemsOfOwner(int ownerId) {
        Vector items = new Vector();
        for (int i = 0; i < PlayerInventory.items.size(); ++i) {
            Item item = (Item) PlayerInventory.items.elementAt(i);
            if (item.ownerId == ownerId) {
                items.addElement(item);
            }
        }

        return items;
    }

    /**
     * Keeps items whose ownerId differs from the given one and whose template type is 12 or lower.
     */
    public static Vector getOtherLowItems(int ownerId) {
        Vector items = new Vector();
        for (int i = 0; i < PlayerInventory.items.size(); ++i) {
            Item item = (Item) PlayerInventory.items.elementAt(i);
            if (item.ownerId != ownerId) {
                ItemTemplate itemTemplate = ItemDatabase.findTemplate(item.templateId);
                if (Item.isLowType(itemTemplate.type)) {
                    items.addElement(item);
                }
            }
        }

        return items;
    }

    /**
     * Keeps items owned by ownerId that have rankIndex 1 and an accessory template type.
     */
    public static Vector getOwnedAccessories(int ownerId, int mode) {
        Vector items = new Vector();
        for (int i = 0; i < PlayerInventory.items.size(); ++i) {
            Item item = (Item) PlayerInventory.items.elementAt(i);
            if (item.ownerId == ownerId && item.rankIndex == 1) {
                ItemTemplate itemTemplate = ItemDatabase.findTemplate(item.templateId);
                if (Item.isAccessoryType(itemTemplate.type)) {
                    items.addElement(item);
                }
            }
        }

        return items;
    }

    /**
     * Excludes templates whose bonuses[9] is 1, locked items and rented items.
     */
    public static Vector getAvailableItems() {
        Vector items = new Vector();
        for (int i = 0; i < PlayerInventory.items.size(); ++i) {
            Item item = (Item) PlayerInventory.items.elementAt(i);
            ItemTemplate itemTemplate = ItemDatabase.findTemplate(item.templateId);
            if (!isTypeOne(itemTemplate.bonuses[9]) && item.isLocked == 0 && item.rentMinutes == 0) {
                items.addElement(item);
            }
        }

        return items;
    }

    /**
     * Keeps unrented low-type items that either have flag 1 or an ownerId other than 0.
     */
    public static Vector getLowTypeFreeItems() {
        Vector items = new Vector();
        for (int i = 0; i < PlayerInventory.items.size(); ++i) {
            Item item = (Item) PlayerInventory.items.elementAt(i);
            ItemTemplate itemTemplate = ItemDatabase.findTemplate(item.templateId);
            if (isLowType(itemTemplate.type) && item.rentMinutes == 0) {
                if (item.flag == 1 || item.ownerId != 0) {
                    items.addElement(item);
                }
            }
        }

        return items;
    }

    /**
     * Only the bonuses[9] value of 1 excludes an item; lock and rental state are not checked here.
     */
    public static Vector getSellableItems() {
        Vector items = new Vector();

        for (int i = 0; i < PlayerInventory.items.size(); ++i) {
            Item item = (Item) PlayerInventory.items.elementAt(i);
            ItemTemplate itemTemplate = ItemDatabase.findTemplate(item.templateId);
            if (!isTypeOne(itemTemplate.bonuses[9])) {
                items.addElement(item);
            }
        }
        return items;
    }

    /**
     * Draws the template icon at x, y. Plus values 13 to 15 add a 17 by 17 frame with its corner
     * at x - 9, y - 9, in the color color[plusValue - 13].
     */
    public final void draw(Graphics graphics, int x, int y) {
        ItemRenderer.drawIcon(graphics, ItemDatabase.findTemplate(templateId).iconId, x, y);
        if (plusValue > 12) {
            ItemDatabase.drawFrame(graphics, x - 9, y - 9, 17, 17, animFrame, color[plusValue - 13], 16516369);
            // The phase steps by 3 on each draw, so starting from 0 it goes 0, 3 up to 66, then 69
            // resets it to 0.
            animFrame += 3;
            if (animFrame > 68) {
                animFrame = 0;
            }

        }
    }
}

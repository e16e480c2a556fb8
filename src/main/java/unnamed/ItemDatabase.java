package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game data tables, read by load from the game data file (one record a line, fields split
 * by '|').
 */
public final class ItemDatabase {
    public static String[] gradeNames;
    private static Hashtable templates = new Hashtable();
    private static Random random = new Random();

    public static ItemTemplate findTemplate(short id) {
        // Templates are keyed by the id text from the file, so the id is looked up as its decimal
        // string. An unknown id gives null.
        return (ItemTemplate) templates.get(String.valueOf(id));
    }

    /**
     * Each base stat raised by a tenth of itself per enhance level, in a new array.
     */
    public static int[] computeStats(byte enhanceLevel, short templateId, short type) {
        short[] base = findTemplate(templateId).stats;
        int[] stats = new int[10];
        for (int i = 0; i < 10; ++i) {
            // Uses integer division. For example, a base of 120 at enhance level 5 gives 120 + 60
            // = 180.
            stats[i] = base[i] + base[i] * enhanceLevel / 10;
        }

        return stats;
    }

    /**
     * A random starting frame from 0 to n, so that glows don't run in step.
     */
    public static int initFrame(int n) {
        // Gives 0 to n inclusive, so n must not be negative.
        return random.nextInt(n + 1);
    }

    /**
     * Outlines the w by h rectangle and puts a spot frame steps clockwise along the outline from
     * its top-left corner; one round takes 2 * (w + h) steps.
     */
    public static void drawFrame(Graphics g, int x, int y, int w, int h, int frame, int color, int spotColor) {
        g.setColor(color);
        g.drawRect(x, y, w, h);
        // The spot runs along the top, down the right, back along the bottom and up the left. With
        // w = h = 17 a round is 68 steps, and step 40 lands on the bottom edge at x + 11.
        int step = frame % (2 * (w + h));
        int spotX = x;
        int spotY = y;
        if (step < w) {
            spotX += step;
        } else if (step < w + h) {
            spotX += w;
            spotY += step - w;
        } else if (step < 2 * w + h) {
            spotX += 2 * w + h - step;
            spotY += h;
        } else {
            spotY += 2 * (w + h) - step;
        }

        g.setColor(spotColor);
        // The 3 by 3 spot is centred on the outline point.
        g.fillRect(spotX - 1, spotY - 1, 3, 3);
    }

    /**
     * Reads the game data: G grade names, C one class a line, H one horse a line, T one template
     * a line; other lines, such as '#' comments, are skipped.
     */
    public static void load(InputStream in) throws IOException {
        Vector classes = new Vector();
        Vector horses = new Vector();
        Reader reader = new InputStreamReader(in, "UTF-8");
        StringBuffer line = new StringBuffer();
        int c;
        // A do-while, so a last line without a trailing newline is still parsed once c is -1.
        do {
            c = reader.read();
            if (c != '\n' && c != -1) {
                line.append((char) c);
                continue;
            }

            // trim also drops a '\r' from CRLF line ends. A blank line gives one empty field and
            // matches no record.
            String[] fields = split(line.toString().trim(), '|');
            line.setLength(0);
            // A later G line replaces the earlier grade names.
            if (fields[0].equals("G")) {
                gradeNames = new String[fields.length - 1];
                System.arraycopy(fields, 1, gradeNames, 0, gradeNames.length);
            } else if (fields[0].equals("C")) {
                ClassData[] names = new ClassData[fields.length - 1];
                for (int i = 0; i < names.length; ++i) {
                    names[i] = new ClassData();
                    names[i].name = fields[i + 1];
                }

                // The row index of each grade is the order of the C lines.
                classes.addElement(names);
            } else if (fields[0].equals("H")) {
                HorseData horse = new HorseData();
                horse.name = fields[1];
                horse.statLabel = fields[2];
                horse.price = Integer.parseInt(fields[3]);
                horse.bonus = Integer.parseInt(fields[4]);
                horses.addElement(horse);
            } else if (fields[0].equals("T")) {
                ItemTemplate template = new ItemTemplate();
                // fields[1] is the lookup key. Fields past 10 are ignored, and a missing one
                // throws.
                template.name = fields[2];
                template.type = Short.parseShort(fields[3]);
                template.itemCode = Short.parseShort(fields[4]);
                template.iconId = Short.parseShort(fields[5]);
                template.levelBonus = Short.parseShort(fields[6]);
                template.basePrice = Integer.parseInt(fields[7]);
                template.timeLimit = Integer.parseInt(fields[8]);
                template.bonuses = parseShorts(fields[9]);
                template.stats = parseShorts(fields[10]);
                templates.put(fields[1], template);
            }
        } while (c != -1);

        // The class and horse tables are set only after the whole file has been read.
        ClassData.classes = new ClassData[classes.size()][];
        classes.copyInto(ClassData.classes);
        HorseData.horses = new HorseData[horses.size()];
        horses.copyInto(HorseData.horses);
    }

    /**
     * An empty entry throws NumberFormatException.
     */
    private static short[] parseShorts(String text) {
        String[] parts = split(text, ',');
        short[] values = new short[parts.length];
        for (int i = 0; i < parts.length; ++i) {
            values[i] = Short.parseShort(parts[i]);
        }

        return values;
    }

    private static String[] split(String text, char separator) {
        Vector parts = new Vector();
        int start = 0;
        int end;
        // Empty parts are kept, so "a||b" gives three parts, and text without the separator gives
        // one.
        while ((end = text.indexOf(separator, start)) > -1) {
            parts.addElement(text.substring(start, end));
            start = end + 1;
        }

        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}

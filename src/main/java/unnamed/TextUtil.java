package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class TextUtil {
    public static TextUtil font = new TextUtil();
    private Font systemFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    /**
     * Breaks the text at each '\n' and wraps each part at spaces so that no line is wider than
     * width pixels; a single word wider than that stands alone on its line.
     */
    public String[] split(String text, int width) {
        Vector lines = new Vector();
        String line = null;
        int start = 0;
        // Uses <= so an empty part after a '\n' still yields a line. "\na" gives "" and "a".
        while (start <= text.length()) {
            int end = start;
            while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '\n') {
                ++end;
            }

            String word = text.substring(start, end);
            if (line == null) {
                line = word;
            } else if (systemFont.stringWidth(line + " " + word) <= width) {
                line += " " + word;
            } else {
                lines.addElement(line);
                line = word;
            }

            // A '\n' or the end of the text closes the line, even if it has room left.
            if (end == text.length() || text.charAt(end) == '\n') {
                lines.addElement(line);
                line = null;
            }

            start = end + 1;
        }

        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}

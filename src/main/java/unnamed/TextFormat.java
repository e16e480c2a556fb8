/*
 * Holds the shared game state and formats whole numbers with '.' between groups of three digits.
 */
package unnamed;

public final class TextFormat {
    public static GameState state = new GameState();

    /**
     * Digits in groups of three split by '.', e.g. 1234567 gives "1.234.567".
     */
    public static String formatNumber(long number) {
        String digits = String.valueOf(number);
        StringBuffer result = new StringBuffer();
        int start = (number < 0) ? 1 : 0;
        for (int i = 0; i < digits.length(); ++i) {
            // A dot goes before each digit that has a multiple of three digits after it, but never
            // before the first digit or right after a minus: -100 gives "-100".
            if (i > start && (digits.length() - i) % 3 == 0) {
                result.append('.');
            }

            result.append(digits.charAt(i));
        }

        return result.toString();
    }
}

package unnamed;

/**
 * An option line of an item: its values hold one value for every class, or one per class
 * (grade 0 to 4).
 */
public final class ItemOption {
    private String label;
    private boolean percent;
    private int color;
    private int activeColor;
    private int[] values;

    public ItemOption(String label, boolean percent, int color, int activeColor, int[] values) {
        this.label = label;
        this.percent = percent;
        this.color = color;
        this.activeColor = activeColor;
        this.values = values;
    }

    public String label() {
        return label;
    }

    public boolean isPercent() {
        return percent;
    }

    /**
     * Gives the colour token shown before the option line.
     */
    public int colorFor(boolean active) {
        return active ? activeColor : color;
    }

    public int valueFor(byte grade) {
        // Grade -1 takes the first value. Any other grade must index into values.
        if (values.length == 1 || grade == -1) {
            return values[0];
        }

        return values[grade];
    }
}

package unnamed;

/** The colour a membership tier is drawn in. */
public final class TierTheme {
    private final int color;

    public TierTheme(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}

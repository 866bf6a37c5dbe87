package unnamed;

/**
 * A text with the colour to show it in.
 */
public final class ColoredText {
    private final String text;
    private final int color;

    public ColoredText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}

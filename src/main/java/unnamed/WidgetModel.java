package unnamed;

/** A line of text for a small widget, with an optional icon string resource (0 for none). */
public class WidgetModel {
    private final String text;
    private final int iconRes;

    public WidgetModel(String text) {
        this(text, 0);
    }

    public WidgetModel(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }
}

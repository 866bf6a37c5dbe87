/*
 * Font style constants, each carrying its string value; BOLD maps to "bold".
 */
package unnamed;

public enum FontStyle {
    BOLD("bold");

    private final String style;

    FontStyle(String style) {
        this.style = style;
    }

    public final String getStyle() {
        return this.style;
    }
}

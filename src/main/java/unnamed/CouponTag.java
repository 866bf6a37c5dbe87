package unnamed;

/**
 * A coloured tag on a reward card: its text, text colour and sheet (background) colour, the
 * colours as the server sends them ("#RRGGBB").
 */
public final class CouponTag {
    public final String text;
    public final String textColor;
    public final String sheetColor;

    public CouponTag(String text, String textColor, String sheetColor) {
        this.text = text;
        this.textColor = textColor;
        this.sheetColor = sheetColor;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getSheetColor() {
        return sheetColor;
    }
}

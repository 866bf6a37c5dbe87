package unnamed;

/**
 * The invite option shown on the referral button: an app to share through (by package) or, when
 * no package is set, the phone contacts with an icon font glyph.
 */
public class ShareOption {
    public String icon;
    public String title;
    public String packageName;
}

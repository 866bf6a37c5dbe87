/*
 * Turns an icon code into the text of its icon's string resource. It returns null for a null code,
 * for an icon whose resource id is 0, and for any exception thrown during the lookup.
 */
package unnamed;

public final class IconResolver {

    public final String getIconText(Integer iconCode) {
        String iconText = null;
        try {
            if (iconCode != null) {
                iconText = IconUtils.getIcon(iconCode).iconId != 0
                        ? ResourceUtils.getString(IconUtils.getIcon(iconCode).iconId)
                        : null;
            }
        } catch (Exception ignored) {
        }
        return iconText != null ? iconText : null;
    }
}

/*
 * Palette for showcase cards that resolves every color resource once, when the object is built,
 * into final ints the getters return. Several fields share one resource, so the primary and
 * secondary backgrounds match, the two badge colors match, and the highlight matches the surface.
 */
package unnamed;

import com.lormevan.consumer.R;

public class ShowcaseColors extends CardColors {
    /**
     * Field initializers run on each construction, so every instance reads all ten colors through
     * ResourceUtils, and resources must be available at that point.
     */
    public final int whiteColor = ResourceUtils.getColor(R.color.white);
    public final int showcaseBgColor = ResourceUtils.getColor(R.color.showcase_bg_color);
    public final int titleColor = ResourceUtils.getColor(R.color.title_showcase_color);
    public final int subtitleColor = ResourceUtils.getColor(R.color.subtitle_showcase_color);
    /**
     * Same resource as showcaseBgColor.
     */
    public final int showcaseBgAltColor = ResourceUtils.getColor(R.color.showcase_bg_color);
    public final int badgeColor = ResourceUtils.getColor(R.color.badge_showcase_color);
    /**
     * Same resource as badgeColor.
     */
    public final int badgeColorAlt = ResourceUtils.getColor(R.color.badge_showcase_color);
    /**
     * Same resource as whiteColor.
     */
    public final int whiteColorAlt = ResourceUtils.getColor(R.color.white);
    public final int backgroundGrey = ResourceUtils.getColor(R.color.background_grey);
    public final int whiteOpacity20Color = ResourceUtils.getColor(R.color.white_with_opacity_20);

    // Background  color
    @Override
    public int getBackgroundColor() {
        return showcaseBgColor;
    }

    @Override
    public int getSecondaryBackgroundColor() {
        // Returns the same value as getBackgroundColor because both fields read one resource.
        return showcaseBgAltColor;
    }


    @Override
    public int getTitleColor() {
        return titleColor;
    }

    @Override
    public int getSubtitleColor() {
        return subtitleColor;
    }

    @Override
    public int getHighlightColor() {
        // White, the same value getSurfaceColor returns.
        return whiteColorAlt ;
    }

    @Override
    public int getSecondaryBadgeColor() {
        return badgeColorAlt;
    }

    @Override
    public int getNeutralColor() {
        // The only grey in the palette, taken from the background grey resource.
        return backgroundGrey;
    }

    @Override
    public int getSurfaceColor() {
        return whiteColor;
    }

    @Override
    public int getOverlayColor() {
        // White at 20% opacity, as its resource name states.
        return whiteOpacity20Color;
    }

    @Override
    public int getBadgeColor() {
        return badgeColor;
    }
}

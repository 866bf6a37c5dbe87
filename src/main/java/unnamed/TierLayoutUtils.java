package unnamed;

import android.content.res.Resources;

/**
 * Sizes the wizard's tier cards so that a row of them fills the screen's width.
 */
public final class TierLayoutUtils {

    private TierLayoutUtils() {
    }

    /** The screen's width shared evenly among the given number of cards; the whole width for none. */
    public static int getItemWidth(int count) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        return count > 0 ? screenWidth / count : screenWidth;
    }
}

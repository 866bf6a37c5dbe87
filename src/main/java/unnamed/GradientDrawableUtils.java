package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * Builds gradient backgrounds.
 */
public final class GradientDrawableUtils {

    private GradientDrawableUtils() {
    }

    /** A gradient through the colours, with its own radius for each corner, clockwise from top left. */
    public static GradientDrawable createGradientDrawable(int[] colors, GradientDrawable.Orientation orientation,
                                                          float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}

/*
 * Maps size names to scale and alpha factors, and turns a color string into a color int with a
 * default color as fallback.
 */
package unnamed;

import android.graphics.Color;

import com.lormevan.consumer.R;

public class SizeStyleUtils {

    /**
     * small and large share 1.3 and medium gives 1.21. An empty or unknown size returns -1, which
     * callers must treat as no value.
     */
    public static float getScaleForSize(final String size) {
        if (StringUtils4.isEmpty(size)) {
            return -1;
        }
        switch (size) {
            case "small":
            case "large":
                return 1.3f;
            case "medium":
                return 1.21f;
            default:
                return -1;
        }
    }

    /**
     * Follows the same size cases as getScaleForSize: 0.48 for small or large, 0.39 for medium,
     * and -1 otherwise.
     */
    public static float getAlphaForSize(final String size) {
        if (StringUtils4.isEmpty(size)) {
            return -1;
        }
        switch (size) {
            case "small":
            case "large":
                return .48f;
            case "medium":
                return .39f;
            default:
                return -1;
        }
    }

    /**
     * A string that Color.parseColor rejects, such as a misspelled name, is reported and replaced
     * by black_with_opacity_87.
     */
    public static int parseColorOrDefault(final String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            DebugLogger2.reportThrowable(e);
            return ResourceUtils.getColor(R.color.black_with_opacity_87);
        }
    }



}

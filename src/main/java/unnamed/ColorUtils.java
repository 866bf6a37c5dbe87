/*
 * Alpha-composites ARGB colors channel by channel, replaces a color's alpha, and reads color
 * resources through ContextCompat.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * A set of color-related utility methods, building upon those available in Color.
 */
public final class ColorUtils {
    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    /**
     * Integer form of fg + bg·(1 − fg) on a 0–255 scale; for example, 128 over 128 gives 255 −
     * (127·127)/255 = 255 − 63 = 192.
     */
    public static int compositeAlpha(int foregroundAlpha, int backgroundAlpha) {
        return 0xFF - (((0xFF - backgroundAlpha) * (0xFF - foregroundAlpha)) / 0xFF);
    }

    public static int blendColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int a = ColorUtils.compositeAlpha(fgAlpha, bgAlpha);

        int r = ColorUtils.blendChannel(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        int g = ColorUtils.blendChannel(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        int b = ColorUtils.blendChannel(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);

        return Color.argb(a, r, g, b);
    }

    public static int blendChannel(int fg, int fga, int bg, int bga,
                                   int a) {
        // A fully transparent result returns 0 instead of dividing by zero.
        if (a == 0) {
            return 0;
        }

        // Each channel is weighted by its alpha, the background's further by what the foreground
        // lets through, then divided by the result alpha. For example, an opaque foreground red of
        // 255 gives (255·255·255)/(255·255) = 255.
        return (0xFF * fg * fga + bg * bga * (0xFF - fga)) / (a * 0xFF);
    }

    public static int withAlpha(int argb, int alpha) {
        if ((alpha < 0) || (alpha > 255)) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the low 24 color bits and puts alpha in the top byte; for example, 0xFF112233 with
        // 0x80 gives 0x80112233.
        return (alpha << 24) | (argb & 0x00ffffff);
    }

    // Colour resources, as the callers read them through this class.
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColorCompat(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}

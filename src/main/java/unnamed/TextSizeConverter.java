package unnamed;

import android.content.Context;

/** Converts text sizes between pixels and scaled (sp) units for the device's font scale. */
public final class TextSizeConverter {
    public static final TextSizeConverter INSTANCE = new TextSizeConverter();

    private TextSizeConverter() {
    }

    /** A size in pixels expressed in sp. */
    public float toScaledSize(Context context, float sizePx) {
        return sizePx / context.getResources().getDisplayMetrics().scaledDensity;
    }
}

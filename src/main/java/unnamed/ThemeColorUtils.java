package unnamed;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/**
 * Resolves theme color attributes from a context or view and blends colors.
 */
public class ThemeColorUtils {
    public static int resolveAttrData(Context context, int attrRes, int defaultValue) {
        TypedValue attrValue = MaterialAttributes.resolve(context, attrRes);
        // Returns defaultValue when the attribute is not in the theme, rather than throwing.
        return attrValue != null ? attrValue.data : defaultValue;
    }

    public static int getThemeColor(Context context, int attrRes, String defaultValue) {
        // Unlike resolveAttrData, this throws when the attribute cannot be resolved.
        return MaterialAttributes.resolveOrThrow(context, attrRes, defaultValue);
    }

    public static int getViewThemeColor(View view, int attrRes) {
        return MaterialAttributes.resolveOrThrow(view, attrRes);
    }

    public static int resolveViewAttrData(View view, int attrRes, int defaultValue) {
        return resolveAttrData(view.getContext(), attrRes, defaultValue);
    }

    public static int compositeColors(int baseColor, int foregroundColor) {
        // The arguments are swapped for ColorHelper.composite, which takes the foreground first.
        return ColorHelper.composite(foregroundColor, baseColor);
    }

    public static int blendColor(int baseColor, int foregroundColor, float opacity) {
        // Scales the foreground's alpha by opacity before compositing: alpha 200 at opacity 0.5
        // becomes 100.
        int opaqueColor = ColorHelper.withAlpha(foregroundColor, Math.round(Color.alpha(foregroundColor) * opacity));
        return compositeColors(baseColor, opaqueColor);
    }

    /**
     * Both attributes must resolve on the view's theme, or getViewThemeColor throws.
     */
    public static int blendViewColors(View view, int baseColorAttrRes, int foregroundColorAttrRes, float opacity) {
        int baseColor = getViewThemeColor(view, baseColorAttrRes);
        int foregroundColor = getViewThemeColor(view, foregroundColorAttrRes);
        return blendColor(baseColor, foregroundColor, opacity);
    }
}

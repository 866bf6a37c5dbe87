package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Resource lookups through the application context, or through a given context where the
 * caller's theme or locale matters.
 */
public class ResourceUtils {

    private static Context context() {
        return AppContextHolder.INSTANCE.getContext();
    }

    private static Resources resources() {
        return context().getResources();
    }

    /** Id 0 is no string (a toolbar's unset title icon passes it): null, which clears the icon. */
    public static String getString(int resId) {
        return resId == 0 ? null : resources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return resources().getString(resId, formatArgs);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getString(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /** The string, or "" where the resource id is 0. */
    public static String getNonEmptyString(int resId) {
        return resId == 0 ? "" : getString(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String getFormattedString(Context context, int resId, Object... formatArgs) {
        return getString(context, resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String getFormattedStringWithContext(Context context, int resId, Object... formatArgs) {
        return getString(context, resId, formatArgs);
    }

    public static String getStringWithContext(Context context, int resId, Object... formatArgs) {
        return getString(context, resId, formatArgs);
    }

    /** The glyph of an icon code (IconUtils maps it to a string resource of the icon font); null for a code with none. */
    public static String getIcon(int iconCode) {
        int resId = IconUtils.getIcon(iconCode).iconId;
        return resId == 0 ? null : getString(resId);
    }

    public static String getIconCode(int resId) {
        return getString(resId);
    }

    public static String getIconString(int resId) {
        return getString(resId);
    }

    public static String getIconString(Context context, int resId) {
        return getString(context, resId);
    }

    public static String[] getStringArray(int resId) {
        return resources().getStringArray(resId);
    }

    public static String getQuantityString(int resId, int quantity, Object... formatArgs) {
        return resources().getQuantityString(resId, quantity, formatArgs);
    }

    public static String getPluralString(int resId, int quantity, Object... formatArgs) {
        return getQuantityString(resId, quantity, formatArgs);
    }

    public static int getColor(int resId) {
        return getColor(context(), resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static int getContextColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int getCompatColor(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int getColorWithContext(Context context, int resId) {
        return getColor(context, resId);
    }

    public static int getColorFromContext(Context context, int resId) {
        return getColor(context, resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(context(), resId);
    }

    public static ColorDrawable getColorDrawable(Context context, int resId) {
        return new ColorDrawable(getColor(context, resId));
    }

    /** Parses a color string such as "#RRGGBB"; an empty or invalid one gives 0 (transparent). */
    public static int parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static float getDimension(int resId) {
        return resources().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelOffset(int resId) {
        return resources().getDimensionPixelOffset(resId);
    }

    public static int getDimen(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getInteger(int resId) {
        return resources().getInteger(resId);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return resources().getDisplayMetrics();
    }

    public static Drawable getDrawable(int resId) {
        return getDrawable(context(), resId);
    }

    /** Id 0 is no drawable (an image cell's unset placeholder passes it): null, as for getString. */
    public static Drawable getDrawable(Context context, int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getDrawable(int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources(), resId, theme);
    }

    public static Drawable getDrawableWithContext(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(resources(), resId);
    }

    /** An android.resource:// uri naming the resource, for image loaders. */
    public static Uri getDrawableUri(Context context, int resId) {
        Resources res = context.getResources();
        return new Uri.Builder()
                .scheme("android.resource")
                .authority(res.getResourcePackageName(resId))
                .appendPath(res.getResourceTypeName(resId))
                .appendPath(res.getResourceEntryName(resId))
                .build();
    }
}

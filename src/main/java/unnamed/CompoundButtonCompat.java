package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.core.widget.TintableCompoundButton;

import java.lang.reflect.Field;

/**
 * Helper for accessing features in {@link CompoundButton}.
 *
 */
public final class CompoundButtonCompat {

    public static Field sButtonDrawableField;
    public static boolean sButtonDrawableFieldFetched;

    /**
     * Returns the drawable used as the compound button image, for example the
     * checkbox graphic.
     *
     * @return the compound button's image drawable
     */
    public static Drawable getButtonDrawable(CompoundButton button) {
        // API 23 and later expose the getter directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return button.getButtonDrawable();
        }

        // Below API 23 the button drawable is read via reflection.
        if (!sButtonDrawableFieldFetched) {
            try {
                sButtonDrawableField = CompoundButton.class
                        .getDeclaredField("mButtonDrawable");
                sButtonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // Failed to get the field.
            }
            // Mark as having tried to fetch the field.
            sButtonDrawableFieldFetched = true;
        }
        // Stays null after a failed lookup or access, so later calls return null without trying
        // reflection again.
        if (sButtonDrawableField != null) {
            try {
                return (Drawable) sButtonDrawableField.get(button);
            } catch (IllegalAccessException e) {
                // Failed to retrieve the value, we'll reset the field to
                // mark it as inaccessible.
                sButtonDrawableField = null;
            }
        }

        return null;
    }

    public static ColorStateList getButtonTintList(CompoundButton button) {
        // Below API 21 a tint is available only when the button implements TintableCompoundButton;
        // otherwise null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return button.getButtonTintList();
        } else if (button instanceof TintableCompoundButton) {
            return ((TintableCompoundButton) button).getSupportButtonTintList();
        }
        return null;
    }

    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.setButtonTintList(tint);
        } else if (button instanceof TintableCompoundButton) {
            ((TintableCompoundButton) button).setSupportButtonTintList(tint);
        }
    }

    public static void setButtonTintMode(CompoundButton button, PorterDuff.Mode tintMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Same fallback as the tint list; the call does nothing on buttons that are not
            // tintable.
            button.setButtonTintMode(tintMode);
        } else if (button instanceof TintableCompoundButton) {
            ((TintableCompoundButton) button).setSupportButtonTintMode(tintMode);
        }
    }

}

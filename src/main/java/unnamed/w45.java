package unnamed;
import androidx.core.view.ViewCompat;
import androidx.core.view.GravityCompat;


import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Contains useful additions to the PopupWindow class.
 *
 * @see PopupWindow
 */
public final class w45 {

    public static Method a;

    public static boolean b;

    public static Field c;

    public static boolean d;

    public static void a(PopupWindow popupWindow, boolean overlapAnchor) {
        // API 23 and up has the public setter; 21 to 22 fall back to reflection; below 21 nothing
        // is done.
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setOverlapAnchor(overlapAnchor);
        } else if (Build.VERSION.SDK_INT >= 21) {
            // The lookup is tried once; d stays true even if it failed, so a failure is not
            // retried.
            if (!d) {
                try {
                    c = PopupWindow.class.getDeclaredField("mOverlapAnchor");
                    c.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    // Reflection has failed, do nothing
                }
                d = true;
            }

            // A null field means the lookup failed, and the call is a no-op.
            if (c != null) {
                try {
                    c.set(popupWindow, overlapAnchor);
                } catch (IllegalAccessException e) {
                    // Reflection has failed, do nothing
                }
            }
        }
    }

    /**
     * Sets the layout type for this popup window.
     *
     * @param windowLayoutType Layout type for this window.
     */
    public static void b(PopupWindow popupWindow, int windowLayoutType) {
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setWindowLayoutType(windowLayoutType);
        } else {
            // Below API 23 the hidden method is looked up once and cached in a; b records that the
            // lookup was tried.
            if (!b) {
                try {
                    a = PopupWindow.class.getDeclaredMethod("setWindowLayoutType",
                            Integer.TYPE);
                    a.setAccessible(true);
                } catch (Exception e) {
                    // Reflection has failed, do nothing
                }
                b = true;
            }

            if (a != null) {
                try {
                    // Errors from the call are swallowed, so the layout type may silently stay
                    // unchanged.
                    a.invoke(popupWindow, windowLayoutType);
                } catch (Exception e) {
                    // Reflection has failed, do nothing
                }
            }
        }

    }

    /**
     * Shows the popup window as a drop down anchored to the given view. Below API 19 the
     * gravity is applied by moving the window left when it resolves to right gravity.
     */
    public static void c(PopupWindow popupWindow, View anchor, int xOff, int yOff,
                               int gravity) {
        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        } else {
            int xOffset = xOff;
            // Gravity is resolved against the anchor's layout direction before the horizontal part
            // is tested.
            if ((GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(anchor))
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                // For right gravity, the popup is shifted so its right edge lines up with the
                // anchor's; a 300 px popup on a 100 px anchor moves 200 px left.
                xOffset = xOffset - (popupWindow.getWidth() - anchor.getWidth());
            }
            popupWindow.showAsDropDown(anchor, xOffset, yOff);
        }
    }
}

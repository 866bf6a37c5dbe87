/*
 * Applies and resolves gravity, using the layout-direction-aware Gravity methods from API 17 on
 * and otherwise ignoring layoutDirection.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompat {

    public static void apply(int gravity, int w, int h, Rect container, Rect outRect,
            int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
        } else {
            Gravity.apply(gravity, w, h, container, outRect);
        }
    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Gravity.getAbsoluteGravity(gravity, layoutDirection);
        } else {
            // Clearing the relative flag turns START into LEFT and END into RIGHT.
            return gravity & ~(Gravity.RELATIVE_LAYOUT_DIRECTION);
        }
    }
}

/*
 * Suppresses or resumes layout on a ViewGroup and creates a ViewGroup overlay, picking the
 * implementation by API level.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

public class LayoutSuppressor {
    /**
     * Shared static state: starts true and is cleared once the method is found missing.
     */
    public static boolean sLayoutSuppressSupported = true;

    @SuppressLint({"NewApi"})
    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean z) {
        // After the first NoSuchMethodError the flag stays false for the process, so later calls
        // on API 18–28 do nothing.
        if (sLayoutSuppressSupported) {
            try {
                viewGroup.suppressLayout(z);
            } catch (NoSuchMethodError unused) {
                sLayoutSuppressSupported = false;
            }
        }
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(z);
        } else if (Build.VERSION.SDK_INT >= 18) {
            suppressLayoutCompat(viewGroup, z);
        } else {
            androidx.transition.f.b(viewGroup, z);
        }
    }

    public static ViewGroupOverlay createGroupOverlay(ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ViewGroupOverlayApi18(viewGroup);
        }
        return LegacyViewGroupOverlay.create(viewGroup);
    }
}

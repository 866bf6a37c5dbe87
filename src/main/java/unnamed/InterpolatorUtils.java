/*
 * Creates a cubic Bezier interpolator from two control points. It uses the platform
 * PathInterpolator on API 21 and later, and CurvePathInterpolator on older devices.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorUtils {
    public static Interpolator createInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return Build.VERSION.SDK_INT >= 21 ? new PathInterpolator(controlX1, controlY1, controlX2, controlY2) : new CurvePathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}

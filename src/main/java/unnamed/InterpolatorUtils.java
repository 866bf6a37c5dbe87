package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorUtils {
    public static Interpolator createInterpolator(float f, float f2, float f3, float f4) {
        // PathInterpolator exists only from API 21, so older devices fall back to
        // CurvePathInterpolator with the same control points.
        return Build.VERSION.SDK_INT >= 21 ? new PathInterpolator(f, f2, f3, f4) : new CurvePathInterpolator(f, f2, f3, f4);
    }
}

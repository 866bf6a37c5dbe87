/*
 * Forwards per-pointer X and Y velocity reads to VelocityTracker; the results reflect the
 * tracker's last computeCurrentVelocity call.
 */
package unnamed;

import android.view.VelocityTracker;

@Deprecated
public final class VelocityTrackerUtils {

    @Deprecated
    public static float getXVelocityAt(VelocityTracker velocityTracker, int pointerId) {
        return velocityTracker.getXVelocity(pointerId);
    }

    @Deprecated
    public static float getYVelocityAt(VelocityTracker velocityTracker, int pointerId) {
        return velocityTracker.getYVelocity(pointerId);
    }

}

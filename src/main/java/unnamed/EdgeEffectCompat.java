/*
 * Forwards an edge-glow pull to EdgeEffect, passing the touch displacement on Lollipop and later
 * and dropping it on older platforms.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edgeEffect.onPull(deltaDistance, displacement);
        } else {
            // Older platforms only offer the single-argument pull
            edgeEffect.onPull(deltaDistance);
        }
    }
}

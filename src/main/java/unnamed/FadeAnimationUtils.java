/*
 * Static helpers that show or hide a view or view group with the platform fade-in or fade-out
 * animation. Null arguments are ignored. Fading in sets VISIBLE and then animates. Fading out
 * animates and then sets GONE.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public final class FadeAnimationUtils {

    public static final void fadeInView(View view) {
        if (view == null) {
            return;
        }
        // No visibility check is made, so calling this on an already visible view replays the
        // fade-in.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));
    }

    /**
     * Behaves the same as fadeInView; a ViewGroup is itself a View, so only the parameter type
     * differs.
     */
    public static final void fadeInGroup(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.startAnimation(
                AnimationUtils.loadAnimation(viewGroup.getContext(), android.R.anim.fade_in));
    }

    public static final void fadeOutView(View view) {
        // Views that are already GONE are skipped, so no fade-out animation starts on a hidden
        // view.
        if (view == null || view.getVisibility() == View.GONE) {
            return;
        }
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out));
        // GONE is set right after the animation starts, not when it finishes.
        view.setVisibility(View.GONE);
    }

    public static final void fadeOutGroup(ViewGroup viewGroup) {
        if (viewGroup == null || viewGroup.getVisibility() == View.GONE) {
            return;
        }
        viewGroup.startAnimation(
                AnimationUtils.loadAnimation(viewGroup.getContext(), android.R.anim.fade_out));
        viewGroup.setVisibility(View.GONE);
    }
}

package unnamed;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

/**
 * Builds a spring animation of one view property towards a final value (the caller starts it).
 */
public final class SpringAnimator {

    private SpringAnimator() {
    }

    public static SpringAnimation animate(View view, DynamicAnimation.ViewProperty property, float finalPosition,
            float stiffness, float dampingRatio, DynamicAnimation.OnAnimationUpdateListener updateListener,
            DynamicAnimation.OnAnimationEndListener endListener) {
        SpringAnimation animation = new SpringAnimation(view, property, finalPosition);
        animation.getSpring().setStiffness(stiffness).setDampingRatio(dampingRatio);
        if (updateListener != null) {
            animation.addUpdateListener(updateListener);
        }
        if (endListener != null) {
            animation.addEndListener(endListener);
        }
        return animation;
    }
}

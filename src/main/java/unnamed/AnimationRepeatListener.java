package unnamed;

import android.view.animation.Animation;

/**
 * Implements every Animation.AnimationListener callback as a no-op, so subclasses override only
 * the callbacks they need.
 */
public class AnimationRepeatListener implements Animation.AnimationListener {

    /**
     * Notifies the start of the animation.
     *
     * @param animation The started animation.
     */
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Notifies the end of the animation.
     *
     * @param animation The animation which reached its end.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

    }

    /**
     * Notifies the repetition of the animation.
     *
     * @param animation The animation which was repeated.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

/*
 * Hides the given StickyMessageView (sets it GONE) when its animator ends or is cancelled. The
 * fade-out started by StickyMessageView therefore leaves the view out of layout, not just
 * transparent; start and repeat do nothing.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import android.animation.Animator;
import android.view.View;

public final class AnimationEndHider implements Animator.AnimatorListener {
    public final StickyMessageView view;

    public AnimationEndHider(StickyMessageView stickyMessageView) {
        this.view = stickyMessageView;
    }

    /**
     * Cancel hides too, so a fade that is stopped early still leaves the view gone.
     */
    @Override 
    public void onAnimationCancel(Animator animator) {
        this.view.setVisibility(View.GONE);
    }

    @Override 
    public void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
    }

    @Override 
    public void onAnimationRepeat(Animator animator) {
    }

    @Override 
    public void onAnimationStart(Animator animator) {
    }
}

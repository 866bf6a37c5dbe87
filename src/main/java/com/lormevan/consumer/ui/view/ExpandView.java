/*
 * Shows or hides the first child by animating this view's own measured height between zero and the
 * child's full height. A single ValueAnimator from 0 to 1, created on first use, serves both
 * directions, and animationState tells its listener and onMeasure which way to go. Each animator
 * update stores the fraction in animationProgress and requests a layout, so onMeasure recomputes
 * the height from it. Visibility changes only at the edges of an animation: VISIBLE when an
 * expansion starts, GONE when a collapse ends or is cancelled.
 */
package com.lormevan.consumer.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class ExpandView extends ViewGroup {
    private static final int STATE_DOING_NOTHING = 0;
    private static final int STATE_EXPANDING = 1;
    private static final int STATE_COLLAPSING = 2;
    /**
     * Records the last requested direction at call time, even while an animation is still running.
     */
    public boolean collapsed;
    public float animationProgress;
    public int animationState;
    /**
     * In milliseconds; it is read only when the animator is created, so later changes must go
     * through setDuration.
     */
    public int duration = 300;
    public ValueAnimator heightAnimator;

    public ExpandView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Collapses the view with an animation
     */
    public void collapse() {
        collapse(true);
    }

    /**
     * Collapses the view, animating only when requested
     */
    public void collapse(boolean animate) {
        // A hidden view with no expansion running has nothing to collapse; during an expansion,
        // the collapse still goes ahead.
        if (getVisibility() == View.GONE && animationState != STATE_EXPANDING) {
            return;
        }
        if (!animate) {
            // The state is cleared before end(), so the end callback sees no collapse in progress
            // and leaves visibility to the setVisibility call below.
            animationState = STATE_DOING_NOTHING;
            if (getHeightAnimator().isRunning()) {
                getHeightAnimator().end();
            }
            setVisibility(View.GONE);
        } else {
            animationState = STATE_COLLAPSING;
            getHeightAnimator().start();
        }

        this.collapsed = true;
    }

    /**
     * Expands the view with an animation
     */
    public void expand() {
        expand(true);
    }

    /**
     * Expands the view, animating only when requested
     */
    public void expand(boolean animate) {
        // A visible view with no collapse running is already expanded.
        if (getVisibility() == View.VISIBLE && animationState != STATE_COLLAPSING) {
            return;
        }
        if (!animate) {
            // Clearing the state before end() stops the end callback from hiding the view when a
            // collapse was running.
            animationState = STATE_DOING_NOTHING;
            if (getHeightAnimator().isRunning()) {
                getHeightAnimator().end();
            }
            setVisibility(View.VISIBLE);
        } else {
            animationState = STATE_EXPANDING;
            getHeightAnimator().start();
        }

        this.collapsed = false;
    }

    public boolean isCollapsed() {
        return this.collapsed;
    }

    public boolean isExpanded() {
        // An expansion in progress already counts as expanded, since the view turns visible when
        // it starts; a running collapse does not count.
        return getVisibility() == View.VISIBLE && animationState != STATE_COLLAPSING;
    }

    /**
     * Gets the animator that expands and collapses the view, lazily creating one if it doesn't exist
     */
    private ValueAnimator getHeightAnimator() {
        if (this.heightAnimator == null) {
            // The values run from 0 to 1 and are used as the fraction of the child's height, eased
            // with deceleration.
            this.heightAnimator = ValueAnimator.ofFloat(0, 1);
            this.heightAnimator.setInterpolator(new DecelerateInterpolator());
            this.heightAnimator.setDuration(this.duration);
            this.heightAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    if (animationState == STATE_EXPANDING) {
                        // The view becomes visible as the expansion starts, while its height is
                        // still at progress 0.
                        setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (animationState == STATE_COLLAPSING) {
                        setVisibility(View.GONE);
                    }
                    // Returning to STATE_DOING_NOTHING makes onMeasure use the full height again.
                    animationState = STATE_DOING_NOTHING;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // A cancelled collapse still ends hidden.
                    if (animationState == STATE_COLLAPSING) {
                        setVisibility(View.GONE);
                    }
                    animationState = STATE_DOING_NOTHING;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            this.heightAnimator.addUpdateListener(animator -> updateProgress(animator));
        }
        return heightAnimator;
    }

    /**
     * Called on each update of the animator. Requests a new layout
     */
    private void updateProgress(ValueAnimator valueAnimator) {
        this.animationProgress = (float) valueAnimator.getAnimatedValue();
        refreshLayout();
    }

    public final void refreshLayout() {
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Each child is placed at the top-left inside the padding and its margins, at its full
        // measured size, while this view's animated height sets how tall the container itself is.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // The cast holds because checkLayoutParams and generateLayoutParams give each child
            // MarginLayoutParams.
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            int paddingLeft = getPaddingLeft() + marginLayoutParams.leftMargin;
            int paddingTop = getPaddingTop() + marginLayoutParams.topMargin;
            childAt.layout(paddingLeft, paddingTop, paddingLeft + childAt.getMeasuredWidth(),
                    paddingTop + childAt.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fullHeight;
        int width;
        int height = 0;
        // Only the first child is measured; a missing or GONE child gives a size of 0 by 0.
        View childAt = getChildAt(0);
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            fullHeight = 0;
            width = 0;
        } else {
            measureChildWithMargins(childAt, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            int measuredWidth = 0 + childAt.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            int measuredHeight = 0 + childAt.getMeasuredHeight() + marginLayoutParams.bottomMargin
                    + marginLayoutParams.topMargin;
            fullHeight = measuredHeight + getPaddingTop() + getPaddingBottom();
            width = measuredWidth + getPaddingLeft() + getPaddingRight();
        }
        if (this.animationState != STATE_DOING_NOTHING) {
            if (this.animationState == STATE_COLLAPSING) {
                float f = (float) fullHeight;
                // Example: a full height of 200 at progress 0.25 gives 150 while collapsing and 50
                // while expanding; the width never animates.
                height = (int) (f - (this.animationProgress * f));
            } else {
                height = (int) (this.animationProgress * ((float) fullHeight));
            }
        } else {
            height = fullHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams layoutParams) {
        return layoutParams != null && (layoutParams instanceof MarginLayoutParams);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new MarginLayoutParams(getContext(), attributeSet);
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // Creates the animator if needed so that it also gets the new duration.
        getHeightAnimator().setDuration(duration);
    }
}

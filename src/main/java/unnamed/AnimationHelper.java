package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;

import java.util.Locale;

/**
 * View animations (static) and the layout-direction helpers that views use to place start/end
 * content: direction 1 is left-to-right, 2 right-to-left.
 */
public class AnimationHelper {

    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /** True when the device's animator duration scale is 0 (animations switched off; known from API 26). */
    public boolean isAnimationDisabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ValueAnimator.areAnimatorsEnabled();
    }

    public int getDirection() {
        return isRtl() ? 2 : 1;
    }

    /** The directional mark that keeps mixed text in the layout's reading order. */
    public String getPrefix() {
        return isRtl() ? "\u200F" : "\u200E";
    }

    /** The bullet separator is used in left-to-right text only. */
    public boolean useSeparator() {
        return !isRtl();
    }

    /** Mirrors the corner values when they were given for the other direction. */
    public void resolve(AnimatedValues<?> values) {
        if (values.getDirection() != getDirection()) {
            values.mirror();
        }
    }

    /** Mirrors a start/end pair that was given for the other direction. */
    public void apply(StartEndPair<?> pair) {
        if (pair.getDirection() != getDirection()) {
            pair.mirror();
        }
    }

    /** Moves the view to translationY; leaving uses an accelerating curve, arriving a decelerating one. */
    public static void translateY(View view, long duration, boolean leaving, float toY,
            Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, toY);
        animator.setDuration(duration);
        animator.setInterpolator(leaving ? new AccelerateInterpolator() : new DecelerateInterpolator());
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public static void animateProperty(View view, Property<View, Float> property, long duration,
            float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        animator.start();
    }

    /** Shows the view and fades it in from fromAlpha to opaque. */
    public static void fadeIn(View view, Animator.AnimatorListener listener, float fromAlpha) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, 1f);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Fades the view out, then hides it. */
    public static void fadeOut(final View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
        animator.start();
    }

    /**
     * Grows the view out of rect (an on-screen origin), or shrinks it back into rect when reverse.
     * The view never scales below minScalePercent of its size; an empty rect scales about the
     * view's centre.
     */
    public static void animateFromRect(View view, Rect rect, int minScalePercent, long duration,
            boolean reverse) {
        float minScale = minScalePercent / 100f;
        float scaleX = minScale;
        float scaleY = minScale;
        if (!rect.isEmpty() && view.getWidth() > 0 && view.getHeight() > 0) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            view.setPivotX(rect.centerX() - location[0]);
            view.setPivotY(rect.centerY() - location[1]);
            scaleX = Math.max(minScale, (float) rect.width() / view.getWidth());
            scaleY = Math.max(minScale, (float) rect.height() / view.getHeight());
        } else {
            view.setPivotX(view.getWidth() / 2f);
            view.setPivotY(view.getHeight() / 2f);
        }
        if (!reverse) {
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
            view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
        } else {
            view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
        }
    }
}

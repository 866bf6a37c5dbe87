package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/** Short show, hide and reveal animations for whole views. Durations are in milliseconds. */
public final class ViewAnimator {
    public static final Interpolator interpolator = new DecelerateInterpolator();
    public static final Interpolator TRANSLATION_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private ViewAnimator() {
    }

    public static void fadeIn(View view, long duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setListener(null).start();
    }

    /** Fades the view in over 300 ms from the given alpha, telling the listener (which may be null). */
    public static void fadeIn(View view, Animator.AnimatorListener listener, float fromAlpha) {
        view.setAlpha(fromAlpha);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300).setListener(listener).start();
    }

    /** Fades the view out and then removes it from the layout. */
    public static void fadeOut(final View view, long duration) {
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        }).start();
    }

    /** Slides the view up into place from a fraction of its height below, fading it in. */
    public static void slideIn(final View view, final float heightFraction, final Animator.AnimatorListener listener,
                               final long duration) {
        view.setVisibility(View.VISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setTranslationY(view.getHeight() * heightFraction);
                view.setAlpha(0f);
                view.animate().translationY(0f).alpha(1f).setInterpolator(interpolator)
                        .setDuration(duration).setListener(listener).start();
            }
        });
    }

    /**
     * Grows the view out of the anchor rectangle (or shrinks it back into it when reverse is set),
     * scaling from the anchor's edge on the side the gravity names.
     */
    public static void animateReveal(View view, Rect anchorRect, int gravity, long duration, boolean reverse) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float pivotY = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                ? view.getHeight() : Math.max(0, anchorRect.bottom - location[1]);
        view.setPivotX(anchorRect.isEmpty() ? view.getWidth() / 2f : anchorRect.centerX() - location[0]);
        view.setPivotY(pivotY);
        float startScale = reverse ? 1f : 0f;
        float endScale = reverse ? 0f : 1f;
        view.setVisibility(View.VISIBLE);
        view.setScaleY(startScale);
        view.setAlpha(reverse ? 1f : 0f);
        view.animate().scaleY(endScale).alpha(reverse ? 0f : 1f).setInterpolator(interpolator)
                .setDuration(duration).setListener(null).start();
    }

    /**
     * Moves the view out by the height of the visible rectangle, upwards for TOP gravity and
     * downwards otherwise; with hide set it is removed from the layout at the end.
     */
    public static void slideOut(final View view, Rect visibleRect, int gravity, long duration, final boolean hide) {
        int distance = visibleRect.isEmpty() ? view.getHeight() : visibleRect.height();
        float target = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? -distance : distance;
        view.animate().translationY(target).setInterpolator(TRANSLATION_INTERPOLATOR).setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (hide) {
                            view.setVisibility(View.GONE);
                        }
                        view.setTranslationY(0f);
                    }
                }).start();
    }

    public static void hideAfterDelay(final View view, long delay) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, delay);
    }
}

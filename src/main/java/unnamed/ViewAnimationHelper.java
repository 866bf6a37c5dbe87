package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Entry animations for a screen's views. Each helper does nothing for a null view.
 */
public final class ViewAnimationHelper {

    private ViewAnimationHelper() {
    }

    /** Shows the view and fades it from transparent to opaque over the given milliseconds. */
    public static void fadeIn(View view, long duration) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).setListener(null).start();
    }

    /**
     * Shows the view and slides it up into place from the given fraction of its height below,
     * fading it in; the listener, when given, hears the animation's end.
     */
    public static void slideIn(View view, float heightFraction, Animator.AnimatorListener listener, long duration) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.post(() -> {
            view.setTranslationY(view.getHeight() * heightFraction);
            view.animate().translationY(0f).alpha(1f).setDuration(duration).setListener(listener).start();
        });
    }
}

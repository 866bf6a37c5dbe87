package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;

/**
 * Slides a view in from, or out to, one of its edges, named by a Gravity constant (LEFT, RIGHT,
 * TOP or BOTTOM). Sliding out hides the view at the end; sliding in shows it first.
 */
public class ViewSlideAnimator extends ValueAnimator {

    public ViewSlideAnimator(final View view, final int edge, final boolean slideOut) {
        setFloatValues(slideOut ? 0f : 1f, slideOut ? 1f : 0f);
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                switch (edge) {
                    case Gravity.LEFT:
                        view.setTranslationX(-view.getWidth() * fraction);
                        break;
                    case Gravity.RIGHT:
                        view.setTranslationX(view.getWidth() * fraction);
                        break;
                    case Gravity.TOP:
                        view.setTranslationY(-view.getHeight() * fraction);
                        break;
                    default:
                        view.setTranslationY(view.getHeight() * fraction);
                        break;
                }
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (slideOut) {
                    view.setVisibility(View.GONE);
                    view.setTranslationX(0f);
                    view.setTranslationY(0f);
                }
            }
        });
    }
}

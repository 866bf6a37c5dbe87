/*
 * Animates a background between two widths while changing its colors and moving its view. Callers
 * set the widths, offset, colors, alphas, translations and duration, then call playAnimation. A
 * ValueAnimator updates the fill drawable's bounds every frame, and an ObjectAnimator changes the
 * AnimatedBackground's fill color, border color and fill alpha. Two more ObjectAnimators move the
 * target on each axis. All four run together in one AnimatorSet with a shared duration. The bounds
 * listener reads fromValue, toValue and offset on every frame, so these should stay fixed while
 * the animation plays.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ExpandAnimator {

    /**
     * Start and end of the animated width. Whichever is larger decides whether the update listener
     * treats the change as a collapse or an expansion.
     */
    public int fromValue;
    public int toValue;

    /**
     * Inset applied to every edge of the fill. It grows from 0 to offset on collapse and shrinks
     * from offset to 0 on expansion.
     */
    public float offset;

    public View target;

    public AnimatedBackground drawableTarget;

    public CompletionCallback listener;

    /**
     * Stays 0 if never set, and is applied to the whole set, replacing each child animator's own
     * duration.
     */
    public int duration;

    /**
     * Colors and alphas that are never set stay 0 and are animated from or to that value.
     */
    public int startColor;
    public int endColor;
    public int startBorderColor;
    public int endBorderColor;
    public float startAlpha;
    public float endAlpha;

    public float startTranslationY;
    public float endTranslationY;

    public float startTranslationX;
    public float endTranslationX;

    public ExpandAnimator(View target, AnimatedBackground drawableTarget) {
        this.target = target;
        this.drawableTarget = drawableTarget;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setStartAlpha(float alpha) {
        this.startAlpha = alpha;
    }

    public void setStartBorderColor(int startBorderColor) {
        this.startBorderColor = startBorderColor;
    }

    public void setFromValue(int fromValue) {
        this.fromValue = fromValue;
    }

    public void setListener(CompletionCallback listener) {
        this.listener = listener;
    }

    public void setOffset(float centerOffset) {
        this.offset = centerOffset;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setEndAlpha(float alpha) {
        this.endAlpha = alpha;
    }

    public void setEndBorderColor(int endBorderColor) {
        this.endBorderColor = endBorderColor;
    }

    public void setToValue(int toValue) {
        this.toValue = toValue;
    }

    public void setTranslationX(float startValue, float endValue){
        this.startTranslationX = startValue;
        this.endTranslationX = endValue;
    }

    public void setTranslationY(float startValue, float endValue){
        this.startTranslationY = startValue;
        this.endTranslationY = endValue;
    }

    public void playAnimation(){

        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue, toValue);
        final GradientDrawable fillDrawable = drawableTarget.getFillDrawable();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                int start;
                int end;
                float newValue;
                    /*
                    In Case the parent is getting collapsed container horizontal position must be changed
                     */
                if(fromValue > toValue) {
                    // Collapse keeps the fill centered within the fromValue width. For example,
                    // with fromValue 400 and value 200, start is 100 and end is 300, so a fill 200
                    // wide sits in the middle.
                    start = (fromValue - value)/2;
                    end = fromValue - start;
                    // The inset grows with the fraction, so when the animation ends every edge is
                    // pulled in by offset.
                    newValue = offset * animation.getAnimatedFraction();
                } else {
                    // Expansion centers the fill within the toValue width instead. With toValue
                    // 400 and value 100, start is 150 and end is 250.
                    start = (toValue - value)/2;
                    end = toValue - start;
                    newValue = offset -offset * animation.getAnimatedFraction();
                }


                // Truncating to int drops fractional pixels, so the inset moves in whole-pixel
                // steps.
                int newValueInt = (int) newValue;
                // Every edge is inset by the same amount, and the height is read from target on
                // every frame.
                fillDrawable.setBounds(start + newValueInt, newValueInt, end -newValueInt, target.getHeight() - newValueInt);

            }
        });

        // ArgbEvaluator blends each color channel separately. Plain int interpolation would blend
        // the packed values as numbers and pass through unrelated colors.
        PropertyValuesHolder colorProperty = PropertyValuesHolder.ofInt(AnimatedBackground.FILL_COLOR,startColor, endColor);
        colorProperty.setEvaluator(new ArgbEvaluator());
        PropertyValuesHolder colorBorderProperty = PropertyValuesHolder.ofInt(AnimatedBackground.BORDER_COLOR, startBorderColor, endBorderColor);
        colorBorderProperty.setEvaluator(new ArgbEvaluator());
        PropertyValuesHolder alphaProperty = PropertyValuesHolder.ofFloat(AnimatedBackground.FILL_ALPHA, startAlpha, endAlpha);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y,
                startTranslationY, endTranslationY);

        ObjectAnimator translationX = ObjectAnimator.ofFloat(target, View.TRANSLATION_X,
                startTranslationX, endTranslationX);
        // Only the vertical move uses ViewAnimator's interpolator; the horizontal move keeps its
        // default.
        translationY.setInterpolator(ViewAnimator.TRANSLATION_INTERPOLATOR);
        // The FILL_COLOR, BORDER_COLOR and FILL_ALPHA keys choose what is animated on
        // drawableTarget.
        ObjectAnimator drawableAnimator = ObjectAnimator.ofPropertyValuesHolder(drawableTarget, colorBorderProperty, colorProperty, alphaProperty);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.playTogether(valueAnimator, drawableAnimator, translationY, translationX);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // Animator also calls onAnimationEnd after a cancel, so the callback fires whether
                // the set finishes or is cancelled.
                if(listener != null){
                    listener.onComplete();
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
        set.start();
    }
}

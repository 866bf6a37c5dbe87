/*
 * Shows an icon glyph as text. The constructor applies the icon typeface. setIcon turns an OyoIcon
 * into a string resource and uses the right-to-left variant when the layout runs right-to-left and
 * the icon has one. onRtlPropertiesChanged updates the rtl flag and then re-applies the last icon,
 * so a direction change swaps the glyph. setTextColorAnimated fades the text color from the
 * current color to a target, using one animator field and one cached update listener that reads
 * values back through that field.
 */
package com.lormevan.consumer.ui.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.lormevan.consumer.api.model.OyoIcon;

import unnamed.FontManager;
import unnamed.ResourceUtils;

public class IconView  extends BaseTextView {
    public OyoIcon icon;

    public boolean rtl;

    public int animationDuration = 200;

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyIconTypeface();
    }

    public final void applyIconTypeface() {
        setTypeface(FontManager.getIconTypeface());
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);

        // Layout direction only exists from API 17 on, so on older devices rtl stays false and the
        // icon always uses iconId.
        rtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && layoutDirection == LAYOUT_DIRECTION_RTL;

        // The icon stored by setIcon is set again here so the text picks up the new direction.
        if (this.icon != null) {
            setIcon(this.icon);
        }
    }

    public void setIcon(OyoIcon icon) {
        // A null icon is ignored, so the view keeps the previous icon and text.
        if (icon == null) {
            return;
        }

        this.icon = icon;

        // An rtlIconId of 0 means no RTL variant. For example, with rtl true and rtlIconId 0, the
        // text comes from iconId.
        setText(ResourceUtils.getString((rtl && icon.rtlIconId != 0) ? icon.rtlIconId : icon.iconId));
    }

    public ValueAnimator animator;
    public Interpolator interpolator = new DecelerateInterpolator();

    public void setTextColorAnimated(int targetColor) {

        Integer currentColor = this.getCurrentTextColor();

        // Cancelling a running animation keeps two animators from competing. Because the start
        // color is read first, the new fade begins from the color shown mid-fade.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        animator = ValueAnimator.ofObject(new ArgbEvaluator(),
                currentColor,
                targetColor);

        animator.setDuration(animationDuration);
        animator.setInterpolator(interpolator);

        // The shared listener reads the animator field rather than its argument. Since the field
        // is replaced before start(), updates always apply the newest animator's value.
        animator.addUpdateListener(getAnimatorUpdateListener());
        animator.start();
    }

    public ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    ValueAnimator.AnimatorUpdateListener getAnimatorUpdateListener() {
        // The listener is built once and then attached to each new animator.
        if (animatorUpdateListener == null) {
            this.animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setTextColor((int) getAnimator(IconView.this).getAnimatedValue());
                }
            };
        }
        return animatorUpdateListener;
    }

    public static ValueAnimator getAnimator(IconView view) {
       return view.animator;
    }
}

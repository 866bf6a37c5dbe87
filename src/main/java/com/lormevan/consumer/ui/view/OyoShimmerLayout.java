package com.lormevan.consumer.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * Decorated frame layout that sweeps a light band across its children while the shimmer runs: the band is
 * maskWidth of the view's width, in shimmerColor, and crosses once every animation duration, repeating.
 */
public class OyoShimmerLayout extends OyoFrameLayout {

    public int shimmerColor = 0x4DFFFFFF;
    public int animationDuration = 1500;
    public float maskWidth = 0.5f;
    public float progress;
    public ValueAnimator animator;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OyoShimmerLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public OyoShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setShimmerAnimationDuration(int duration) {
        animationDuration = duration;
        if (isShimmerRunning()) {
            stopShimmer();
            startShimmer();
        }
    }

    public void setShimmerColor(int color) {
        shimmerColor = color;
        invalidate();
    }

    public void setMaskWidth(float width) {
        maskWidth = width;
        invalidate();
    }

    /** Sets the ripple and border sides of the decoration and fills the background with the colour. */
    public void setupBackground(boolean rippleEnabled, int color, int borderSides) {
        setBackgroundColor(color);
        getViewDecoration().setRippleEnabled(rippleEnabled);
        getViewDecoration().setBorderSides(borderSides);
    }

    public boolean isShimmerRunning() {
        return animator != null && animator.isRunning();
    }

    public void startShimmer() {
        if (isShimmerRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    public void startShimmerAnimation() {
        startShimmer();
    }

    public void start() {
        startShimmer();
    }

    public void stop() {
        stopShimmer();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        if (animator == null || width == 0) {
            return;
        }
        float band = width * maskWidth;
        float left = -band + (width + band) * progress;
        int clear = shimmerColor & 0x00FFFFFF;
        maskPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{clear, shimmerColor, clear}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), maskPaint);
    }

    @Override
    public void onDetachedFromWindow() {
        stopShimmer();
        super.onDetachedFromWindow();
    }
}

/*
 * Draws a horizontal rounded bar: a full-length track in the unfilled colour, with a filled
 * segment over it whose length is the progress (0–100) scaled to the view width. updateProgress
 * brings a value onto that scale, derives an animation duration from it, and then either redraws
 * at once or starts a ValueAnimator that sweeps progressFraction from 0 to 1. Each animation frame
 * reports progress to the optional listener and invalidates, and onDraw multiplies the filled
 * length by progressFraction.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;

import unnamed.DrawableUtils;

public class ProgressIndicator extends View {
    /**
     * Called from animation frames; onAnimationComplete comes after the onProgressChanged call for
     * the frame where the fraction is exactly 1.
     */
    public interface ProgressListener {
        void onProgressChanged(long millis, int progress);

        void onAnimationComplete();
    }

    public ProgressListener progressListener;
    public Paint paint;
    public int filledColor;
    public int unfilledColor;
    public int progress;
    public long animationDuration;
    public boolean animationEnabled = true;
    public float progressFraction = 0;
    /**
     * These bounds are static, so changing them affects every instance.
     */
    public static int maxProgress = 100;
    public static int minProgress = 0;
    public ValueAnimator animator;

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * The animator and its listener are built only on first use and then reused. Cancelling before
     * setDuration and start restarts the sweep with the newly derived duration. For example, with
     * a 750 ms duration and progress 75, a frame at fraction 0.5 reports 375 ms and 37.
     */
    public final void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progressFraction = (Float) animation.getAnimatedValue();
                    if (progressListener != null) {
                        progressListener.onProgressChanged((long) (progressFraction * animationDuration),
                                (int) (progressFraction * progress));
                    }
                    invalidate();
                    if (progressFraction == 1 && progressListener != null) {
                        progressListener.onAnimationComplete();
                    }
                }
            });
        }

        animator.cancel();
        animator.setDuration(animationDuration);
        animator.start();
    }

    /**
     * Gives the filled length before animation scaling; for example, width 200 at progress 75
     * gives 150 pixels.
     */
    private int getProgressWidth() {
        return (getWidth() * progress / maxProgress);
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        filledColor = ContextCompat.getColor(getContext(), R.color.red);
        unfilledColor = ContextCompat.getColor(getContext(), R.color.black_with_opacity_4);
    }

    public void setColor(int color) {
        this.filledColor = color;
    }

    public void setAnimationDuration(long millis) {
        this.animationDuration = millis;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setProgress(int percentage) {
        updateProgress(percentage, maxProgress, false);
    }

    /**
     * Rescales to the 0–100 scale before clamping; updateProgress(3, 4, false) stores 75 and sets
     * a 750 ms duration.
     */
    public void updateProgress(int progress, int max, boolean animate) {
        progress = (progress * maxProgress) / max;
        if (progress < minProgress) {
            this.progress = minProgress;
        } else if (progress > maxProgress) {
            this.progress = maxProgress;
        } else {
            this.progress = progress;
        }
        // Duration is derived from the percentage, floored at the minimum
        animationDuration = 1000 * Math.max(minProgress, progress) / maxProgress;
        if (animate) {
            progressFraction = 0;
            startAnimation();
        } else {
            progressFraction = 1;
            invalidate();
        }
    }

    public void setUnFilledColor(int color) {
        this.unfilledColor = color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke width equals the inner height, so the round caps stick out half that height
        // past each endpoint, which is why the track is inset by height/2.
        int height = (getHeight() - getPaddingTop() - getPaddingBottom());
        paint.setStrokeWidth(height);
        int progress = (int) (progressFraction * getProgressWidth());
        int startAt = getPaddingLeft() + height / 2;
        int y = getHeight() / 2;
        // Stops the filled segment from running past the track's right end.
        if (progress >= getWidth() - (getPaddingRight() + height / 2)) {
            progress = getWidth() - (getPaddingRight() + height / 2);
        }
        paint.setColor(unfilledColor);
        canvas.drawLine(startAt, y, getWidth() - (getPaddingRight() + height / 2), y, paint);
        // Tests the stored progress rather than the animated length, so nothing is filled at 0.
        if (this.progress > 0) {
            paint.setColor(filledColor);
            canvas.drawLine(startAt, y, progress, y, paint);
        }
    }
}

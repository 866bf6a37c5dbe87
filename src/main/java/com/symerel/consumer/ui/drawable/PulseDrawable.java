/*
 * Draws a circle outline that repeatedly expands from the centre of its bounds to the largest
 * radius that fits, fading out as it grows. A ValueAnimator loops from 0 to 1 every 1400 ms and
 * writes the radius and alpha into shared fields. draw reads those fields, and while started it
 * invalidates itself on each frame so the new values appear. onBoundsChange must run before start
 * so the maximum radius is known.
 */
package com.symerel.consumer.ui.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.animation.DecelerateInterpolator;

import com.symerel.consumer.utils.Utils;

public class PulseDrawable extends Drawable implements Animatable {

    private boolean started;
    private int color = Color.RED;
    private ValueAnimator animator;
    /**
     * maxRadius, radiusRange and currentRadius are written by onBoundsChange and the animator
     * listener and read by draw.
     */
    int maxRadius;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int radiusRange;
    int currentRadius;

    public PulseDrawable() {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.dpToPx(1f));

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float proxyVal = (float) animation.getAnimatedValue();
                // Since radiusRange equals maxRadius, the radius is maxRadius * value. With 200 by
                // 100 bounds, maxRadius is 50, so value 0.5 gives radius 25 and alpha 127.
                currentRadius = (int) (maxRadius - (radiusRange) * (1 - proxyVal));
                paint.setAlpha((int) (255 * (1 - proxyVal)));
            }
        });
        // The pulse restarts from radius 0 and full opacity on each repeat.
        animator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The centre comes from the centre of the bounds, including their left and top
        // offsets.
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), currentRadius, paint);
        // The listener does not invalidate, so this self-invalidation is what keeps frames coming
        // while started.
        if (started) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        // not supported
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // not supported
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Half the shorter side, so the circle fits within the bounds; null bounds give 0.
        maxRadius = bounds != null ? Math.min(bounds.width(), bounds.height()) / 2 : 0;
        radiusRange = maxRadius;
    }

    @Override
    public void start() {
        started = true;
        animator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        animator.cancel();
        started = false;
        // The alpha keeps its last animated value, so the radius-1 circle may be faint or
        // invisible.
        currentRadius = 1;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}

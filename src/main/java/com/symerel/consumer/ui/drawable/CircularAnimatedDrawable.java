/*
 * Draws an indeterminate circular spinner: an arc that grows and shrinks while the whole arc
 * rotates, optionally over a full background ring. The animation has no timer; each draw call
 * computes the next frame's angles and then invalidates itself, so the spinner advances one step
 * per redraw for as long as running is true. Angles drawn in one frame are the ones computed at
 * the end of the previous draw. start and stop only toggle that loop, and bounds set through
 * onBoundsChange give the arc rectangle inset by the stroke.
 */
package com.symerel.consumer.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class CircularAnimatedDrawable extends Drawable implements Animatable {

    private static final Interpolator linearInterpolator = new LinearInterpolator();
    private static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();

    // Fixed sweep angle for the spinner
    private static final float SWEEP_ANGLE = 80;

    /**
     * Bounds inset by half the stroke width, so the stroke is not clipped at the edges.
     */
    private final RectF arcBounds = new RectF();
    private Paint paint;
    private float rotationOffset;
    private float baseRotation;
    private float sweepAngle;

    private boolean growing = true;
    private int frameCount;
    private float progress;
    private float sweepScale;
    private boolean running;
    private float strokeWidth;
    private boolean hasBackground;

    private Paint backgroundPaint;

    public CircularAnimatedDrawable(int color, float strokeWidth) {
        this(color, strokeWidth, 0);
    }

    public CircularAnimatedDrawable(int color, float strokeWidth, int backgroundColor) {
        this.strokeWidth = strokeWidth;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);

        if (backgroundColor != 0) {
            hasBackground = true;
            backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setStrokeWidth(this.strokeWidth);
            backgroundPaint.setColor(backgroundColor);
        }
    }

    /**
     * Every switch back to growing moves the start angle forward by 100 degrees (mod 360), so each
     * grow cycle begins somewhere new.
     */
    private void toggleDirection() {
        growing = !growing;
        if (growing) {
            rotationOffset = (rotationOffset + 100) % 360;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        float START_ANGLE = baseRotation - rotationOffset;
        float SWEEP_ANGLE = this.sweepAngle;
        float startAngle, sweepAngle;

        // While shrinking, the start follows the moving end and the sweep is what remains of the
        // circle. For example, with a computed sweep of 115 the drawn sweep is 360 - 115 - 80 =
        // 165.
        if (!growing) {
            startAngle = START_ANGLE + SWEEP_ANGLE;
            sweepAngle = 360 - SWEEP_ANGLE - CircularAnimatedDrawable.SWEEP_ANGLE;
        } else {
            startAngle = START_ANGLE;
            // While growing, the drawn sweep adds the extra 80 * (sweepScale - 1); at progress 1
            // sweepScale is 2 and the computed sweep is 200, so 280 degrees are drawn.
            sweepAngle = SWEEP_ANGLE + (CircularAnimatedDrawable.SWEEP_ANGLE * (sweepScale - 1));
        }

        if (hasBackground) {
            canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() * 0.5f, backgroundPaint);
        }

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);

        if (running) {

            // 3485 is 85 * 41, the point where both frame sub-cycles line up again, so resetting
            // there keeps rotation and progress in step.
            if (frameCount == 3485) frameCount = 0;
            frameCount++;
            // (frame % 85) / 84 goes from 0 to 1, giving one full turn every 85 frames.
            baseRotation = linearInterpolator.getInterpolation((frameCount % 85) * 1.0f / 84) * 360;
            // Progress eases from 0 to 1 over each 41-frame cycle and returns to 0 when frameCount
            // is a multiple of 41.
            progress = fastOutSlowInInterpolator.getInterpolation((frameCount % 41) * 1.0f / 40);

            // At progress 0 the previous scale is kept. Otherwise growing moves the scale from
            // 1.25 up to 2, and shrinking moves it from 2 down to 1.25.
            if (progress != 0) {
                sweepScale = 2 - (growing ? 1 - progress : progress) * 0.75f;
            }
            this.sweepAngle = (360 - CircularAnimatedDrawable.SWEEP_ANGLE * sweepScale) * progress;
            // A zero sweep marks the end of a progress cycle: the direction flips and the extra
            // increment skips the zero frame.
            if (this.sweepAngle == 0) {
                toggleDirection();
                frameCount++;
            }

            invalidateSelf();
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // With bounds 0 to 100 and a stroke of 8, the arc spans 4.5 to 95.5; the extra half pixel
        // leaves room for anti-aliasing.
        arcBounds.left = bounds.left + strokeWidth / 2f + .5f;
        arcBounds.right = bounds.right - strokeWidth / 2f - .5f;
        arcBounds.top = bounds.top + strokeWidth / 2f + .5f;
        arcBounds.bottom = bounds.bottom - strokeWidth / 2f - .5f;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Starts the spinner animation.
     */
    @Override
    public void start() {
        if (isRunning()) return;
        running = true;
        invalidateSelf();
    }

    /**
     * Stops the animation.
     */
    @Override
    public void stop() {
        if (!isRunning()) return;
        running = false;
        // Only the frame counter is reset; the angles and direction keep their last values until
        // the next run.
        frameCount = 0;
        invalidateSelf();
    }
}

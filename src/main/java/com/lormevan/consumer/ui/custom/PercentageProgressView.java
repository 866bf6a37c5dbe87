/*
 * Draws a circular progress ring: a faint full circle as the track, with a coloured arc over it
 * whose sweep is proportional to progress divided by maxProgress. onMeasure forces a square size
 * and computes the bounds that onDraw uses for both shapes. setProgress stores a new value and
 * triggers a redraw.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import unnamed.ResourceUtils;

/**
 * Circular progress bar view. Pass a value from 0 to maxProgress to show progress
 * along the circumference. This can be used to show ratings etc with one decimal
 * notation. For example you could pass 'maxProgress' 50 and 'progress' 35 to show
 * a rating of 3.5/5
 */
public class PercentageProgressView extends View {

    public int strokeWidth = AppUtils.dpToPx(2);
    public float progress = 0;
    public int minProgress = 0;
    public int maxProgress = 100;

    /**
     * Android measures angles clockwise from three o'clock, so -90 starts the arc at twelve
     * o'clock.
     */
    public int startAngle = -90;

    public Paint trackPaint;
    public Paint progressPaint;
    /**
     * Turned into a colour only in initPaints, during construction.
     */
    public int progressColorRes = R.color.button_positive;
    public RectF bounds;

    public PercentageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        bounds = new RectF();
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(ResourceUtils.getColor(R.color.black_with_opacity_10));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(ResourceUtils.getColor(progressColorRes));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(bounds, trackPaint);
        // Example: progress 35 with maxProgress 50 gives 360 * 35 / 50 = 252 degrees. Progress is
        // not clamped, so values above maxProgress produce sweeps over 360.
        float sweep = 360 * progress / maxProgress;
        canvas.drawArc(bounds, startAngle, sweep, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // constrain the view to a circle
        int desiredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int desiredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The smaller of the two measured sides is used for both, which keeps the ring circular.
        int desiredSize = Math.min(desiredHeight, desiredWidth);
        setMeasuredDimension(desiredSize, desiredSize);
        // Bounds are inset by half the stroke so the stroke, which is centred on the path, is not
        // clipped. For a 100px view with a 6px stroke the oval spans 3 to 97. Integer division
        // rounds the inset down for an odd stroke width.
        bounds.set(
                0 + strokeWidth / 2,
                0 + strokeWidth / 2,
                desiredSize - strokeWidth / 2,
                desiredSize - strokeWidth / 2
        );
    }

    public void setProgress(float newProgress) {
        this.progress = newProgress;
        // invalidate schedules onDraw so the new sweep appears.
        invalidate();
    }
}

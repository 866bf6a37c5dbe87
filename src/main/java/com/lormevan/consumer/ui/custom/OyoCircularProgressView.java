/*
 * Draws a square circular progress ring: a full track circle, a filled arc from the top for the
 * percentage in progress, an optional full background ring, and an optional inner circle shown at
 * 100. The constructor sets default colours, builds the paints, and then applies styled attributes
 * through the setters. onMeasure fixes the side length in size, onLayout derives the outer and
 * inner rectangles from it, and onDraw paints from those rectangles and the current fields.
 * Setters only update fields and paints. refresh either redraws or, when animate is set, runs a
 * ValueAnimator that grows the filled arc from 0 and the inner ring's stroke from 0 to strokeSize.
 */
package com.lormevan.consumer.ui.custom;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import unnamed.ResourceUtils;

public class OyoCircularProgressView extends View {

    /**
     * Side length in pixels, set in onMeasure and read by onLayout and the animation to place the
     * rectangles.
     */
    public int size;
    public int progress;
    /**
     * Arc percentage drawn while animate is true; it stays 0 until animateProgress runs, so an
     * animated view draws no filled arc before refresh.
     */
    public int animatedProgress;
    public boolean animate;


    public Paint trackPaint;
    public Paint filledPaint;
    public Paint innerPaint;
    public Paint progressBarBackgroundPaint;

    /**
     * Oval bounds inset by half the stroke so the whole stroke stays inside the view.
     */
    public RectF outerRect;
    public RectF innerRect;
    public boolean showInnerWhenFull;

    public int color;
    public int filledColor;
    public int innerFilledColor;
    public int progressBarBackgroundColor;
    public boolean showBackground;

    /**
     * Initialised before the constructor body runs, so initPaints uses 8 dp as the stroke width.
     */
    public int strokeSize = AppUtils.dpToPx(8);
    /**
     * Negates the sweep so the arc runs counterclockwise from the top.
     */
    public boolean reversed;

    /**
     * Holds the running animation so that a new animation or detaching can stop it.
     */
    private ValueAnimator progressAnimator;

    public OyoCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = 0;
        // Colours are set before initAttributes because initPaints copies them into the paints.
        color = ResourceUtils.getColor(R.color.referral_milestone_link_color);
        filledColor = ResourceUtils.getColor(R.color.button_positive);
        innerFilledColor = ResourceUtils.getColor(R.color.button_positive_border);
        progressBarBackgroundColor = ResourceUtils.getColor(R.color.button_positive_border);
        showBackground = false;
        reversed = false;
        initAttributes(context, attrs);
    }

    public void reverse() {
        reversed = true;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Paints must exist before the setters below, which write into them.
        initPaints();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OyoCircularProgressView);
            if (a != null) {
                try {
                    // Each default is the current field value, so an absent attribute leaves the
                    // constructor default in place.
                    setStrokeSize((int) a.getDimension(6, strokeSize));
                    setProgress(a.getInt(4, progress));
                    // When the colour read here differs from the current one, setColor also sets
                    // innerFilledColor to it, and that value becomes the default for the
                    // inner-colour read below.
                    setColor(a.getColor(1, color));
                    setFilledColor(a.getColor(2, filledColor));
                    setInnerFilledColor(a.getColor(3, innerFilledColor));
                    setAnimate(a.getBoolean(0, animate));
                    setShowInnerWhenFull(a.getBoolean(5, showInnerWhenFull));
                } finally {
                    // Recycled in finally so the TypedArray is returned even if a setter throws.
                    a.recycle();
                }
            }
        }
    }

    public final void initPaints() {
        outerRect = new RectF();
        innerRect = new RectF();

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(color);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeSize);

        filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        filledPaint.setColor(filledColor);
        filledPaint.setStyle(Paint.Style.STROKE);
        filledPaint.setStrokeWidth(strokeSize);

        progressBarBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressBarBackgroundPaint.setColor(progressBarBackgroundColor);
        progressBarBackgroundPaint.setStyle(Paint.Style.STROKE);
        progressBarBackgroundPaint.setStrokeWidth(strokeSize);

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setColor(innerFilledColor);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(strokeSize);
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void refresh() {
        // Setters do not redraw, so call refresh after changing progress or colours.
        if (animate) {
            animateProgress();
        } else {
            invalidate();
        }
    }

    public final void animateProgress() {
        // The property names only key the values inside this animator and are read back by name in
        // the listener.
        PropertyValuesHolder progressValuesHolder = PropertyValuesHolder.ofInt("PROPERTY_PROGRESS", 0, progress);
        PropertyValuesHolder widthValuesHolder = PropertyValuesHolder.ofInt("PROPERTY_WIDTH", AppUtils.dpToPx(0), strokeSize);

        // Cancelling the previous animator keeps two update listeners from writing
        // animatedProgress at once.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator valueAnimator = new ValueAnimator();
        progressAnimator = valueAnimator;
        valueAnimator.setValues(progressValuesHolder, widthValuesHolder);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        // Runs for 1250 ms with acceleration, so the arc starts slowly and speeds up.
        valueAnimator.setDuration(1250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedProgress = (int) animation.getAnimatedValue("PROPERTY_PROGRESS");
                int animatedWidth = (int) animation.getAnimatedValue("PROPERTY_WIDTH");
                innerPaint.setStrokeWidth(animatedWidth);
                // The inset is the track stroke plus half the growing stroke, so the inner
                // stroke's outer edge stays strokeSize in from the view edge. With strokeSize 24
                // px the final inset is 24 + 12 = 36, the same as onLayout's 12 + 24.
                innerRect.set(strokeSize + animatedWidth / 2, strokeSize + animatedWidth / 2,
                        size - (strokeSize + animatedWidth / 2), size - (strokeSize + animatedWidth / 2));
                invalidate();
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (progressAnimator != null) {
            // end jumps the animation to its final values, so the last frame is applied rather
            // than left partway.
            progressAnimator.end();
            progressAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track circle is drawn first, under every arc.
        canvas.drawOval(outerRect, trackPaint);
        float sweep;
        if (showBackground) {
            // Full-circle background ring, drawn over the track when showBackground is set.
            canvas.drawArc(outerRect, 0, 360, false, progressBarBackgroundPaint);
        }
        int direction = reversed ? -1 : 1;
        if (animate) {
            // Example: 25 percent gives 360 * 25 / 100 = 90 degrees, running clockwise from -90
            // (the top) to the right side; reversed gives -90 degrees, which runs the other way.
            sweep = direction * (360f * animatedProgress / 100);
            canvas.drawArc(outerRect, -90, sweep, false, filledPaint);
        } else {
            sweep = direction * (360f * progress / 100);
            if (showBackground) {
                canvas.drawArc(outerRect, -90, sweep, false, trackPaint);
            }
            canvas.drawArc(outerRect, -90, sweep, false, filledPaint);
        }
        // Checks progress, not animatedProgress, so in animated mode the inner circle appears from
        // the start of an animation to 100 while its stroke grows from 0.
        if (showInnerWhenFull && progress == 100) {
            canvas.drawOval(innerRect, innerPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses size from onMeasure. Example: size 200 with stroke 16 gives an outer oval from 8 to
        // 192 and an inner one from 24 to 176.
        int padding = strokeSize / 2;
        outerRect.set(padding, padding, size - padding, size - padding);
        innerRect.set(padding + strokeSize, padding + strokeSize, size - strokeSize - padding, size - strokeSize - padding);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Example: 300 by 200 available becomes a 200 by 200 view.
        size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    public void setAnimate(boolean animate) {
        // Equal values return early; none of these setters invalidates the view.
        if (this.animate == animate) {
            return;
        }
        this.animate = animate;
    }

    public void setColor(int color) {
        if (this.color == color) {
            return;
        }
        this.color = color;
        trackPaint.setColor(this.color);
        innerPaint.setColor(this.color);
        // This also overwrites the inner colour, so setInnerFilledColor must follow setColor to
        // keep a separate inner colour.
        this.innerFilledColor = this.color;
    }

    public void setFilledColor(int filledColor) {
        if (this.filledColor == filledColor) {
            return;
        }
        this.filledColor = filledColor;
        filledPaint.setColor(this.filledColor);
    }

    public void setInnerFilledColor(int innerFilledColor) {
        if (this.innerFilledColor == innerFilledColor) {
            return;
        }
        this.innerFilledColor = innerFilledColor;
        innerPaint.setColor(this.innerFilledColor);
    }

    public void setProgress(int progress) {
        if (this.progress == progress) {
            return;
        }
        // The value is not range-checked; onDraw treats it as a percentage of 360 degrees.
        this.progress = progress;
    }

    public void setProgressBarBackgroundColor(int progressBarBackgroundColor) {
        if (this.progressBarBackgroundColor == progressBarBackgroundColor) {
            return;
        }
        this.progressBarBackgroundColor = progressBarBackgroundColor;
        this.progressBarBackgroundPaint.setColor(this.progressBarBackgroundColor);
    }

    public void setShowInnerWhenFull(boolean showInnerWhenFull) {
        if (this.showInnerWhenFull == showInnerWhenFull) {
            return;
        }
        this.showInnerWhenFull = showInnerWhenFull;
    }

    public void setStrokeSize(int strokeSize) {
        if (this.strokeSize == strokeSize) {
            return;
        }
        // The rectangles are not recomputed until the next onLayout.
        this.strokeSize = strokeSize;
        trackPaint.setStrokeWidth(this.strokeSize);
        filledPaint.setStrokeWidth(this.strokeSize);
        innerPaint.setStrokeWidth(this.strokeSize);
        progressBarBackgroundPaint.setStrokeWidth(this.strokeSize);
    }
}

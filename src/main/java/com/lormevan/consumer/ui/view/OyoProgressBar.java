/*
 * Draws a ProgressDrawable spinner that starts as soon as the view is inflated. Styled attributes
 * set the drawable's colours, its stroke width and an optional fixed indicator size. onMeasure,
 * onSizeChanged and onDraw all branch on that size: either the drawable fills the padded content
 * area or a square of that size is centred. The view registers as the drawable's callback and
 * accepts it in verifyDrawable so animation frames redraw the view.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import unnamed.ProgressDrawable;
import unnamed.ViewUtils;

/**
 * A custom spinner view.
 *
 */
public class OyoProgressBar extends View {
    public ProgressDrawable progressDrawable;
    public int indicatorColor;
    public int backgroundColor;
    public float strokeWidth;
    /**
     * Side of the square indicator in pixels; 0, the default, makes the spinner fill the padded
     * content area.
     */
    public int indicatorSize;

    public OyoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Attributes must be read first because the drawable is built from the colours and stroke
        // width they set.
        readAttributes(context, attrs);
        progressDrawable = new ProgressDrawable(indicatorColor, strokeWidth,
                backgroundColor);
        // Lets the drawable's invalidations reach invalidateDrawable below.
        progressDrawable.setCallback(this);
        startSpinning();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.OyoProgressBar);
        if (array == null) return;
        try {
            indicatorColor = array.getColor(
                    1,
                    AppUtils.getCompatColor(context, R.color.colorPrimary));
            // Stroke width defaults to 2 dp, and the indicator colour to the app's primary colour.
            strokeWidth = array.getDimension(
                    3,
                    AppUtils.dpToPx(2f));
            indicatorSize = array.getDimensionPixelSize(
                    2, 0);
            // Background defaults to 0, a fully transparent colour int.
            backgroundColor = array.getColor(
                    0, 0);
        } finally {
            array.recycle();
        }
    }

    @SuppressWarnings("unused")
    public boolean isSpinning() {
        return progressDrawable.isRunning();
    }

    @SuppressWarnings("WeakerAccess")
    public void startSpinning() {
        progressDrawable.start();
    }

    @SuppressWarnings("unused")
    public void stopSpinning() {
        progressDrawable.stop();
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // Before Lollipop invalidation goes through ViewCompat.postInvalidateOnAnimation instead of the
        // platform method.
        if (AppUtils.isLollipopOrHigher()) {
            super.invalidateDrawable(drawable);
        } else {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Saved and restored so the translation does not leak into later drawing on the same
        // canvas.
        int saveCount = canvas.save();
        if (indicatorSize == 0) {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        } else {
            // Example: a 100 x 60 view with indicatorSize 40 translates by (30, 10), centring the
            // square and ignoring padding.
            int x = (getWidth() - indicatorSize) / 2;
            int y = (getHeight() - indicatorSize) / 2;
            canvas.translate(x, y);
        }
        progressDrawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: indicatorSize 48 with 8 px padding on each side wants 64 x 64; with no size it
        // wants only the suggested minimum. resolveSize then applies the parent's spec.
        int dw = (indicatorSize > 0)
                ? indicatorSize + getPaddingLeft() + getPaddingRight()
                : 0;
        int dh = (indicatorSize > 0)
                ? indicatorSize + getPaddingTop() + getPaddingBottom()
                : 0;
        dw = Math.max(getSuggestedMinimumWidth(), dw);
        dh = Math.max(getSuggestedMinimumHeight(), dh);
        setMeasuredDimension(resolveSize(dw, widthMeasureSpec),
                resolveSize(dh, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds start at 0,0 because onDraw already translates the canvas to the padding or
        // centring offset.
        int width = (indicatorSize <= 0)
                ? w - getPaddingLeft() - getPaddingRight()
                : indicatorSize;
        int height = (indicatorSize <= 0)
                ? h - getPaddingTop() - getPaddingBottom()
                : indicatorSize;
        progressDrawable.setBounds(0, 0, width, height);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Without this the platform would ignore the spinner's invalidation requests.
        return super.verifyDrawable(who) || progressDrawable == who;
    }

    // Names the callers use for the methods above.
    public void startLoading() { startSpinning(); }
    public void stopLoading() { stopSpinning(); }
    public void show() { startSpinning(); }
    public void hide() { stopSpinning(); }
}

/*
 * Draws a single horizontal line along the bottom edge of its bounds, as an underline whose colour
 * and thickness follow the drawable's state. The colour comes from a ColorStateList resolved
 * against the current state each time the state or colour changes. When thickOnState is set, the
 * stroke is 1.5 times thicker while the state includes pressed or focused. An optional linear
 * gradient shader is built lazily on the first draw, so the bounds must already be set by then.
 */
package com.symerel.consumer.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.StateSet;

import com.symerel.consumer.utils.Utils;

public class BottomLineDrawable extends Drawable {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Converted once at class load; the cast to int truncates, so if dpToPx gave 3 the thick width
     * would be 4 (4.5 truncated).
     */
    private static final int thinStrokeWidth = Utils.dpToPx(1f);
    private static final int thickStrokeWidth = (int) (thinStrokeWidth * 1.5f);

    private ColorStateList colorStateList;

    private boolean thickOnState;
    private int[] gradientColors;
    private float[] gradientPositions;
    private boolean shaderApplied;

    public BottomLineDrawable() {
        this(Color.RED, true);
    }

    public BottomLineDrawable(int color, boolean thickOnState) {
        // The paint starts thin; it only turns thick after a later state change or setThickOnState
        // call.
        paint.setStrokeWidth(thinStrokeWidth);
        setColor(color);
        this.thickOnState = thickOnState;
    }

    /**
     * Each single-attribute spec matches when the current state array contains that attribute, so
     * either pressed or focused selects the thick width.
     */
    private void updateStrokeWidth() {
        int width = thinStrokeWidth;
        if (thickOnState
            && (StateSet.stateSetMatches(new int[]{android.R.attr.state_pressed}, getState())
            || StateSet.stateSetMatches(new int[]{android.R.attr.state_focused}, getState()))) {
            width = thickStrokeWidth;
        }
        paint.setStrokeWidth(width);
    }

    /**
     * The shader is built only on the first call and spans the bounds passed then. With no
     * gradient colours the shader is cleared and the plain paint colour is used.
     */
    private void applyShader(Rect rect) {
        if (!shaderApplied) {
            shaderApplied = true;
            if (gradientColors != null && gradientColors.length > 0) {
                Shader gradient =
                    new LinearGradient(
                        rect.left,
                        rect.top,
                        rect.right,
                        rect.bottom,
                        gradientColors,
                        gradientPositions,
                        Shader.TileMode.CLAMP);
                paint.setShader(gradient);
            } else {
                paint.setShader(null);
            }
        }
    }

    private void updatePaintColor() {
        // The colour falls back to 0 (transparent) when no entry in the list matches the state.
        paint.setColor(colorStateList.getColorForState(getState(), 0));
        invalidateSelf();
    }

    public void setColor(int color) {
        colorStateList = ColorStateList.valueOf(color);
        updatePaintColor();
    }

    /**
     * Passing null keeps the previous list but still re-resolves the paint colour and redraws.
     */
    public void setColorStateList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            this.colorStateList = colorStateList;
        }
        updatePaintColor();
    }

    public void setThickOnState(boolean thickOnState) {
        this.thickOnState = thickOnState;
        updateStrokeWidth();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The line is centred half a stroke above the bottom so the whole stroke stays inside the
        // bounds: with bottom 100 and width 3 it sits at y 98.5 and covers 97 to 100.
        Rect bounds = getBounds();
        applyShader(bounds);
        canvas.drawLine(
            bounds.left,
            bounds.bottom - (paint.getStrokeWidth() / 2),
            bounds.right,
            bounds.bottom - (paint.getStrokeWidth() / 2),
            paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // no op
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // no op
    }

    @Override
    public int getOpacity() {
        // ColorStateList.isOpaque exists only from Lollipop, so the version check must run first;
        // on older releases the line reports TRANSLUCENT.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && colorStateList.isOpaque()
            ? PixelFormat.OPAQUE
            : PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    /**
     * Returns true when the colour or width may have changed so the framework redraws;
     * updatePaintColor already invalidates on its own.
     */
    @Override
    protected boolean onStateChange(int[] state) {
        boolean supported = false;
        if (colorStateList.isStateful()) {
            updatePaintColor();
            supported = true;
        }
        if (thickOnState) {
            updateStrokeWidth();
            invalidateSelf();
            supported = true;
        }
        return supported;
    }
}

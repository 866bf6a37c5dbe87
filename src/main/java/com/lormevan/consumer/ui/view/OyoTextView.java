/*
 * Extends the app's base text view with an optional dot beside the first text line and an optional
 * horizontal line through the vertical middle of every text line. Both come from XML attributes in
 * the constructors, or later from setDot and setUnderline, which store the state that onDraw
 * reads. Typeface requests are rerouted to FontManager by style. Ripple, stroke and fill settings
 * are forwarded to the decoration returned by getViewDecoration. A repeating ValueAnimator can
 * sweep a gradient shader over the text paint; it is cancelled on detach and started again on
 * reattach.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import unnamed.DecorationDrawable;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.ResourceUtils;

public class OyoTextView extends BaseTextView {
    /**
     * Zero means no dedicated dot colour, so initDotPaint draws the dot with the text paint
     * itself.
     */
    public int dotColor;
    public Paint dotPaint;
    public float dotSize;
    public float dotMargin;
    public boolean dotEnabled;
    public boolean customTypeface;
    public boolean rtl;
    public boolean underlined;
    public Paint linePaint;
    /**
     * Scratch rectangle that getLineBounds refills for each line in onDraw, so drawing allocates
     * no Rect.
     */
    public Rect lineBounds = new Rect();


    public OyoTextView(Context context) {
        super(context);
        init(context, null);
    }

    public OyoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OyoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attributeSet) {
        // Edit mode returns before reading attributes and setting text direction, so layout
        // previews show a plain text view.
        if (isInEditMode()) {
            return;
        }

        if (attributeSet != null) {
            readAttributes(context, attributeSet);
        }

        applyTextDirection();
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.OyoTextView);
        if (typedArray == null) {
            return;
        }

        try {
            // Attribute indices 17, 0, 1 and 2 feed setDot's enabled flag, colour, size and
            // margin. Each defaults to false or zero, so a view without them draws no dot.
            setDot(typedArray.getBoolean(17, false), typedArray.getColor(0, 0), typedArray.getDimension(1, 0), typedArray.getDimension(2, 0));
            // The line colour defaults to the current text colour, and its width defaults to one
            // unit converted by AppUtils.toPx.
            setUnderline(typedArray.getBoolean(22, false), typedArray.getColor(23, getCurrentTextColor()), typedArray.getDimension(24, AppUtils.toPx(1, isInEditMode())));

            boolean decorationEnabled = typedArray.getBoolean(18, false);
            // Only when this attribute is true is the background replaced by a DecorationDrawable.
            // It is tinted from the attribute or, if that is absent, from the bg_color_edit_text
            // colour list, and its ripple stays on unless the attribute turns it off.
            if (decorationEnabled) {
                DecorationDrawable decorationDrawable = new DecorationDrawable();
                ColorStateList tintColor = typedArray.getColorStateList(19);
                if (tintColor == null) {
                    tintColor = ContextCompat.getColorStateList(getContext(), R.color.bg_color_edit_text);
                }
                decorationDrawable.setTintList(tintColor);
                decorationDrawable.setRippleEnabled(typedArray.getBoolean(20, true));
                AppUtils.setViewBackground(this, decorationDrawable);
            }

        } finally {
            // Recycling in finally returns the TypedArray even when one of the setters throws.
            typedArray.recycle();
        }
    }

    private void applyTextDirection() {
        // Below API 17 the call is skipped and the view keeps its default text direction;
        // otherwise direction follows the system locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.setTextDirection(TEXT_DIRECTION_LOCALE);
        }
    }

    public final void initDotPaint() {
        // A non-zero colour gets its own anti-aliased Paint. Otherwise the TextView's own Paint
        // object is shared, so the dot follows the text colour and any shimmer shader set on it.
        if (dotColor != 0) {
            dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dotPaint.setColor(dotColor);
        } else {
            dotPaint = getPaint();
        }
    }

    public void applyDefaultStyle() {
        getViewDecoration().setRippleEnabled(true);
        // The values are handed to the ripple drawable as they are: corner radius -1, a 1 dp
        // stroke in black_with_opacity_6, and a ripple colour from ripple_lighter.
        getViewDecoration().getRippleDrawable().setShapeCornerRadius(-1);
        getViewDecoration().getRippleDrawable().setStrokeColor(ResourceUtils.getColor(R.color.black_with_opacity_6));
        getViewDecoration().getRippleDrawable().setStrokeWidth(AppUtils.dpToPx(1));
        getViewDecoration().getRippleDrawable().setRippleColor(ColorStateList.valueOf(ResourceUtils.getColor(R.color.ripple_lighter)));
    }

    /** The text fades in. */
    public void animateText() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(300L).start();
    }

    public void resetTypeface() {
        // Calls the superclass directly, skipping this class's setTypeface overrides, so
        // FontManager.boldTypeface is applied as it is and customTypeface is left unchanged.
        super.setTypeface(FontManager.boldTypeface);
    }

    public void setDot(boolean enabled, int dotColor, float dotSize, float dotMargin) {
        this.dotEnabled = enabled;
        // Disabling only clears the flag; colour, size, margin and paint stay as the last enabled
        // call left them.
        if (enabled) {
            this.dotColor = dotColor;
            this.dotSize = dotSize;
            this.dotMargin = dotMargin;
            initDotPaint();
        }
        this.invalidate();
    }

    /** Measures and draws again after the text changed, so the dot and underline follow it. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void enableDecoration() {
        getViewDecoration().setRippleEnabled(true);
    }

    /** Shows the text as a link: underlined in its own text colour. */
    public void applyLinkStyle() {
        setUnderline(true, getCurrentTextColor(), AppUtils.dpToPx(1));
    }

    public void applyDecoration() {
        // Skipped in edit mode; otherwise FontManager.applyTypeface receives the view itself.
        if (isInEditMode()) return;
        FontManager.applyTypeface(this);
    }

    public void setUnderline(boolean enabled, int lineColor, float lineWidth) {
        this.underlined = enabled;
        // As with setDot, disabling keeps linePaint, so setTextColor still recolours it
        // afterwards.
        if (underlined) {
            initLinePaint(lineColor, lineWidth);
        }
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        // The dot centre sits dotMargin + dotSize/2 from the left edge of the view, or the same
        // distance from the right edge when rtl; it ignores horizontal padding. Vertically it sits
        // at the middle of the first line. Example: margin 8, size 6, first line top 0 and height
        // 40, with top padding 10, give centre (11, 30) and radius 3.
        if (dotEnabled && canvas != null) {
            getLayout().getLineBounds(0, lineBounds);
            if (rtl) {
                canvas.drawCircle(getWidth() - (dotMargin + dotSize / 2), paddingTop + lineBounds.top + lineBounds.height() / 2, dotSize / 2, dotPaint);
            } else {
                canvas.drawCircle(dotMargin + dotSize / 2, paddingTop + lineBounds.top + lineBounds.height() / 2, dotSize / 2, dotPaint);
            }
        }
        if (underlined && linePaint != null) {
            // Each line is drawn across that line's bounds, shifted by the padding, at half the
            // line's height (integer division) rather than at its baseline.
            for (int i = 0; i < getLineCount(); i++) {
                getLayout().getLineBounds(i, lineBounds);
                canvas.drawLine(
                        lineBounds.left + paddingLeft,
                        lineBounds.top + lineBounds.height() / 2 + paddingTop,
                        lineBounds.right + paddingLeft,
                        lineBounds.top + lineBounds.height() / 2 + paddingTop,
                        linePaint);
            }
        }
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Below API 17 rtl is never set, so the dot stays on the left.
            this.rtl = layoutDirection == LAYOUT_DIRECTION_RTL;
        }
        super.onRtlPropertiesChanged(layoutDirection);
    }

    public final void initLinePaint(int color, float width) {
        // The Paint is created once and reused, so later calls only change its colour and width.
        if (linePaint == null) {
            linePaint = new Paint();
        }
        linePaint.setColor(color);
        linePaint.setStrokeWidth(width);
    }


    public void setDefaulOyoButtonStyle(int sheetColor) {
        applyDefaultStyle();
        getViewDecoration().getRippleDrawable().setFillColorInt(sheetColor);
    }

    public void setLineColor(int color) {
        Drawable background = getBackground();
        // Only a DecorationDrawable background, such as readAttributes installs, is recoloured.
        // The line paint is not touched, and any other background is ignored.
        if(background != null){
            if(background instanceof DecorationDrawable){
                ((DecorationDrawable)background).setColor(color);
            }
        }
    }

    @Override
    public void setSheetColor(int color) {
        getViewDecoration().getRippleDrawable().setFillColorInt(color);
    }

    public void setSheetCornerRadius(float cornerRadius) {
        getViewDecoration().getRippleDrawable().setShapeCornerRadius(cornerRadius);
    }

    public void setStrokeColor(int strokeColor) {
        getViewDecoration().getRippleDrawable().setStrokeColor(strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        getViewDecoration().getRippleDrawable().setStrokeWidth(strokeWidth);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // linePaint exists once setUnderline has been enabled at least once; from then on the line
        // follows every text colour change.
        if (linePaint == null) return;
        linePaint.setColor(color);
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (!isInEditMode()) {
            // Outside edit mode tf supplies only its style, or NORMAL when tf is null; the
            // two-argument override then picks the actual typeface.
            setTypeface(tf, tf == null ? Typeface.NORMAL : tf.getStyle());
        }
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // Outside edit mode tf is ignored and FontManager supplies the typeface for the style;
        // customTypeface is set either way.
        Typeface typeface = isInEditMode() ? tf : FontManager.getTypefaceForStyle(style);
        customTypeface = true;
        super.setTypeface(typeface);
    }

    public ValueAnimator shimmerAnimator;

    /**
     * Sweeps a faded band of the text colour across the text, over and over, while the text is a
     * placeholder; a running shimmer is left as it is.
     */
    public void startShimmer() {
        // Returning early keeps one running animator per view; a finished or cancelled one is
        // replaced by a new one.
        if (shimmerAnimator != null && shimmerAnimator.isRunning()) {
            return;
        }
        shimmerAnimator = ValueAnimator.ofFloat(0f, 1f);
        shimmerAnimator.setDuration(1500);
        shimmerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shimmerAnimator.addUpdateListener(animation -> {
            float width = getWidth();
            // The animated value 0..1 moves the band centre from -width/2 to 1.5 × width, so the
            // band enters and leaves fully outside the view. Example: width 200 at value 0.5 gives
            // centre 100 and a gradient from 50 to 150.
            float x = width * (2 * (float) animation.getAnimatedValue() - 0.5f);
            int color = getCurrentTextColor();
            // Alpha 0x4D of 0xFF is about 30 % opacity, which gives the dim middle of the band;
            // CLAMP keeps the full text colour on both sides of it.
            int faded = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0x4D);
            // Before layout the width is 0, so the shader is cleared instead of building an empty
            // gradient.
            getPaint().setShader(width == 0 ? null : new LinearGradient(x - width / 4, 0, x + width / 4, 0,
                    new int[]{color, faded, color}, null, Shader.TileMode.CLAMP));
            invalidate();
        });
        shimmerAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A shimmer cancelled on detach resumes here; a view that never started one is left alone.
        if (shimmerAnimator != null && !shimmerAnimator.isRunning()) {
            shimmerAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (shimmerAnimator != null) {
            // Cancelling keeps the animator object so onAttachedToWindow can restart it; the last
            // shader stays on the paint.
            shimmerAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

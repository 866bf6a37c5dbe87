/*
 * Extends the compat linear layout so that a lazily created ViewDecoration draws under, between
 * and over the normal content, sees touches first, follows hotspot and drawable-state changes, and
 * is accepted as a drawable callback target. Styled attributes supply a width-to-height ratio and
 * a flag that stops pressed and activated state from reaching children. A positive ratio turns the
 * measured width into an exact height. An optional list of child indexes suppresses the divider
 * before those children.
 */
package com.lormevan.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewOutlineProvider;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;

import java.util.List;

/**
 * A custom implementation of {@link LinearLayoutCompat} with
 * following additional features -
 * <ul>
 * <li>Uses {@link ViewDecoration} to draw borders, the sheet background
 * and the foreground.</li>
 * <li>Give ability to define its height corresponding to a fixed ratio
 * of its width.</li>
 * </ul>
 *
 */
public class OyoLinearLayout extends LinearLayoutCompat
        implements ViewDecoration.ViewDecorated {
    /**
     * Height multiplier applied to the measured width; zero or less leaves measuring entirely to
     * the superclass.
     */
    public float ratio;
    public int ratioDivisor;
    /**
     * Child indexes that get no divider before them; null means no child is excluded.
     */
    public List<Integer> mDividerExclusionList;

    /**
     * Stays null until getViewDecoration is first called, so always read it through that getter.
     */
    public ViewDecoration viewDecoration;
    /**
     * When true, pressed and activated state changes are not dispatched to children.
     */
    public boolean decorationDisabled;

    public OyoLinearLayout(Context context) {
        super(context);
        initDecoration(context, null, 0);
    }

    public OyoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDecoration(context, attrs, 0);
    }

    public OyoLinearLayout(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDecoration(context, attrs, defStyleAttr);
    }

    public OyoLinearLayout(Context context, float ratio, int ratioDivisor) {
        super(context);
        initDecoration(context, null, 0);
        // Assigned after initDecoration, which reads nothing here because attrs is null, so these
        // values are the ones used.
        this.ratio = ratio;
        this.ratioDivisor = ratioDivisor;
    }

    private void initDecoration(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        // In the layout editor nothing is read, so ratio stays 0 and the decoration is only
        // created bare when draw first asks for it.
        if (isInEditMode()) return;
        readAttributes(context, attrs, defStyleAttr);
        // The layout's own attributes are read before the decoration loads its attributes from the
        // same set and style.
        getViewDecoration().loadAttributes(attrs, defStyleAttr,
                getDefaultStyleResource());
    }

    private void readAttributes(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        // Without attributes ratio stays 0 and ratioDivisor stays 0; the zero ratio keeps
        // onMeasure from dividing.
        if (attrs == null) return;
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.View, defStyleAttr, 0);
        if (array == null) return;
        try {
            ratio = array.getFloat(36, 0);
            // Divisor defaults to 1, so a lone ratio attribute is used as the multiplier directly.
            ratioDivisor = array.getInt(11,
                    1);
            decorationDisabled = array.getBoolean(13, false);
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            array.recycle();
        }
    }

    /**
     * Default style resource passed to the decoration; 0 means none, and subclasses can override
     * it.
     */
    public int getDefaultStyleResource() {
        return 0;
    }

    /**
     * Children whose index is in the exclusion list get no divider before them.
     */
    @Override
    public boolean hasDividerBeforeChildAt(int index) {
        // contains autoboxes the int index, so entries match by value.
        if (mDividerExclusionList != null
                && mDividerExclusionList.contains(index)) {
            return false;
        }
        return super.hasDividerBeforeChildAt(index);
    }

    @Override
    public void dispatchSetActivated(boolean activated) {
        if (!decorationDisabled) {
            super.dispatchSetActivated(activated);
        }
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        if (!decorationDisabled) {
            super.dispatchSetPressed(pressed);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Decoration background goes under the layout and its children, the foreground over them.
        getViewDecoration().drawBackground(canvas);
        super.draw(canvas);
        getViewDecoration().drawForeground(canvas);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        // Forwarded after the platform update so the decoration uses the same touch point.
        getViewDecoration().setHotspot(x, y);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        getViewDecoration().updateDrawableState();
    }

    @Override
    public ViewDecoration getViewDecoration() {
        if (viewDecoration == null) {
            viewDecoration = new ViewDecoration(this);
        }
        return viewDecoration;
    }

    public int getVisibleSheetHeight() {
        // Example: a 200 px tall layout with a shape inset of 8 gives 192.
        return getHeight() - getViewDecoration().getRippleDrawable()
                .getShapeInset();
    }

    /**
     * Sets ripple enabled, ripple alpha and border sides in one call.
     */
    public void setDecorationParams(boolean enabled, int alpha, int sides) {
        getViewDecoration().setRippleEnabled(enabled);
        getViewDecoration().setRippleAlpha(alpha);
        getViewDecoration().setBorderSides(sides);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        getViewDecoration().jumpToCurrentState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs inside draw, so the loading indicator sits above the decoration background and
        // under the content, and the overlay above the content.
        getViewDecoration().drawLoadingIndicator(canvas);
        super.onDraw(canvas);
        getViewDecoration().drawOverlay(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 1080, ratio 9, divisor 16 gives (int) 9720.0 / 16 = 607 px. The width
            // comes from the spec size whatever its mode. ratioDivisor must be nonzero here, since
            // integer division by zero throws.
            int matchHeight = (int) (width * ratio) / ratioDivisor;
            int specHeight = MeasureSpec.makeMeasureSpec(matchHeight,
                    MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, specHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The decoration gets the new size so it can size its drawables.
        getViewDecoration().onLayout(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the decoration consumes an event, the layout's normal touch handling is skipped for
        // it.
        if (getViewDecoration().onTouchEvent(event)) return true;
        return super.onTouchEvent(event);
    }

    @Override
    @TargetApi(VERSION_CODES.LOLLIPOP)
    public void setBaseOutLineProvider(ViewOutlineProvider outlineProvider) {
        // Calls the platform setter directly, bypassing this class's override that hands providers
        // to the decoration.
        super.setOutlineProvider(outlineProvider);
    }

    /**
     * Convenience method to set the border color of the view.
     *
     * @param color The border color of the view.
     */
    public void setBorderColor(@ColorInt int color) {
        getViewDecoration().setBorderColor(color);
    }

    /**
     * Convenience method to set the border width of the view.
     *
     * @param width The border width of the view
     */
    @SuppressWarnings("unused")
    public void setBorderWidth(@Px int width) {
        getViewDecoration().setBorderWidth(width);
    }

    public void setDividerExclusionList(List<Integer> dividerExclusionList) {
        // Stored as given, not copied; null clears all exclusions.
        mDividerExclusionList = dividerExclusionList;
    }

    @Override
    public void setForeground(Drawable drawable) {
        // Handed to the decoration instead of the platform and painted by drawForeground in draw.
        getViewDecoration().setForeground(drawable);
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider outlineProvider) {
        // Use setBaseOutLineProvider to reach the platform setter instead.
        getViewDecoration().setOutlineProvider(outlineProvider);
    }

    /**
     * The argument is passed to setRippleAlpha, which sets it as the sheet's fill colour.
     */
    public void setSheetColor(int rippleColor) {
        getViewDecoration().setRippleAlpha(rippleColor);
    }

    public void setSheetRadius(float rippleRadius) {
        getViewDecoration().setRippleRadius(rippleRadius);
    }

    /**
     * Convenience method to set the shown border edges.
     *
     * @param sides A representative of the shown border edges.
     */
    public void setShowBorder(int sides) {
        getViewDecoration().setBorderSides(sides);
    }

    /**
     * Convenience method to set the stroke color of the view.
     *
     * @param color The stroke color of the view.
     */
    @SuppressWarnings("unused")
    public void setStrokeColor(@ColorInt int color) {
        // Same effect as setBorderColor.
        getViewDecoration().setBorderColor(color);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepts drawables the decoration owns, so their invalidate and schedule requests through
        // this view are honoured.
        return super.verifyDrawable(who)
                || getViewDecoration().isDecorationDrawable(who);
    }
}

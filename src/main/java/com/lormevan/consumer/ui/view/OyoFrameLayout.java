/*
 * A FrameLayout with ViewDecoration delegation for drawing, touch, drawable state, size and
 * outline. Its height can be set as width times sizeRatio divided by ratioDivisor, and a switch
 * can keep pressed and activated state from reaching children. The XML constructors read these
 * values and load the decoration's attributes. The programmatic constructors take the ratio
 * directly and skip attribute loading, so the decoration is created on first use with no
 * attributes loaded.
 */
package com.lormevan.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;

public class OyoFrameLayout extends FrameLayout implements ViewDecoration.ViewDecorated {

    public ViewDecoration viewDecoration;
    public float sizeRatio;
    /**
     * Integer divisor applied after the ratio; defaults to 1 from XML and must be non-zero
     * whenever sizeRatio is positive, or onMeasure divides by zero.
     */
    public int ratioDivisor;

    /**
     * When true, pressed and activated changes stop at this layout instead of reaching its
     * children.
     */
    public boolean ignoreStateDispatch;

    /**
     * Chains to the ratio constructor with ratio 0 and divisor 1, so no ratio applies and initView
     * never runs.
     */
    public OyoFrameLayout(Context context) {
        this(context, 0f, 1);
    }

    public OyoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1);
    }

    public OyoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Does not call initView, so no XML attributes are read and the decoration loads none.
     */
    public OyoFrameLayout(Context context, float ratio, int ratioDivisor) {
        super(context);
        this.sizeRatio = ratio;
        this.ratioDivisor = ratioDivisor;
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        readAttributes(context, attrs, defStyleAttr);
        getViewDecoration().loadAttributes(attrs, defStyleAttr, getDefaultStyleResource());
    }

    /**
     * Defines the default style resource ID.
     * Override this to use a different style resource.
     */
    public int getDefaultStyleResource() {
        return 0;
    }

    /**
     * Reads the ratio, divisor and dispatch switch from the View styleable; any attribute missing
     * from XML keeps the default given here.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.View, defStyleAttr, 0);
        if (array != null) {
            try {
                sizeRatio = array.getFloat(36, 0f);
                ratioDivisor = array.getInteger(11, 1);
                ignoreStateDispatch = array.getBoolean(13, false);
            } finally {
                array.recycle();
            }
        }
    }

    /**
     * Sets three decoration options in one call, each through the getter, so it works on instances
     * that never ran initView.
     */
    public void applyDecoration(boolean rippleEnabled, int rippleAlpha, int borderSides) {
        getViewDecoration().setRippleEnabled(rippleEnabled);
        getViewDecoration().setRippleAlpha(rippleAlpha);
        getViewDecoration().setBorderSides(borderSides);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        getViewDecoration().setHotspot(x, y);
    }

    /**
     * The decoration background is drawn before the frame's own draw pass and draw2 after it, so
     * draw2 lands above the children.
     */
    @Override
    public void draw(Canvas canvas) {
        getViewDecoration().drawBackground(canvas);
        super.draw(canvas);
        getViewDecoration().draw2(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        getViewDecoration().drawLoadingIndicator(canvas);
        super.onDraw(canvas);
        getViewDecoration().drawOverlay(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        getViewDecoration().onLayout(width, height, oldWidth, oldHeight);
    }

    /**
     * The cast applies to the product before the integer division, and the width spec's size is
     * used whatever its mode. For example, width 300, ratio 0.5 and divisor 2 give (int) 150 / 2 =
     * 75 as an EXACTLY height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (sizeRatio > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (MeasureSpec.getSize(widthMeasureSpec) * sizeRatio) / ratioDivisor, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || getViewDecoration().isDecorationDrawable(who);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        getViewDecoration().updateDrawableState();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        getViewDecoration().jumpToCurrentState();
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider provider) {
        getViewDecoration().setOutlineProvider(provider);
    }

    /**
     * A decoration that consumes the event ends the handling before FrameLayout sees it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(getViewDecoration().onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Lazy, so that calls from the superclass constructor or from instances built without initView
     * still get an instance.
     */
    @Override
    public ViewDecoration getViewDecoration() {
        if (viewDecoration == null) {
            viewDecoration = new ViewDecoration(this);
        }
        return viewDecoration;
    }

    public void setBorderColor(int color) {
        this.getViewDecoration().setBorderColor(color);
    }

    /**
     * Gives the decoration a direct path to View.setOutlineProvider, since setOutlineProvider
     * above is rerouted to the decoration.
     */
    @Override
    @TargetApi(21)
    public void setBaseOutLineProvider(ViewOutlineProvider outlineProvider) {
        super.setOutlineProvider(outlineProvider);
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        if (!ignoreStateDispatch) {
            super.dispatchSetPressed(pressed);
        }
    }

    @Override
    public void dispatchSetActivated(boolean activated) {
        if (!ignoreStateDispatch) {
            super.dispatchSetActivated(activated);
        }
    }

    /**
     * requestLayout makes the next measure use the new ratio; the divisor keeps its current value.
     */
    public void setSizeRatio(float ratio) {
        this.sizeRatio = ratio;
        requestLayout();
    }
}

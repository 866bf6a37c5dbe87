/*
 * A ConstraintLayout that hands its drawing, touch, drawable-state, size, foreground and outline
 * hooks to a lazily created ViewDecoration. It adds two options read from XML: a width-to-height
 * ratio applied in onMeasure, and a switch that stops pressed and activated state from reaching
 * children. Attributes are read once in the constructor and skipped in the layout editor. The
 * setters after that forward straight to the decoration and can be called at any time, because
 * every access goes through getViewDecoration.
 */
package com.lormevan.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;

public class OyoConstraintLayout extends ConstraintLayout implements ViewDecoration.ViewDecorated {

    /**
     * Height as a multiple of the measured width; zero or below leaves measuring to
     * ConstraintLayout unchanged.
     */
    public float sizeRatio;
    /**
     * When true, pressed and activated changes stop at this layout instead of being passed on to
     * the child views.
     */
    public boolean ignoreStateDispatch;
    public ViewDecoration viewDecoration;

    public OyoConstraintLayout(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public OyoConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public OyoConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * In the layout editor neither these attributes nor the decoration's attributes are loaded;
     * the decoration is still created on its first use through the getter.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode()) {
            return;
        }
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

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        // Reads from the shared View styleable with the caller's default style attribute, so both
        // fields keep their defaults when XML omits them; recycle in finally returns the array
        // even if a read throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.View, defStyleAttr, 0);
        if (array != null) {
            try {
                sizeRatio = array.getFloat(36, 0f);
                ignoreStateDispatch = array.getBoolean(13, false);
            } finally {
                array.recycle();
            }
        }
    }

    /**
     * Sets three decoration options in one call; each goes through the getter, so this works even
     * before anything else has created the decoration.
     */
    public void applyDecoration(boolean rippleEnabled, int rippleAlpha, int borderSides) {
        getViewDecoration().setRippleEnabled(rippleEnabled);
        getViewDecoration().setRippleAlpha(rippleAlpha);
        getViewDecoration().setBorderSides(borderSides);
    }

    public void setBorderColor(int color) {
        this.getViewDecoration().setBorderColor(color);
    }

    public void setBorderWidth(int width) {
        getViewDecoration().setBorderWidth(width);
    }

    public void setSheetRadius(float radius) {
        this.getViewDecoration().setRippleRadius(radius);
    }

    public void setSheetColor(int color) {
        this.getViewDecoration().setRippleAlpha(color);
    }

    public void setShowBorder(int showBorderSides) {
        this.getViewDecoration().setBorderSides(showBorderSides);
    }

    public void setRippleColor(ColorStateList color) {
        this.getViewDecoration().setRippleColor(color);
    }

    public void setShadowSize(float radius) {
        this.getViewDecoration().setRippleScale(radius);
    }

    public void setShadowColor(ColorStateList color) {
        this.getViewDecoration().setRippleBorderTint(color);
    }

    public void setStrokeColor(int color) {
        this.getViewDecoration().setBorderColor(color);
    }

    /**
     * Height minus the inset reported by the decoration's ripple drawable; for example, a 120 px
     * tall view with an inset of 8 gives 112.
     */
    public int getVisibleSheetHeight() {
        return getHeight() - this.getViewDecoration().getRippleDrawable().getShapeInset();
    }

    /**
     * Gives the decoration a direct path to View.setOutlineProvider, since setOutlineProvider
     * below is rerouted to the decoration instead.
     */
    @Override
    @TargetApi(21)
    public void setBaseOutLineProvider(ViewOutlineProvider outlineProvider) {
        super.setOutlineProvider(outlineProvider);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        getViewDecoration().setHotspot(x, y);
    }

    /**
     * The decoration background is painted before the view's own draw pass and draw2 after it, so
     * draw2 lands on top of the children and the foreground.
     */
    @Override
    public void draw(Canvas canvas) {
        getViewDecoration().drawBackground(canvas);
        super.draw(canvas);
        getViewDecoration().draw2(canvas);
    }

    /**
     * View.draw calls onDraw before dispatching to children, so both decoration layers drawn here
     * sit beneath the child views.
     */
    @Override
    public void onDraw(Canvas canvas) {
        getViewDecoration().drawLoadingIndicator(canvas);
        super.onDraw(canvas);
        getViewDecoration().drawOverlay(canvas);
    }

    /**
     * With a positive ratio the height becomes an exact size derived from the width spec's size,
     * whatever that spec's mode. For example, width 360 and ratio 0.5 give an EXACTLY spec of 180;
     * the cast truncates, so ratio 0.333 on width 100 gives 33.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.sizeRatio > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * sizeRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * requestLayout makes the new ratio take effect on the next measure pass.
     */
    public void setSizeRatio(float ratio) {
        this.sizeRatio = ratio;
        requestLayout();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        getViewDecoration().updateDrawableState();
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Also accepts the decoration's drawables, so their invalidations and scheduled animations
        // are honoured by this view.
        return super.verifyDrawable(who) || getViewDecoration().isDecorationDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        getViewDecoration().jumpToCurrentState();
    }

    /**
     * The foreground belongs to the decoration; super.setForeground is never called from here.
     */
    @Override
    public void setForeground(Drawable drawable) {
        getViewDecoration().setForeground(drawable);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        getViewDecoration().onLayout(width, height, oldWidth, oldHeight);
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider provider) {
        getViewDecoration().setOutlineProvider(provider);
    }

    /**
     * A decoration that consumes the event ends the handling, so the layout's own click and press
     * logic never sees that event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getViewDecoration().onTouchEvent(event)) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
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
     * Created on the first call rather than in the constructor, because overridden methods can run
     * from the superclass constructor; the field has no initializer, so an instance made then is
     * kept afterwards.
     */
    @Override
    public ViewDecoration getViewDecoration() {
        if (viewDecoration == null) {
            viewDecoration = new ViewDecoration(this);
        }
        return viewDecoration;
    }
}

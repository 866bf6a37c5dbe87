/*
 * Draws a single IconDrawable configured from styled attributes or setters, and forwards drawing,
 * touch, drawable-state and outline work to a lazily created ViewDecoration. Construction creates
 * the icon, then applies the attributes, then initializes the decoration. Every attribute setter
 * therefore already has an icon to update. Sizing follows the icon's mode. In FILL the icon bounds
 * stretch to the measured area minus padding. In WRAP, which any non-negative icon size switches
 * on, the view is sized from the icon's intrinsic size and the icon is centred. The measuredExact
 * field records whether the last measure settled the size, so icon setters can skip a relayout.
 */
package com.symerel.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lormevan.hotel.bizlibrary.R;

import unnamed.CollectionUtils;
import unnamed.IconDrawable;
import unnamed.ViewDecoration;

public class SimpleIconView extends View implements ViewDecoration.Host{
    /**
     * Created once by ensureIcon and never replaced. The view registers itself as the icon's
     * callback, so the icon's invalidations arrive in invalidateDrawable.
     */
    private IconDrawable icon;
    private ViewDecoration viewDecoration;

    public SimpleIconView(Context context) {
        super(context);
        init(null, 0);
    }

    public SimpleIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SimpleIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SimpleIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    /**
     * The order matters. ensureIcon must run before readAttributes because every setter it calls
     * uses icon without a null check. The decoration is initialized last, with the same
     * attributes.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        ensureIcon();
        readAttributes(getContext(), attrs, defStyleAttr);
        getViewDecoration().initAttributes(attrs, defStyleAttr, getDefaultStyleResource());
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Load attributes
        if (attrs == null) {
            // With no attributes (the code-only constructor) setIconSize is never called. The 20
            // dp default is not applied, and the icon keeps ensureIcon's mode.
            return;
        }
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.OyoTextView, defStyleAttr, 0);

        if (a != null) {
            try {
                setIcon(a.getString(R.styleable.OyoTextView_otv_icon));
                setIconColor(a.getColorStateList(R.styleable.OyoTextView_otv_icon_color));
                setStrokeColor(a.getColorStateList(R.styleable.OyoTextView_otv_icon_stroke_color));
                // Missing attributes fall back to a min size of 0 and an icon size of -1.
                // setIconSize maps -1 to 20 dp without changing the mode, while any value of 0 or
                // more switches the icon to WRAP.
                setMinSize(a.getDimension(R.styleable.OyoTextView_otv_min_size, 0));
                setIconSize(a.getDimension(R.styleable.OyoTextView_otv_icon_size, -1));
            } finally {
                // Recycled in finally, so the TypedArray is released even if a setter throws.
                a.recycle();
            }
        }
    }
    
    /**
     * Holds MeasureSpec.EXACTLY when the last onMeasure settled a size that icon content cannot
     * change, otherwise 0. It starts at 0, so setters called before the first measure still
     * request a layout.
     */
    int measuredExact = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int modeW = MeasureSpec.getMode(widthMeasureSpec);
        final int modeH = MeasureSpec.getMode(heightMeasureSpec);
        if (icon.getMode() == IconDrawable.Mode.FILL) {
          // When both dimensions are exact or neither is, the framework's default measurement is
          // used and the icon fills that size minus padding.
          if((modeW == MeasureSpec.EXACTLY && modeH == MeasureSpec.EXACTLY) || (modeW != MeasureSpec.EXACTLY && modeH != MeasureSpec.EXACTLY)) {
              super.onMeasure(widthMeasureSpec, heightMeasureSpec);
              setBoundsSize(getMeasuredWidth(), getMeasuredHeight());
          } else {
              // Only one dimension is exact here. The other starts as Integer.MAX_VALUE for the
              // bounds, unless it is AT_MOST, in which case its limit is used.
              final int w = modeW == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : Integer.MAX_VALUE;
              final int h = modeH == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : Integer.MAX_VALUE;
              if (modeW == MeasureSpec.EXACTLY) {
                  setBoundsSize(MeasureSpec.getSize(widthMeasureSpec),
                      modeH == MeasureSpec.AT_MOST ? MeasureSpec.getSize(heightMeasureSpec) : h);
                  // The width is fixed by the parent, and the height is the icon's intrinsic
                  // height after its bounds are set, plus vertical padding. For example, an exact
                  // width of 200, an AT_MOST height of 300 and 8 px padding on every side give
                  // bounds of 184 x 284, and a measured height of intrinsicHeight + 16.
                  setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                      icon.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom());
              } else if (modeH == MeasureSpec.EXACTLY) {
                  setBoundsSize(modeW == MeasureSpec.AT_MOST ? MeasureSpec.getSize(widthMeasureSpec) : w,
                      MeasureSpec.getSize(heightMeasureSpec));
                  setMeasuredDimension(icon.getIntrinsicWidth() + getPaddingLeft() + getPaddingRight(),
                      MeasureSpec.getSize(heightMeasureSpec));
              } else {
                  super.onMeasure(widthMeasureSpec, heightMeasureSpec);
              }
          }
          // After any FILL measure, setters that go through requestLayoutIfNeeded skip the
          // relayout.
          measuredExact = MeasureSpec.EXACTLY;
        } else {
            // WRAP path: the size is the intrinsic icon size plus padding, replaced by exact
            // specs, clamped by AT_MOST limits and finally raised to the suggested minimum.
            measuredExact = 0;
            final int minWidth = getSuggestedMinimumWidth();
            final int minHeight = getSuggestedMinimumHeight();
            final int iw = icon.getIntrinsicWidth();
            final int ih = icon.getIntrinsicHeight();
            // A positive intrinsic size marks the result as settled, and so do two exact specs.
            if ((iw > 0 && ih > 0)) {
                measuredExact = MeasureSpec.EXACTLY;
            }
            int width = iw + getPaddingLeft() + getPaddingRight();
            int height = ih + getPaddingTop() + getPaddingBottom();
            if (modeW == MeasureSpec.EXACTLY && modeH == MeasureSpec.EXACTLY) {
                measuredExact = MeasureSpec.EXACTLY;
            }

            if (modeW == MeasureSpec.EXACTLY) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            }
            if (modeH == MeasureSpec.EXACTLY) {
                height = MeasureSpec.getSize(heightMeasureSpec);
            }
            // Example: an intrinsic size of 24x24, 4 px padding, an AT_MOST width of 20 and an
            // UNSPECIFIED height give a width of min(32, 20) = 20 and a height of 32. Each is then
            // raised to the suggested minimum.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }

            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height,MeasureSpec.getSize(heightMeasureSpec));
            }

            setMeasuredDimension(MeasureSpec.makeMeasureSpec(Math.max(minWidth, width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(minHeight, height), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // FILL refits the bounds to the new size minus padding, which covers size changes that did
        // not come from this view's own measure.
        if (icon.getMode() == IconDrawable.Mode.FILL) {
            setBoundsSize(width, height);
        } else {
            icon.setBounds(getPaddingLeft() / 2 + (width - icon.getIntrinsicWidth()) / 2,
                getPaddingTop() / 2 + (height - icon.getIntrinsicHeight()) / 2,
                width - getPaddingRight(),
                height - getPaddingBottom());
        }
        // The decoration receives the same sizes after the icon is updated.
        getViewDecoration().onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        // The decoration gets hooks on both sides of the full draw here, and on both sides of the
        // content draw in onDraw.
        getViewDecoration().beforeDraw(canvas);
        super.draw(canvas);
        getViewDecoration().afterDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getViewDecoration().beforeOnDraw(canvas);
        // The canvas is saved so the translation below is undone before afterOnDraw, which leaves
        // the decoration an unshifted canvas.
        int save = canvas.save();
        if (icon.getMode() == IconDrawable.Mode.WRAP) {
            // l and t are the content width and height inside the padding, and the icon is centred
            // in them. For example, a width of 48, padding of 4 + 4 and an intrinsic width of 24
            // give an x offset of 4 + (40 - 24) / 2 = 12.
            final int l = getWidth() - getPaddingRight() - getPaddingLeft();
            final int t = getHeight() - getPaddingTop() - getPaddingBottom();
            canvas.translate(
                getPaddingLeft() + (l - icon.getIntrinsicWidth()) / 2,
                getPaddingTop() + (t - icon.getIntrinsicHeight()) / 2);
        } else {
            // FILL bounds start at 0,0 (see setBoundsSize), so shifting by the left and top
            // padding places them in the content area.
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }
        icon.draw(canvas);
        canvas.restoreToCount(save);
        getViewDecoration().afterOnDraw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the icon lets its invalidations and scheduled updates act on this view. The
        // decoration's drawables are accepted as well.
        return who == icon
                || super.verifyDrawable(who) || getViewDecoration().verifyDrawable(who);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A stateful icon (for example one with a ColorStateList) receives the view's pressed,
        // focused and other states here.
        if (icon.isStateful()) {
            icon.setState(getDrawableState());
        }
        getViewDecoration().drawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Sets the same current state on the icon as drawableStateChanged does, then lets the
        // decoration jump its own drawables.
        if (icon.isStateful()) {
            icon.setState(getDrawableState());
        }
        getViewDecoration().jumpDrawablesToCurrentState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The decoration sees each touch first. If it consumes the event, the default View
        // handling is skipped.
        if(getViewDecoration().onTouchEvent(event)){
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider provider) {
        // The outline provider goes to the decoration. setBaseOutLineProvider below is the path to
        // the framework's own setter.
        getViewDecoration().setOutlineProvider(provider);
    }

    @Override
    public ViewDecoration getViewDecoration() {
        if (viewDecoration == null) {
            // Created on first access and reused afterwards, so every hook works on one instance.
            viewDecoration = new ViewDecoration(this);
        }
        return viewDecoration;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setBaseOutLineProvider(ViewOutlineProvider provider) {
        super.setOutlineProvider(provider);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        getViewDecoration().drawableHotspotChanged(x, y);
    }

    private void setBoundsSize(int width, int height) {
        // Bounds start at 0,0 and are shrunk by the padding. No clamping is done, so padding
        // larger than the size gives a negative extent.
        icon.setBounds(0, 0, width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());
    }

    private void ensureIcon() {
        if (icon == null) {
            icon = new IconDrawable();
            // Without this callback the icon's invalidations would not reach invalidateDrawable.
            icon.setCallback(this);
            if (!isInEditMode()) {
                // In layout preview (edit mode) the icon keeps IconDrawable's default mode.
                // Elsewhere it starts as FILL.
                icon.setMode(IconDrawable.Mode.FILL);
            }
        }
    }

    // A layout pass is only needed when the last measure did not fix the size
    private void requestLayoutIfNeeded() {
        if (measuredExact != MeasureSpec.EXACTLY) super.requestLayout();
    }

    public int getDefaultStyleResource() {
        // Returns 0, so no default style resource is passed to the decoration.
        return 0;
    }

    public void setIcon(String input) {
        setIconAndRefresh(input, false);
    }

    public void setIconAndRefresh(String input, boolean forceRefresh) {
        // forceRefresh is handed to the icon unchanged. Relayout happens only if the last measure
        // was not settled.
        icon.setIcon(input, forceRefresh);
        requestLayoutIfNeeded();
    }

    public void setStrikeOffIcon(String input) {
        // Null or empty input is ignored, and the current strike-off icon stays.
        if (TextUtils.isEmpty(input)) {
            return;
        }
        icon.setStrikeOffIcon(input);
        requestLayoutIfNeeded();
    }

    public void setIconColor(int color) {
        icon.setColor(color);
    }

    public void setIconColor(ColorStateList colors) {
        if (colors == null) {
            // A null list, such as a missing attribute, becomes a state list of color 0, which is
            // fully transparent.
            colors = ColorStateList.valueOf(0);
        }
        icon.setColorStateList(colors);
    }

    public void setIconSize(float size) {
        // Any non-negative size, including 0, switches to WRAP. Layout is requested only when the
        // size actually changes, so setting 24 twice lays out once.
        if (size >= 0) {
            icon.setMode(IconDrawable.Mode.WRAP);
            if (icon.getSize() != size) {
                icon.setSize(size);
                requestLayout();
            }
        } else {
            // A negative size keeps the current mode, sets 20 dp and requests no layout.
            icon.setSize((float) CollectionUtils.dpToPx(20f, isInEditMode()));
        }
    }

    public float getIconSize() {
        return icon.getSize();
    }

    public void setMinSize(float size) {
        icon.setMinSize(size);
        requestLayoutIfNeeded();
    }

    public String getIcon() {
        return icon.getIcon();
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // An icon change redraws the whole view. Other drawables get the default handling.
        if (drawable == icon) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }
    }

    public void setStrokeColor(ColorStateList colors) {
        // The list is passed as given, null included.
        icon.setStrokeColorList(colors);
    }
}

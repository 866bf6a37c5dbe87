/*
 * Draws one text icon through a LabelDrawable owned by the view. A ViewDecoration, created on
 * first use, handles the background, foreground, overlay, loading indicator, hotspot, touch and
 * outline. Styled attributes are read once at construction and passed through the same setters
 * that callers use, so the fields hold the values last given to the drawable. In FILL mode the
 * drawable's bounds follow the padded view size. Any non-negative icon size switches it to WRAP
 * mode, where the view measures around the drawable's intrinsic size and centres it when drawing.
 */
package com.lormevan.consumer.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;

import unnamed.AppUtils2;
import unnamed.LabelDrawable;
import unnamed.ResourceUtils;

public class SimpleIconView extends View implements ViewDecoration.ViewDecorated {
    private static final int ICON_STATE_INFLATED = 1;
    private static final int ICON_STATE_SET_ICON = 2;

    /**
     * Set to MeasureSpec.EXACTLY by onMeasure when it decides the size is fixed, otherwise 0.
     * requestLayoutUnlessExact reads it to skip relayout.
     */
    public int measuredExactly = 0;
    /**
     * Updated by onRtlPropertiesChanged. When true, updateIcon shows rtlIconText in place of
     * iconText, but only if rtlIconText is non-null.
     */
    public boolean isRtl = false;
    public String iconText;
    public String rtlIconText;
    public ColorStateList iconColor;
    public ColorStateList strokeColor;
    public float minSize;
    public float iconSize;
    public LabelDrawable iconDrawable;
    /**
     * Starts at 0 and is set by readAttributes and setIconTextWithState. onRtlPropertiesChanged
     * uses it to pick how the current text is reapplied.
     */
    public int iconState;
    public ViewDecoration viewDecoration;

    /**
     * Passed to ViewDecoration.loadAttributes as its default style. It is 0 here unless a subclass
     * overrides it.
     */
    public int getDefaultStyleResource() {
        return 0;
    }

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

    /**
     * The drawable must exist before readAttributes, because applyAttributes calls setters that
     * write straight into it.
     */
    private void init(AttributeSet attrs, int defStyle) {
        ensureDrawable();
        readAttributes(getContext(),attrs,defStyle);
        getViewDecoration().loadAttributes(attrs, defStyle, getDefaultStyleResource());
    }

    /**
     * Reads the OyoTextView styleable by raw index. The icon size defaults to -1, which
     * setIconSize treats as no explicit size. With null attrs nothing is read and iconState stays
     * 0.
     */
    private void readAttributes(Context c, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = c.obtainStyledAttributes(
                    attrs, R.styleable.OyoTextView, defStyle, 0);

            if (a != null) {
                try {
                    iconText = a.getString(3);
                    rtlIconText = a.getString(10);
                    iconColor = a.getColorStateList(5);
                    strokeColor = a.getColorStateList(14);
                    minSize = a.getDimension(21, 0);
                    iconSize = a.getDimension(11, -1);
                    applyAttributes();
                } finally {
                    // Recycling in finally returns the TypedArray even if one of the setters
                    // throws.
                    a.recycle();
                }
            }

            // Set even when the TypedArray is null, so a later layout direction change reapplies
            // the attribute fields.
            iconState = ICON_STATE_INFLATED;
        }
    }

    /**
     * Pushes the attribute-backed fields back through their setters. onRtlPropertiesChanged calls
     * it again, so it must tolerate repeated calls with the stored values.
     */
    private void applyAttributes() {
        setIconTexts(iconText, rtlIconText, false);
        setIconColor(iconColor);
        setStrokeColor(strokeColor);
        setMinSize(minSize);
        setIconSize(iconSize);
    }

    /**
     * The background is drawn under everything super.draw paints, including onDraw, and the
     * foreground is drawn over it.
     */
    @Override
    public void draw(Canvas canvas) {
        getViewDecoration().drawBackground(canvas);
        super.draw(canvas);
        getViewDecoration().drawForeground(canvas);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        // Gives the decoration drawables the same hotspot the view received.
        getViewDecoration().setHotspot(x, y);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Copies the view's current drawable state into the icon drawable, so a state-dependent
        // icon or stroke color can follow presses and focus.
        if (iconDrawable.isStateful()) {
            iconDrawable.setState(getDrawableState());
        }
        getViewDecoration().updateDrawableState();
    }

    /**
     * Creates the drawable only once. Registering this view as its callback routes the drawable's
     * invalidations to invalidateDrawable below. In the layout editor the drawable keeps its
     * default mode instead of FILL.
     */
    public final void ensureDrawable() {
        if (iconDrawable == null) {
            iconDrawable = new LabelDrawable();
            iconDrawable.setCallback(this);
            if (!isInEditMode()) {
                iconDrawable.setMode(LabelDrawable.DrawMode.FILL);
            }
        }
    }


    public String getIcon() {
        return iconDrawable.getText();
    }

    public float getIconSize() {
        return iconDrawable.getTextSize();
    }

    @Override
    public ViewDecoration getViewDecoration() {
        if (viewDecoration == null) {
            viewDecoration = new ViewDecoration(this);
        }

        return viewDecoration;
    }

    /**
     * Used by setMinSize. Every FILL-mode measure pass sets measuredExactly to EXACTLY, so in that
     * mode this never requests layout.
     */
    public final void requestLayoutUnlessExact() {
        if (measuredExactly != View.MeasureSpec.EXACTLY) {
            super.requestLayout();
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // The icon drawable is not one the base View tracks, so its invalidations are turned into
        // a full redraw here.
        if (drawable == iconDrawable) {
            invalidate();
        } else {
            super.invalidateDrawable(drawable);
        }

    }

    /**
     * Bounds are in content coordinates starting at 0,0, and onDraw shifts the canvas by the
     * padding. For example, width 100 with left and right padding of 8 gives a drawable width of
     * 84.
     */
    public final void setDrawableBounds(int width, int height) {
        iconDrawable.setBounds(0, 0, width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());
    }


    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Same state sync as drawableStateChanged, done when the view jumps to its current state.
        if (iconDrawable.isStateful()) {
            iconDrawable.setState(getDrawableState());
        }
        getViewDecoration().jumpToCurrentState();
    }

    /**
     * A null rtlText falls back to text even in RTL. Layout is requested on every call, even when
     * the text is unchanged.
     */
    public final void updateIcon(String text, String rtlText, boolean animate) {
        String string;
        if (isRtl && rtlText != null) {
            string = rtlText;
        } else {
            string = text;
        }
        iconDrawable.setTextAnimated(string, animate);
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The loading indicator goes under the icon and the overlay above it. The save and
        // restoreToCount pair keeps the translation out of drawOverlay.
        getViewDecoration().drawLoadingIndicator(canvas);
        int saveCount = canvas.save();
        if (iconDrawable.getMode() == LabelDrawable.DrawMode.WRAP) {
            // Centres the intrinsic size inside the padded area. For example, width 100, padding
            // 10 on each side and intrinsic width 40 give (100-10-10-40)/2+10 = 30.
            int tx = (this.getWidth() - this.getPaddingRight() - this.getPaddingLeft() - this.iconDrawable.getIntrinsicWidth()) / 2 + this.getPaddingLeft();
            int ty = (this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() - this.iconDrawable.getIntrinsicHeight()) / 2 + this.getPaddingTop();
            canvas.translate(tx, ty);
        } else {
            // In FILL mode the bounds already span the content area, so only the padding offset is
            // applied.
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }
        this.iconDrawable.draw(canvas);
        canvas.restoreToCount(saveCount);
        getViewDecoration().drawOverlay(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // FILL mode uses default View measuring when both dimensions are exact or neither is. When
        // only one is exact, that side is fixed and the other comes from the drawable's intrinsic
        // size.
        if (iconDrawable.getMode() == LabelDrawable.DrawMode.FILL) {
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY || widthMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                setDrawableBounds(getMeasuredWidth(), getMeasuredHeight());
            } else {
                // Integer.MAX_VALUE stands for an unbounded side when the drawable bounds are set.
                int targetWidth = Integer.MAX_VALUE;
                int targetHeight = Integer.MAX_VALUE;
                if (widthMode == MeasureSpec.EXACTLY) {
                    targetWidth = MeasureSpec.getSize(widthMeasureSpec);
                    targetHeight = heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(heightMeasureSpec);
                    // Bounds are set before the intrinsic height is read. For example, exact width
                    // 200, padding 8 top and bottom and intrinsic height 48 measure as 200 x 64.
                    setDrawableBounds(targetWidth, targetHeight);
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), this.iconDrawable.getIntrinsicHeight() + this.getPaddingTop() + this.getPaddingBottom());
                } else if (heightMode == MeasureSpec.EXACTLY) {
                    targetHeight = MeasureSpec.getSize(heightMeasureSpec);
                    targetWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
                    this.setDrawableBounds(targetWidth, targetHeight);
                    setMeasuredDimension(this.iconDrawable.getIntrinsicWidth() + this.getPaddingLeft() + this.getPaddingRight(), MeasureSpec.getSize(heightMeasureSpec));
                } else {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }

            // Every FILL-mode pass records EXACTLY, whichever branch ran.
            measuredExactly = MeasureSpec.EXACTLY;
        } else {
            // WRAP mode starts from the intrinsic size plus padding. Exact specs replace a side,
            // AT_MOST specs cap it, and the suggested minimum sets the floor.
            measuredExactly = 0;
            int minW = getSuggestedMinimumWidth();
            int minH = getSuggestedMinimumHeight();
            int w = this.iconDrawable.getIntrinsicWidth();
            int h = this.iconDrawable.getIntrinsicHeight();
            // A drawable with a positive intrinsic width and height also counts as exact for
            // requestLayoutUnlessExact.
            if (w > 0 && h > 0) {
                measuredExactly = MeasureSpec.EXACTLY;
            }

            w += this.getPaddingLeft() + this.getPaddingRight();
            h += this.getPaddingTop() + this.getPaddingBottom();
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                this.measuredExactly = MeasureSpec.EXACTLY;
            }

            if (widthMode == MeasureSpec.EXACTLY) {
                w = MeasureSpec.getSize(widthMeasureSpec);
            }

            if (heightMode == MeasureSpec.EXACTLY) {
                h = MeasureSpec.getSize(heightMeasureSpec);
            }
            // For example, intrinsic width 40 plus padding 20 gives 60. An AT_MOST 50 spec caps it
            // to 50, and the result is then raised to the suggested minimum width if that is
            // larger.
            int finalW = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(w, MeasureSpec.getSize(widthMeasureSpec)) : w;
            int finalH = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(h, MeasureSpec.getSize(heightMeasureSpec)) : h;
            this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(Math.max(minW, finalW), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.max(minH, finalH), MeasureSpec.EXACTLY));
        }

    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Layout direction exists only from API 17, so older versions always stay LTR.
        this.isRtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && layoutDirection == View.LAYOUT_DIRECTION_RTL;
        // After an animated setIconTextWithState, the last strike text is reapplied; an inflated
        // view reapplies its attribute values and any other view its texts, so the RTL text can be
        // chosen.
        if (iconState == ICON_STATE_INFLATED) {
            applyAttributes();
        } else if (iconState == ICON_STATE_SET_ICON) {
            setIconTextWithState(iconText, true);
        } else {
            updateIcon(iconText, rtlIconText, false);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // FILL mode keeps the bounds equal to the padded size. Otherwise, with w 100, padding 10
        // and intrinsic width 40, left is 10/2 + (100-40)/2 = 35 and right is 100-10 = 90.
        if (iconDrawable.getMode() == LabelDrawable.DrawMode.FILL) {
            setDrawableBounds(w, h);
        } else {
            this.iconDrawable.setBounds(this.getPaddingLeft() / 2 + (w - this.iconDrawable.getIntrinsicWidth()) / 2, this.getPaddingTop() / 2 + (h - this.iconDrawable.getIntrinsicHeight()) / 2, w - this.getPaddingRight(), h - this.getPaddingBottom());
        }
        // The decoration is told the new and old sizes after the icon bounds are updated.
        getViewDecoration().onLayout(w, h, oldw, oldh);
    }

    /**
     * Set text for display
     *
     * @param text OY icon string
     */
    public void setIcon(String text) {
        // Clears any RTL text and shows the text without animation.
        setIconTexts(text, null, false);
    }

    /**
     * Goes through the drawable's strike-text path. An animated call marks ICON_STATE_SET_ICON so
     * a direction change repeats it; otherwise the state returns to INFLATED. Unlike setIconTexts,
     * it leaves rtlIconText alone and requests no layout.
     */
    public void setIconTextWithState(String text, boolean isAnimated) {
        iconText = text;
        iconState = isAnimated ? ICON_STATE_SET_ICON : ICON_STATE_INFLATED;
        iconDrawable.setStrikeText(text, isAnimated);
    }


    public void setIconTexts(String iconText, String rtlText, boolean animate) {
        this.iconText = iconText;
        this.rtlIconText = rtlText;
        updateIcon(iconText, rtlText, animate);
    }

    /**
     * Set the icon color.
     *
     * @param color The color of the text.
     */
    public void setIconColor(ColorStateList color) {
        if (color == null) {
            // A null list becomes a single color of 0, which is fully transparent.
            color = ColorStateList.valueOf(0);
        }
        iconColor = color;
        iconDrawable.setTextColorStates(color);
    }

    /**
     * Set the icon color.
     *
     * @param color The color of the text.
     */
    public void setIconColor(int color) {
        // Keeps iconColor in step with the int color so both overloads leave the field consistent.
        iconColor = ColorStateList.valueOf(color);
        iconDrawable.setTextColor(color);
    }

    public void setStrokeColor(ColorStateList color) {
        strokeColor = color;
        iconDrawable.setStrokeColorStates(color);
    }

    public void setMinSize(float size) {
        minSize = size;
        iconDrawable.setMinSize(size);
        requestLayoutUnlessExact();
    }


    /**
     * Set the icon text size.
     *
     * @param iconSize text size in pixels.
     */
    public void setIconSize(float iconSize) {
        // A non-negative size switches to WRAP and requests layout only when the size differs. A
        // negative size, such as the -1 attribute default, keeps the current mode and applies the
        // AppUtils2.dpOrPx default without requesting layout.
        if (iconSize >= 0) {
            iconDrawable.setMode(LabelDrawable.DrawMode.WRAP);
            if (iconDrawable.getTextSize() != iconSize) {
                this.iconSize = iconSize;
                iconDrawable.setTextSize(iconSize);
                requestLayout();
            }
        } else {
            this.iconSize = AppUtils2.dpOrPx(20.0f, isInEditMode());
            iconDrawable.setTextSize(this.iconSize);
        }
    }


    public void setSheetColor(int color) {
        getViewDecoration().setRippleAlpha(color);
    }

    @Override
    public void setOutlineProvider(ViewOutlineProvider provider) {
        // Outline providers are routed to the decoration instead of the base View.
        getViewDecoration().setOutlineProvider(provider);
    }

    /**
     * Gives ViewDecoration a way to reach View.setOutlineProvider, which the override above no
     * longer calls.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setBaseOutLineProvider(ViewOutlineProvider provider) {
        super.setOutlineProvider(provider);
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Returning true for the icon and the decoration drawables lets their invalidation and
        // scheduling callbacks through to this view.
        return who == iconDrawable || super.verifyDrawable(who) || getViewDecoration().isDecorationDrawable(who);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The decoration sees each touch first. If it consumes the event, the default View
        // handling, including clicks, is skipped.
        if (getViewDecoration().onTouchEvent(event)) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setIcon(OyoIcon icon1) {
        String iconText = null;
        String rtlIconText = null;

        // set icon
        if (icon1 == null || icon1.iconId == 0) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        final int resId = icon1.iconId;
        if (resId != 0) {
            iconText = ResourceUtils.getString(resId);
        }
        final int rtlResId = icon1.rtlIconId;
        // An rtlIconId of 0 leaves the RTL text null, so updateIcon falls back to the normal text.
        if (rtlResId != 0) {
            rtlIconText = ResourceUtils.getString(rtlResId);
        }

        setIconTexts(iconText, rtlIconText, false);
    }

}

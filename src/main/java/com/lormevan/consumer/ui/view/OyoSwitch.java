/*
 * Switch configured from two attribute sets when inflated. The OyoSwitch set can replace the thumb
 * with a labelled SwitchThumbDrawable and supplies track colours. The general View set can then
 * replace the track with a SheetDrawable filled with those colours by checked state. A
 * custom-disabled flag makes the switch swallow every touch and report each finished gesture to a
 * listener instead of toggling. Both typeface setters let FontManager choose the font by style.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import androidx.core.view.MotionEventCompat;
import unnamed.SheetDrawable;
import unnamed.SwitchThumbDrawable;

/**
 * A custom {@link SwitchCompat} implementation for following features -
 * <ul>
 * <li>An optional custom thumb with checked and unchecked labels.</li>
 * <li>An optional decorated track drawable.</li>
 * <li>Can ignore touches and report them to a listener instead.</li>
 * </ul>
 *
 */
public class OyoSwitch extends SwitchCompat {
    /**
     * When true, touches are consumed without toggling; set through setCustomEnabled.
     */
    public boolean customDisabled;
    public DisableClickListener disableClickListener;

    public OyoSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) return;
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.OyoSwitch, defStyleAttr, 0);
        // Label direction flag, true by default, passed to the thumb's setLabels.
        boolean rtl = array.getBoolean(3, true);
        boolean customSwitch = array.getBoolean(0,
                false);
        // Thumb width and height in pixels, 24 dp by default.
        int size = array.getDimensionPixelSize(8,
                AppUtils.dpToPx(24));
        // These stay 0 unless customSwitch is set, so a decorated track on a plain switch is
        // filled with colour 0 in both states.
        int trackColor = 0;
        int trackColorFocused = 0;
        if (customSwitch) {
            SwitchThumbDrawable drawable = new SwitchThumbDrawable(size, size);
            drawable.setLabels(array.getString(7),
                    array.getString(6), rtl);
            drawable.setLabelColors(array.getColor(2,
                    Color.BLACK), array.getColor(1,
                    Color.WHITE));
            drawable.setThumbColors(array.getColorStateList(5),
                    array.getColorStateList(4));
            trackColor = array.getColor(10,
                    ContextCompat.getColor(getContext(), R.color.black_with_opacity_10));
            trackColorFocused = array.getColor(9,
                    ContextCompat.getColor(getContext(), R.color.black_with_opacity_10));
            setThumbDrawable(drawable);
        }
        // Recycled before the same variable is reused for the View attribute set.
        array.recycle();

        array = getContext().obtainStyledAttributes(attrs, R.styleable.View, defStyleAttr, 0);
        if (array == null) return;
        boolean decorationTrack = array.getBoolean(14, false);
        if (decorationTrack) {
            SheetDrawable drawable = SheetDrawable.create(getContext(), attrs,
                    defStyleAttr, 0);
            drawable.setFillColor(new android.content.res.ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, {}}, new int[]{trackColorFocused, trackColor}));
            if (customSwitch) {
                // With the custom thumb the track's margin and inset each grow by 1 dp beyond the
                // sheet's inset and radius.
                drawable.setShapeMargin(drawable.getShapeInset()
                        + AppUtils.dpToPx(1));
                drawable.setShapeInsetValue(drawable.getShapeRadius()
                        + AppUtils.dpToPx(1));
            }
            setTrackDrawable(drawable);
        }
        array.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customDisabled) {
            int action = MotionEventCompat.getActionMasked(event);
            // Reporting only on up or cancel fires the listener once per gesture, not on every
            // move.
            if ((action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_CANCEL)
                    && disableClickListener != null) {
                disableClickListener.onDisableClick();
            }
            // Returning true consumes the whole gesture, so the switch neither toggles nor passes
            // it on.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setCustomEnabled(boolean enabled) {
        this.customDisabled = !enabled;
    }

    public void setDisableClickListener(DisableClickListener disableClickListener) {
        this.disableClickListener = disableClickListener;
    }

    @Override
    public void setTypeface(Typeface typeface) {
        if (isInEditMode()) return;
        // A null typeface counts as style 0, plain.
        int style = (typeface == null ? 0 : typeface.getStyle());
        setTypeface(typeface, style);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (!isInEditMode()) {
            // The passed typeface is replaced by FontManager's font for the style; in edit mode it
            // is used as given.
            tf = FontManager.getTypefaceForStyle(style);
        }
        super.setTypeface(tf);
    }

    /**
     * Receives touches that were ignored because the switch is custom-disabled.
     */
    public interface DisableClickListener {
        public void onDisableClick();
    }
}

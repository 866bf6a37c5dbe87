/*
 * An auto-complete text field that applies the app typeface and reads the OyoTextView styleable
 * attributes. When the hasDash flag is set, it installs a DecorationDrawable background tinted by
 * the given stroke color list, falling back to bg_color_edit_text, with ripple on by default.
 * Without attributes, only focus and the typeface are set.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.lormevan.consumer.R;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.DecorationDrawable;

public class OyoAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public OyoAutoCompleteTextView(Context context, AttributeSet atts) {
        super(context, atts);
        initView(atts);
    }

    public final void initView(AttributeSet attrs) {
        setFocusableInTouchMode(true);
        setFocusable(true);
        applyFont();
        if (attrs != null) {
            applyStyledAttributes(attrs);
        }
    }

    public final void applyStyledAttributes(AttributeSet attrs) {
        // Reuses the OyoTextView styleable, so the same XML attributes work on this view.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OyoTextView);
        if (typedArray != null) {
            try {
                boolean hasDash = typedArray.getBoolean(18, false);
                if (hasDash) {
                    DecorationDrawable bg = new DecorationDrawable();
                    ColorStateList strokeColor = typedArray.getColorStateList(19);
                    if (strokeColor == null) {
                        strokeColor = ContextCompat.getColorStateList(getContext(), R.color.bg_color_edit_text);
                    }
                    bg.setTintList(strokeColor);
                    bg.setRippleEnabled(typedArray.getBoolean(20, true));
                    AppUtils2.setViewBackground(this, bg);
                }

            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle();
            }
        }
    }

    public void applyFont() {
        // Skipped in the layout editor preview, where the font lookup is not applied.
        if (isInEditMode())
            return;
        FontManager.applyTypeface(this);
    }
}

/*
 * Check box that never passes its button drawable to the superclass. Instead, setButtonDrawable
 * hands it to a DrawableTintHelper, whose callback syncs the drawable's state and places it as a
 * left or right compound drawable. The side comes from attribute index 0 of the OyoCompoundButton
 * styleable, read in the constructor after super returns. Tint lists set through either tint
 * setter are forwarded to the same helper once it exists.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lormevan.consumer.R;

import unnamed.DrawableTintHelper;

/**
 * {@link android.widget.CheckBox} that shows its button drawable as a
 * compound drawable on the left or on the right of its text
 */

public class CheckBoxPadding extends OyoCheckBox {

    private static final int DRAWABLE_LEFT = 0;
    private static final int DRAWABLE_RIGHT = 1;
    /**
     * Defaults to left, and any value other than DRAWABLE_RIGHT is placed on the left.
     */
    public int drawableSide = DRAWABLE_LEFT;

    /**
     * Created on the first non-null setButtonDrawable call and reused for later drawables.
     */
    public DrawableTintHelper buttonDrawableWrapper;

    public CheckBoxPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Wrapper for setDrawable
     */
    public static void applyDrawable(CheckBoxPadding view, Drawable d) {
        // Forwards to the private setDrawable; the helper's callback calls it.
        view.setDrawable(d);
    }

    private void setDrawable(Drawable d) {
        // Only the chosen side is set, and the top, bottom and opposite slots are cleared to null.
        if (drawableSide == DRAWABLE_RIGHT) {
            setCompoundDrawablesWithIntrinsicBounds(
                    null, null, d, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                    d, null, null, null);
        }
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Without attrs, the side stays DRAWABLE_LEFT.
        if (attrs != null) {
            readStyleAttributes(context, attrs);
        }
    }

    public final void readStyleAttributes(Context context,
                                     AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.OyoCompoundButton);

        if (a != null) {
            try {
                // A missing attribute falls back to the left side.
                drawableSide = a.getInt(0, DRAWABLE_LEFT);
            } finally {

                // recycle runs even if reading throws, as TypedArray requires.
                a.recycle();
            }
        }

        // Any drawable applied while the superclass constructor ran went to the left, because
        // drawableSide still held its default value then, so it is moved to the right here.
        if (drawableSide == DRAWABLE_RIGHT) {
            setDrawable(getCompoundDrawables()[0]);
        }
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        // A null drawable is ignored and the current compound drawable is kept;
        // super.setButtonDrawable is never called.
        if (d != null) {
            if (buttonDrawableWrapper == null) {
                buttonDrawableWrapper = new DrawableTintHelper() {
                    @Override
                    public void onDrawableUpdated(Drawable drawable) {
                        // A stateful drawable gets the view's current state, so it shows the image
                        // that matches the view before it is placed.
                        if (drawable != null && drawable.isStateful()) {
                            drawable.setState(CheckBoxPadding.this.getDrawableState());
                        }
                        CheckBoxPadding.applyDrawable(CheckBoxPadding
                                .this, drawable);
                    }
                };
            }

            buttonDrawableWrapper.setDrawable(d);
        }
    }

    @Override
    public void setButtonTintList(ColorStateList tint) {
        super.setButtonTintList(tint);

        // Skipped if no button drawable was ever set, because the wrapper is only created in
        // setButtonDrawable.
        if (buttonDrawableWrapper != null) {
            buttonDrawableWrapper.setTintList(tint);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        super.setSupportButtonTintList(tint);

        // Forwards the tint the same way as setButtonTintList, but for the support tint path.
        if (buttonDrawableWrapper != null) {
            buttonDrawableWrapper.setTintList(tint);
        }
    }
}

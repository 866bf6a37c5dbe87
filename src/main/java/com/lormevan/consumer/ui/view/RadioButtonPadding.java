/*
 * Radio button that shows its button drawable as a compound drawable to the left or right of the
 * text, with the side taken from a styled attribute. Drawables pass through a DrawableTintHelper,
 * which hands back the drawable to place, so later tint changes reach it as well.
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
 * Adds padding to radio button drawable
 */
public class RadioButtonPadding extends OyoRadioButton {

    public DrawableTintHelper drawableListener;

    /**
     * A value of 1 places the drawable on the right; any other value, including the default 0,
     * places it on the left.
     */
    public int drawablePosition;

    public RadioButtonPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(final Context context, final AttributeSet attrs) {

        if (attrs != null) {
            readPaddingStyle(context, attrs);
        }
    }

    public final void readPaddingStyle(final Context context, final AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OyoCompoundButton);
        if (ta != null) {
            try {
                drawablePosition = ta.getInt(0, 0);
            } finally {
                ta.recycle();
            }
        }

        // A drawable set before the attributes were read was placed while drawablePosition was
        // still 0, so it sits in the left slot; this moves it to the right.
        if (drawablePosition == 1) {
            setDrawable(getCompoundDrawables()[0]);
        }
    }


    private void setDrawable(final Drawable drawable) {
        if (drawablePosition == 1) {
            setCompoundDrawablesWithIntrinsicBounds(null, null,
                    drawable, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                    null, null);
        }
    }

    @Override
    @SuppressWarnings("deprecated")
    public void setButtonDrawable(Drawable drawable) {
        // Null is ignored. The super method is never called, so the drawable never fills the
        // standard button slot.
        if (drawable == null) return;

        if (drawableListener == null) {
            drawableListener = new DrawableTintHelper() {
                @Override
                public void onDrawableUpdated(Drawable drawable) {
                    if (drawable != null && drawable.isStateful()) {
                        // Stateful drawables get the view's current state, so the checked and
                        // pressed looks match the button.
                        drawable.setState(RadioButtonPadding.this.getDrawableState());
                    }
                    RadioButtonPadding.this.setDrawable(drawable);
                }
            };
        }
        drawableListener.setDrawable(drawable);

    }

    @Override
    public void setButtonTintList(ColorStateList tint) {
        super.setButtonTintList(tint);
        // Tint reaches the helper only after a button drawable has been set, because the helper is
        // created in setButtonDrawable.
        if (drawableListener != null) drawableListener.setTintList(tint);
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        super.setSupportButtonTintList(tint);
        if (drawableListener != null) drawableListener.setTintList(tint);
    }
}

/*
 * Radio button that applies FontManager's typeface outside edit mode and can be told to ignore
 * touches.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatRadioButton;

import unnamed.FontManager;

public class OyoRadioButton extends AppCompatRadioButton {
    public boolean touchDisabled;

    public OyoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        applyDecoration();
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    public void applyDecoration() {
        if(isInEditMode()) return;
        FontManager.applyTypeface(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the button neither toggles nor shows pressed state, and the
        // gesture falls through to the parent.
        if (touchDisabled) return false;
        return super.onTouchEvent(event);
    }
}

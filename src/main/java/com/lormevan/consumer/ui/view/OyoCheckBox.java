/*
 * A CheckBox with the app typeface that can ignore touches. While touchDisabled is set,
 * onTouchEvent returns false, so taps do not toggle the box, while setChecked from code still
 * changes it.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

import unnamed.FontManager;

public class OyoCheckBox extends AppCompatCheckBox {

    public boolean touchDisabled;

    public OyoCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OyoCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        applyFont();
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    public void applyFont() {
        if (isInEditMode()) {
            return;
        }
        FontManager.applyTypeface(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDisabled) {
            // Returning false leaves the event unconsumed, so the box does not react to it.
            return false;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * An EditText that treats a finger lift over its right compound drawable as a tap on that icon and
 * calls a listener. When the icon is tapped it turns focus off so the tap does not start editing,
 * and a lift anywhere else turns focus back on. Every event still goes to the EditText's own
 * handling afterward.
 */
package com.symerel.consumer.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RightIconClickableEditText extends AppCompatEditText {
    private onRightIconClickListener rightIconListener;
    /**
     * Positions in the array that getCompoundDrawables returns, in left, top, right, bottom order.
     */
    final int leftIndex = 0, topIndex = 1, rightIndex = 2, bottomIndex = 3;

    public RightIconClickableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawableRight = getCompoundDrawables()[rightIndex];
            // With no right drawable, the event goes straight to normal handling.
            if (drawableRight == null) return super.onTouchEvent(event);
            int width = drawableRight.getIntrinsicWidth();
            // The hit zone runs from the icon's left edge to the view's right edge, padding
            // included; for example, with width 600, right padding 20 and a 48 px icon, any x of
            // 532 or more counts.
            if (event.getX() >= getWidth() - getPaddingRight() - width) {
                // Done before super handles the lift, so the tap on the icon does not give the
                // field focus.
                setFocusableInTouchMode(false);
                setFocusable(false);
                if (rightIconListener != null) rightIconListener.onRightIconClick();
            } else {
                setFocusableInTouchMode(true);
                setFocusable(true);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnRightIconlickListener(onRightIconClickListener listener) {
        rightIconListener = listener;
    }

    public interface onRightIconClickListener {
        void onRightIconClick();
    }
}

/*
 * Vertical scroll view with hidden scrollbars. It tells a listener whether it sits away from the
 * top, and it records whether a drag has happened.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public boolean dragging =  false;
    public OnScrollListener scrollListener;
    public interface OnScrollListener{
        public void onScroll(boolean isScrolled);
    }
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.setScrollBarSize(0);
        }
        this.setVerticalScrollBarEnabled(false);
    }

    public void resetDragging(){
        dragging = false;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if(scrollListener != null){
            // Passes true for any offset other than zero, so false means the view is back at the
            // top.
            scrollListener.onScroll(y != 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Once set, dragging stays true until resetDragging is called. Touches without
            // movement leave it unchanged.
            dragging = true;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(OnScrollListener listener){
        this.scrollListener = listener;
    }
}

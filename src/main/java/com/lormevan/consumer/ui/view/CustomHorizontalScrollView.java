/*
 * Horizontal scroll view that notifies an optional listener on every scroll position change. No
 * coordinates are passed.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    public ScrollViewListener listener;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener runs after the superclass has handled the change. A null listener is
        // skipped.
        if(listener != null) {
            listener.onScrolled();
        }

    }

    public void setHorizontalScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    public interface ScrollViewListener {
        void onScrolled();
    }
}

/*
 * Scrolls without scrollbars and reports scrolling in two ways. A single ScrollListener hears
 * about every scroll change. When dispatchScroll is on, a recursive walk also gives each
 * ChildScrollListener in the content tree its own top offset. Layout passes also notify when the
 * scroll position moved, or every time when callListenerOnLayout is set.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class SuperScrollView extends ScrollView {
    public boolean callListenerOnLayout;
    public float scrollRatio = -1;
    public boolean dispatchScroll;
    public ScrollListener scrollListener;

    public interface ChildScrollListener {
        void onChildScroll(SuperScrollView scrollView, int y);
    }

    public interface ScrollListener {
        void onScrollChanged();
    }

    public SuperScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollView();
    }

    /**
     * y adds up each child's getTop down the tree. For example, content at top 0, a section at 300
     * and an item at 50 inside it give the item 350, its top within the scrolled content.
     */
    public final void dispatchScrollToChildren(View parent, int y) {
        if (parent instanceof ChildScrollListener) {
            ((ChildScrollListener) parent).onChildScroll(this, y);
        }
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                dispatchScrollToChildren(viewGroup.getChildAt(i), viewGroup.getChildAt(i).getTop() + y);
            }
        }
    }

    public final void notifyScroll() {
        if (scrollListener != null) {
            scrollListener.onScrollChanged();
        }
        if (dispatchScroll && getChildCount() > 0) {
            dispatchScrollToChildren(getChildAt(0), getChildAt(0).getTop());
        }
    }

    public final void setupScrollView() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The scroll view itself is offered focus before its descendants.
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setScrollBarSize(0);
        }
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The scroll position is captured before super.onLayout, because layout can change it
        // without a scroll callback.
        int oldScrollY = getScrollY();
        super.onLayout(changed, l, t, r, b);
        if (callListenerOnLayout || oldScrollY != getScrollY()) {
            notifyScroll();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyScroll();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
    }

    public void setCallListenerOnLayout(boolean callListenerOnLayout) {
        this.callListenerOnLayout = callListenerOnLayout;
    }

    public void setDispatchScroll(boolean dispatchScroll) {
        this.dispatchScroll = dispatchScroll;
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}

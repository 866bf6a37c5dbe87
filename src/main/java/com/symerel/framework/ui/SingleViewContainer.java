/*
 * A FrameLayout that keeps at most one child: each of the five addView overloads returns without
 * adding once a child is present, so later children are silently dropped. The four constructors
 * pass straight to FrameLayout, the last one only on API 21 and above. isEmpty reports whether the
 * slot is free, and removing the child frees it again because every check reads getChildCount.
 */
package com.symerel.framework.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 一个简单的容器view，只能容纳一个子view
 */
public class SingleViewContainer extends FrameLayout{

    public SingleViewContainer(Context context) {
        super(context);
    }

    public SingleViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SingleViewContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isEmpty() {
        return getChildCount() == 0;
    }

    @Override
    public void addView(View child) {
        // The guard is repeated in each overload, so every entry path refuses a second child.
        if (getChildCount() > 0) {
            return;
        }
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (getChildCount() > 0) {
            return;
        }
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height) {
        if (getChildCount() > 0) {
            return;
        }
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            return;
        }
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            return;
        }
        super.addView(child, index, params);
    }
}

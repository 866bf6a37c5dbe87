package com.lormevan.hotel.bizlibrary.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh list container; its load-more footer shows only while the list has
 * more to load.
 */
public class CommonRefreshLayout extends SmartRefreshLayout {

    public CommonRefreshLayout(Context context) {
        super(context);
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowCustomFooter(boolean show) {
        setEnableLoadMore(show);
    }
}

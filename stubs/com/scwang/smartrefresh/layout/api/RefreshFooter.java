/*
 * Stand-in for SmartRefreshLayout's RefreshFooter (the library is not served): the view shown below the content
 * while it is pulled up and while more is loading.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Shows the state: 0 pulled less than enough, 1 enough to load on release, 2 loading. */
    void onStateChanged(int state);
}

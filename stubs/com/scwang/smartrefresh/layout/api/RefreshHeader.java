/*
 * Stand-in for SmartRefreshLayout's RefreshHeader (the library is not served): the view shown above the content
 * while it is pulled down and while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Shows the state: 0 pulled less than enough, 1 enough to refresh on release, 2 refreshing. */
    void onStateChanged(int state);
}

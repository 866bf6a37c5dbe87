/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener (the library is not served): called when a pull asks for
 * a refresh; the listener calls finishRefresh() when it is done.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}

/*
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener (the library is not served): called when a pull at the
 * end asks for more; the listener calls finishLoadMore() when it is done.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}

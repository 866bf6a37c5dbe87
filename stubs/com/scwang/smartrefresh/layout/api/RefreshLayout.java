/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (the library is not served): what a refresh or
 * load-more listener may do with the layout that called it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();
}

/*
 * Header view contract with callbacks for pull start, refreshing and refresh completion.
 */
package com.brararia;

import android.view.View;

public interface IHeaderWrapper {
    View getView();
    void onPullStart();
    void onRefresh();
    void onRefreshComplete();
}

/*
 * Footer view contract with callbacks for load start, completion, no-more-data and reset.
 */
package com.brararia;

import android.view.View;

public interface IFooterWrapper {
    View getView();
    void onLoadStart();
    void onLoadComplete();
    void onLoadNoMore();
    void onReset();
}

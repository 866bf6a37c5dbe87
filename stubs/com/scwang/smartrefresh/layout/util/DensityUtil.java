/*
 * Stand-in for SmartRefreshLayout's DensityUtil (the library is not served): turns dp into pixels for the
 * screen's density.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

/*
 * Stand-in for SmartRefreshLayout's SimpleMultiPurposeListener (the library is not served): follows the header
 * as it moves, is released, starts refreshing and finishes; each method does nothing until overridden.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener {
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
                               int maxDragHeight) {
    }

    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }
}

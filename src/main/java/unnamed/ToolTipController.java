/*
 * Shows a ToolTipV3 anchored to the view of the item at currentIndex, with that item's description
 * as its text. show() first dismisses any tooltip already on screen. It then either builds a new
 * tooltip for the current item or, when the index lies outside the list, runs the listener's
 * onShow path. The shared showListener sets currentIndex to -1 and dismisses the tooltip whenever
 * onShow fires.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.lormevan.consumer.search.views.ToolTipV3;

import java.util.ArrayList;

public final class ToolTipController {
    public Context context;
    /**
     * Starts at 0, so the first show() uses the first item. showListener.onShow sets it to -1.
     */
    public int currentIndex;
    public ArrayList<ToolTipItem> items;
    public ToolTipV3 toolTip;

    public final ToolTipV3.ShowListener showListener = new ToolTipV3.ShowListener() {
        @Override
        public void onPrepare() { }

        @Override
        public void onShow() {
            // Once the index is -1, any later show() falls outside the range and only dismisses.
            currentIndex = -1;
            if (toolTip != null) {
                toolTip.dismissTooltip();
            }
        }

        @Override
        public void onDismiss() { }
    };

    public ToolTipController(Context context, ArrayList<ToolTipController.ToolTipItem> items) {
        this.context = context;
        this.items = items;
    }

    public final void show(boolean animate, Long delay) {
        // A null or empty list shows nothing.
        if (AppUtils2.isNullOrEmptyCollection(this.items)) {
            return;
        }

        if (this.toolTip != null) {
            if (this.toolTip != null) {
                this.toolTip.dismissTooltip();
            }
        }

        // Checks the index against the list size, counting a null list as size 0. For example,
        // with 3 items, indexes 0 to 2 pass and -1 does not.
        if (!(this.currentIndex >= 0 && this.currentIndex < NumberUtils.orZero(this.items == null ? null : Integer.valueOf(this.items.size())))) {
            this.showListener.onShow();
        } else {
            if (this.context == null) {
                return;
            }

            // A new ToolTipV3 is built on every call and given the shared listener before setup.
            this.toolTip = new ToolTipV3(this.context, null, 0);
            this.toolTip.setShowListener(this.showListener);
            final ArrayList<ToolTipItem> items1 = this.items;
            ToolTipItem item = null;
            if (items1 == null) {
                item = null;
            } else {
                item = items1.get(this.currentIndex);
            }
            final ToolTipV3 toolTip = this.toolTip;
            if (toolTip != null) {
                toolTip.setUp(item == null ? null : item.getDescription());
            }

            final ToolTipV3 toolTip1 = this.toolTip;
            if (toolTip1 == null) {
            } else {
                toolTip1.showTooltip(item != null ? item.getView() : null, animate, delay);
            }
        }
    }

    /**
     * Pairs an anchor view with the text shown beside it. The constructor's checks throw if either
     * one is null.
     */
    public static final class ToolTipItem {
        public View view;
        public String description;

        public ToolTipItem(View view, String description) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(description, "description");
            this.view = view;
            this.description = description;
        }

        public final String getDescription() {
            return this.description;
        }

        public final View getView() {
            return this.view;
        }
    }
}

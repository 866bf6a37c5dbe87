/*
 * Reports newly visible positions of a list to the HotelComparisonWidgetView's plugin as the list
 * scrolls. On each scroll callback it reads the last visible position and moves the view's
 * currentIndex forward to it, so each position is reported once until bind resets the index.
 */
package com.lormevan.consumer.home.v2.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import unnamed.HotelComparisonPlugin;
import kotlin.jvm.internal.Intrinsics;

public final class ComparisonScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager manager ;
    public final HotelComparisonWidgetView view ;

    public ComparisonScrollListener(LinearLayoutManager manager, HotelComparisonWidgetView view) {
        this.manager = manager;
        this.view = view;
    }
    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // RecyclerView.NO_POSITION (-1) comes back when nothing is laid out, and then the loop
        // does not run.
        int lastVisible = manager.findLastVisibleItemPosition();

        // Report every item up to the last visible one that was not reported yet
        while (HotelComparisonWidgetView.getCurrentIndex(view) <= lastVisible) {
            HotelComparisonPlugin playbackListener = HotelComparisonWidgetView.getWidgetPlugin(this.view);
            if (playbackListener != null) {
                // A null plugin skips the report, but the index below still advances.
                playbackListener.onRangeChanged(HotelComparisonWidgetView.getCurrentIndex(view), HotelComparisonWidgetView.getSelectedPosition(this.view));
            }
            HotelComparisonWidgetView $this$apply = view;
            // Example: with currentIndex 0 and lastVisible 2, positions 0, 1 and 2 are reported
            // and currentIndex ends at 3. A later scroll that still ends at 2 reports nothing.
            HotelComparisonWidgetView.setCurrentIndex($this$apply, HotelComparisonWidgetView.getCurrentIndex($this$apply) + 1);
        }
    }
}

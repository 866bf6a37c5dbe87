/*
 * Shows a recommended-hotel widget only when there are last-viewed hotels, and hides it otherwise.
 * bind counts the cached last-viewed hotels as a background task. It carries the count to a
 * completion callback through an IntHolder. That callback then either shows the root view and runs
 * the parent's bind, or hides the root view.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.search.model.LastViewedListingHotel;

import java.util.List;

import unnamed.NumberUtils;
import unnamed.IntHolder;
import unnamed.DebugLogger2;
import unnamed.BackgroundExecutor;
import unnamed.LastViewedHotelCache;

public final class LastViewedPropertyWidgetView extends RecommendedHotelWidgetView {

    public LastViewedPropertyWidgetView(Context context,
                                        AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static final void loadLastViewedCount(
            final IntHolder lastViewedCount) {
        List<LastViewedListingHotel> hotels = LastViewedHotelCache.Companion.getHotels();
        // The list size is passed to NumberUtils.orZero; a null list passes null instead of a
        // size.
        lastViewedCount.value = NumberUtils.orZero(
                hotels == null ? null : Integer.valueOf(hotels.size()));
    }

    private static final void applyVisibility(final IntHolder lastViewedCount,
                                              final LastViewedPropertyWidgetView this$0,
                                              final RecommendedHotelWidgetConfig config) {
        // Only a positive count binds the parent widget. With zero hotels the config is never
        // handed to super.bind.
        if (lastViewedCount.value > 0) {
            DebugLogger2.logWithTag("LastViewedWidget", "making VISIBLE");
            View rootView = this$0.getRootView();
            if (rootView != null) rootView.setVisibility(View.VISIBLE);
            this$0.bindSuper(config);
        } else {
            DebugLogger2.logWithTag("LastViewedWidget", "making GONE");
            View rootView = this$0.getRootView();
            if (rootView != null) rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(final RecommendedHotelWidgetConfig config) {
        // The holder is shared by the background task, which writes the count, and the completion
        // callback, which reads it.
        final IntHolder lastViewedCount = new IntHolder();
        // count the last viewed hotels first, then show or hide the widget
        BackgroundExecutor.getInstance().newTask().runInBackground(() -> loadLastViewedCount(lastViewedCount)).onComplete(() -> {
            applyVisibility(lastViewedCount, this, config);
        }).execute();
    }

    /**
     * Exists because the static applyVisibility receives the instance as a parameter and cannot
     * use super on it; this wrapper makes the parent's bind reachable from there.
     */
    private final void bindSuper(RecommendedHotelWidgetConfig config) {
        super.bind(config);
    }
}

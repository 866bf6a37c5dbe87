package com.lormevan.consumer.search.results.listing.v2.views;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleHost;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to the adapter; only ON_DESTROY is handled.
 */
public class ListingHotelItemAdapter_LifecycleAdapter implements GeneratedAdapter {
    public final ListingHotelItemAdapter adapter;

    public ListingHotelItemAdapter_LifecycleAdapter(ListingHotelItemAdapter listingHotelItemAdapter) {
        this.adapter = listingHotelItemAdapter;
    }

    @Override
    public void callMethods(LifecycleHost lifecycleHost, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (!onAny) {
            // With a logger, the call is made only if the logger approves it, so each destroy
            // triggers it at most once.
            if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("registerDeadContextState", 1))) {
                this.adapter.registerDeadContextState();
            }
        }
    }
}

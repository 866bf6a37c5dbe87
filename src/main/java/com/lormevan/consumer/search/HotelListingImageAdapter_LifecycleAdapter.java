package com.lormevan.consumer.search;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleHost;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to the adapter; only ON_DESTROY is handled, calling
 * registerDeadContextState.
 */
public class HotelListingImageAdapter_LifecycleAdapter implements GeneratedAdapter {
   public final HotelListingImageAdapter adapter;

   public HotelListingImageAdapter_LifecycleAdapter(HotelListingImageAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void a(LifecycleHost owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      if (!onAny) {
         if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, the call is made only once the logger approves it, so
            // repeated dispatch of the same event does not call it twice.
            if (!hasLogger || logger.approveCall("registerDeadContextState", 1)) {
               this.adapter.registerDeadContextState();
            }

         }
      }
   }
}

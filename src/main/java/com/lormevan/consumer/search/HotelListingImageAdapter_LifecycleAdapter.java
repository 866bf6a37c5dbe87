package com.lormevan.consumer.search;

import androidx.lifecycle.c;
import androidx.lifecycle.e;

import unnamed.LifecycleHost;
import unnamed.MethodCallsLogger;

/**
 * Routes lifecycle events to the adapter; only ON_DESTROY is handled, calling
 * registerDeadContextState.
 */
public class HotelListingImageAdapter_LifecycleAdapter implements c {
   public final HotelListingImageAdapter adapter;

   public HotelListingImageAdapter_LifecycleAdapter(HotelListingImageAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void a(LifecycleHost owner, e.b event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      if (!onAny) {
         if (event == e.b.ON_DESTROY) {
            // With a logger present, the call is made only once the logger approves it, so
            // repeated dispatch of the same event does not call it twice.
            if (!hasLogger || logger.approveCall("registerDeadContextState", 1)) {
               this.adapter.registerDeadContextState();
            }

         }
      }
   }
}

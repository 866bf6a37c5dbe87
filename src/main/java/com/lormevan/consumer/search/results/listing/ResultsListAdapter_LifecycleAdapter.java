package com.lormevan.consumer.search.results.listing;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleHost;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes ON_PAUSE and ON_DESTROY events to the adapter's annotated methods.
 */
public class ResultsListAdapter_LifecycleAdapter implements GeneratedAdapter {
  public final ResultsListAdapter receiver;

  public ResultsListAdapter_LifecycleAdapter(ResultsListAdapter resultsListAdapter) {
    receiver = resultsListAdapter;
  }

  @Override
  public void callMethods(LifecycleHost lifecycleHost, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
    boolean hasLogger = methodCallsLogger != null;
    // Calls with onAny set are ignored, as the adapter has no ON_ANY handler.
    if (!onAny) {
      if (event == Lifecycle.Event.ON_PAUSE) {
        // With a logger, each method runs only when approveCall allows it, which keeps a handler
        // from running twice for one event; without a logger it always runs.
        if (!hasLogger || methodCallsLogger.approveCall("onPause", 1)) {
          receiver.onPause();
        }
      } else if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
        receiver.onDestroy();
      }
    }
  }
}

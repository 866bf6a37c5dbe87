/*
 * Listens to an androidx Lifecycle's start and stop events to flag the app as foreground or
 * background. Start marks the app foreground and calls the dispatcher's onAppOpen directly, while
 * stop marks it background and queues an AppCloseTask on the TaskManager.
 */
package com.moengage.core.internal.lifecycle;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.moengage.core.MoEngage;
import com.moengage.core.internal.MoEDispatcher;
import com.moengage.core.internal.executor.TaskManager;
import com.moengage.core.internal.logger.Logger;

public class MoELifeCycleObserver implements LifecycleObserver {

  private static final String TAG = "Core_MoELifeCycleObserver";
  /**
   * Holds the application context, or stays null when the constructor is given null; in that case
   * only the foreground flag is updated on each event.
   */
  private Context context;

  public MoELifeCycleObserver(Context context) {
    Logger.v(TAG + " MoELifeCycleObserver() : ");
    if (context == null) {
      Logger.v(TAG + " MoELifeCycleObserver() : context is null.");
    } else {
      this.context = context.getApplicationContext();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    Logger.v(TAG + " onStart() : ");
    try {
      MoEngage.setIsAppForeground(true);
      if (context != null) {
        MoEDispatcher.getInstance(context)
            .onAppOpen();
      }
    } catch (Exception e) {
      Logger.e(TAG + " onStart() : Exception: ", e);
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop() {
    Logger.v(TAG + " onStop() : ");
    try {
      MoEngage.setIsAppForeground(false);
      if (context != null) {
        TaskManager.getInstance().submit(new AppCloseTask(context));
      }
    } catch (Exception e) {
      Logger.e(TAG + " onStop() : Exception: ", e);
    }
  }
}

/*
 * Bridges Android activity lifecycle callbacks to the SDK. Started, resumed and stopped events are
 * passed, with the activity, to the lifecycle handler obtained from the MoEDispatcher instance for
 * that activity. The remaining callbacks do nothing. Each forwarding call is wrapped so that any
 * exception is logged and never propagates back into the framework's callback dispatch.
 */
package com.moengage.core.internal.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.moengage.core.internal.MoEDispatcher;
import com.moengage.core.internal.logger.Logger;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class MoEActivityLifeCycleCallBacks implements Application.ActivityLifecycleCallbacks {

  private final String tag = "Core_MoEActivityLifeCycleCallBacks";

  public MoEActivityLifeCycleCallBacks() {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // A new dispatcher lookup is made on every callback, using the activity as the context; this
    // class keeps no reference to the activity.
    try {
      MoEDispatcher moeDispatcher = MoEDispatcher.getInstance(activity);
      moeDispatcher.getLifecycleHandler().onResume(activity);
    } catch (Exception e) {
      Logger.e(tag + " onActivityResumed() : ", e);
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    try {
      MoEDispatcher moeDispatcher = MoEDispatcher.getInstance(activity);
      moeDispatcher.getLifecycleHandler().onStart(activity);
    } catch (Exception e) {
      Logger.e(tag + " onActivityStarted() : ", e);
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    try {
      MoEDispatcher moeDispatcher = MoEDispatcher.getInstance(activity);
      moeDispatcher.getLifecycleHandler().onStop(activity);
    } catch (Exception e) {
      Logger.e(tag + " onActivityStopped() : ", e);
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }
}

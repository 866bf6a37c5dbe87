package com.lormevan.consumer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lormevan.consumer.activity.BaseActivity;

import unnamed.ActivityLifecycleEvent;
import unnamed.ActivityLifecycleStateHolder;
import unnamed.AppLifecycleStream;
import unnamed.AppState;

/**
 * Tracks created and started activity counts and publishes app state and activity events to the
 * two streams.
 */
public final class LifecycleStateInitializer
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public final AppLifecycleStream appLifecycleStream;
    public final ActivityLifecycleStateHolder activityLifecycleStreams;
    /**
     * Goes up on create and down on destroy, so it counts live activities, not visible ones.
     */
    public int activityCount;
    /**
     * Reaching zero means no activity is started. Stopped and destroyed transitions depend on
     * this.
     */
    public int startedActivityCount;

    public LifecycleStateInitializer(
            AppLifecycleStream appLifecycleStream,
            ActivityLifecycleStateHolder activityLifecycleStreams) {
        this.appLifecycleStream = appLifecycleStream;
        this.activityLifecycleStreams = activityLifecycleStreams;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        // Process-level onCreate marks the app Foreground.
        appLifecycleStream.setValue(AppState.Foreground.INSTANCE);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Process-level onStart publishes Background with the current activity count.
        appLifecycleStream.setValue(new AppState.Background(activityCount));
    }

    public void register(Application app) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
        activityLifecycleStreams.emit(new ActivityLifecycleEvent.Created(activity, savedInstanceState));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
        // Stopped is published only when no activity is still started. Destroying a background
        // activity while another is visible publishes nothing.
        if (startedActivityCount == 0) {
            appLifecycleStream.setValue(AppState.Stopped.INSTANCE);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;

        // Only the last stopping activity publishes Screen. With two started, stopping one leaves
        // the count at 1 and returns here.
        if (startedActivityCount != 0) return;

        // Activities that are not a BaseActivity report an empty source.
        String source = activity instanceof BaseActivity
                ? ((BaseActivity) activity).getSource()
                : "";

        appLifecycleStream.setValue(new AppState.Screen(activityCount, source));
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle p1) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }
}

package com.lormevan.consumer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.lormevan.consumer.activity.BaseActivity;

import unnamed.ActivityLifecycleEvent;
import unnamed.ActivityLifecycleStateHolder;
import unnamed.AppLifecycleStream;
import unnamed.AppState;
import unnamed.DefaultLifecycleObserver;
import unnamed.LifecycleHost;
import unnamed.LifecycleObserverDefaults;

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
    public void onCreate(LifecycleHost owner) {
        LifecycleObserverDefaults.onCreate(this, owner);
        // Process-level onCreate marks the app Foreground.
        appLifecycleStream.setValue(AppState.Foreground.INSTANCE);
    }

    @Override
    public void onStart(LifecycleHost owner) {
        LifecycleObserverDefaults.onStart(this, owner);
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
    public void onResume(LifecycleHost owner) {
        LifecycleObserverDefaults.onResume(this, owner);
    }

    @Override
    public void onPause(LifecycleHost owner) {
        LifecycleObserverDefaults.onPause(this, owner);
    }

    @Override
    public void onStop(LifecycleHost owner) {
        LifecycleObserverDefaults.onStop(this, owner);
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
    public void onDestroy(LifecycleHost owner) {
        LifecycleObserverDefaults.onDestroy(this, owner);
    }
}

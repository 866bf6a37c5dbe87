/*
 * The application class sets up process-wide state when the app starts. In onCreate it enables SDK
 * logging before the framework's own setup, keeps a static reference to itself, registers activity
 * lifecycle callbacks, and then creates the shared AppHelper and initializes the map SDK with the
 * application context. Of the callbacks, only activity creation does anything, which is to call
 * ActivityTracker.track.
 */
package com.symerel.consumer.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;

import unnamed.ActivityTracker;
import unnamed.AppHelper;
import unnamed.SdkConfig;

/**
 * Android Main Application
 */
public class BaseApplication extends Application {

    public static AppHelper appHelper;
    private static BaseApplication instance;
    private static boolean debugEnabled;
    private static boolean testEnabled;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        SdkConfig.setLoggingEnabled(true);
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(
                activityLifecycleCallbacks);
        initSdk();
    }

    public static void setDebugEnabled(boolean enabled) {
        BaseApplication.debugEnabled = enabled;
    }

    public static void setTestEnabled(boolean enabled) {
        BaseApplication.testEnabled = enabled;
    }

    /**
     * Uses the application context rather than this, so the helper and the map SDK are given the
     * process-wide context.
     */
    private void initSdk() {
        appHelper = new AppHelper(getApplicationContext());
        SDKInitializer.initialize(getApplicationContext());
    }


    // **** Track activities ****

    private final ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity,
                                      Bundle savedInstanceState) {
            ActivityTracker.track();
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity,
                                                Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}

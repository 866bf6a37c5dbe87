/*
 * Stand-in for the MoEngage SDK's MoEHelper, the front of its user tracking (the tree holds other parts of the
 * SDK, not this one; no registry serves a version that fits them). Analytics is not rebuilt: the helper keeps
 * the application and the app context list for the SDK parts that read them, counts the started activities
 * to tell whether the app is in the background, and records nothing.
 */
package com.moe.pushlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MoEHelper {
    private static MoEHelper instance;
    private static int startedActivities;

    private final Context context;
    private final List<String> appContext = new ArrayList<>();
    private Application application;

    private MoEHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper(context);
        }
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void registerActivityLifecycle(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities = Math.max(0, startedActivities - 1);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Whether no activity of the app is started. */
    public static boolean isAppInBackground() {
        return startedActivities == 0;
    }

    public void registerProcessLifecycleObserver(Context context) {
    }

    public List<String> getAppContext() {
        return appContext;
    }

    public void trackEvent(String eventName, JSONObject attributes) {
    }

    public void trackEvent(String eventName, com.moengage.core.Properties properties) {
    }

    public void setUserAttribute(String name, String value) {
    }

    public void setUserAttribute(String name, boolean value) {
    }

    public void setUserAttribute(String name, int value) {
    }

    public void setUserAttribute(String name, double value) {
    }

    public void setUserAttribute(Map<String, Object> attributes) {
    }

    public void setUserAttributeISODate(String name, String isoDate) {
    }

    public void setEmail(String email) {
    }

    public void setFirstName(String firstName) {
    }

    public void setLastName(String lastName) {
    }

    public void setNumber(String number) {
    }

    public void setBirthDate(Date birthDate) {
    }

    public void setGender(com.moengage.core.model.UserGender gender) {
    }

    public void setAppStatus(com.moengage.core.model.AppStatus status) {
    }

    public void setUniqueId(String uniqueId) {
    }

    public void syncInteractionDataNow() {
    }

    public void logoutUser() {
    }
}

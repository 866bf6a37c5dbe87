/*
 * Stand-in for the MoEngage SDK's MoEHelper, the front of its user tracking (the tree holds other parts of the
 * SDK, not this one; no registry serves a version that fits them). Analytics is not rebuilt: the helper keeps
 * the application and the app context list for the SDK parts that read them, and records nothing.
 */
package com.moe.pushlibrary;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoEHelper {
    private static MoEHelper instance;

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
    }

    public void registerProcessLifecycleObserver(Context context) {
    }

    public List<String> getAppContext() {
        return appContext;
    }

    public void trackEvent(String eventName, JSONObject attributes) {
    }

    public void setUserAttribute(String name, String value) {
    }

    public void setUserAttribute(String name, boolean value) {
    }

    public void setUserAttribute(String name, int value) {
    }

    public void setUserAttribute(String name, double value) {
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

    public void setUniqueId(String uniqueId) {
    }

    public void syncInteractionDataNow() {
    }

    public void logoutUser() {
    }
}

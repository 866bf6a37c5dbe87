/*
 * Keeps process-wide lists of listener objects for app-background and logout-complete
 * notifications, reached through one lazily created shared instance. Callers register and
 * unregister through the add and remove methods, which ignore null. The getters hand out the live
 * lists, so code that iterates them sees every later change. OnAppBackgroundListener and
 * AppBackgroundListener objects are kept in separate lists, each with its own add and remove
 * overload.
 */
package com.moengage.core;

import com.moengage.core.listeners.AppBackgroundListener;
import com.moengage.core.listeners.OnAppBackgroundListener;
import com.moengage.core.listeners.OnLogoutCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which holds references to the callback implementations for various actions
 */
public class MoECallbacks {
    /**
     * The shared instance, left null until the first getInstance call creates it.
     */
    public static volatile MoECallbacks instance;
    public List<OnAppBackgroundListener> backgroundListenerList = new ArrayList<>();
    public List<OnLogoutCompleteListener> logoutCompleteListenerList = new ArrayList<>();
    public List<AppBackgroundListener> appBackgroundListeners = new ArrayList<>();

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static MoECallbacks getInstance() {
        if (instance == null) {
            synchronized (MoECallbacks.class) {
                if (instance == null) {
                    instance = new MoECallbacks();
                }
            }
        }
        return instance;
    }

	/*================================================================================================================
     * 																APIS
     *================================================================================================================*/

    public void addAppBackgroundListener(OnAppBackgroundListener appBackgroundListener) {
        if (appBackgroundListener == null) {
            return;
        }
        // Duplicates are not filtered, so adding one listener twice stores it twice, and each
        // remove call takes out only the first match.
        backgroundListenerList.add(appBackgroundListener);
    }

    public void addLogoutCompleteListener(OnLogoutCompleteListener logoutCompleteListener) {

        if (logoutCompleteListener == null) {
            return;
        }

        logoutCompleteListenerList.add(logoutCompleteListener);
    }

    /**
     * Returns the list itself, not a copy, so adding to or clearing it changes the registry.
     */
    public List<AppBackgroundListener> getAppBackgroundListeners() {
        return appBackgroundListeners;
    }


    public List<OnAppBackgroundListener> getBackgroundListenerList() {
        return backgroundListenerList;
    }


    public List<OnLogoutCompleteListener> getLogoutListenerList() {
        return logoutCompleteListenerList;
    }

    public void removeAppBackgroundListener(OnAppBackgroundListener appBackgroundListener) {
        if (appBackgroundListener == null) {
            return;
        }
        backgroundListenerList.remove(appBackgroundListener);
    }

    public void removeLogoutListener(OnLogoutCompleteListener logoutCompleteListener) {
        if (logoutCompleteListener == null) {
            return;
        }
        logoutCompleteListenerList.remove(logoutCompleteListener);
    }

    /**
     * Stores into appBackgroundListeners, not backgroundListenerList, so the listener must be
     * removed with the AppBackgroundListener overload below.
     */
    public void addAppBackgroundListener(AppBackgroundListener appBackgroundListener) {
        if (appBackgroundListener == null) {
            return;
        }
        appBackgroundListeners.add(appBackgroundListener);
    }

    public void removeAppBackgroundListener(AppBackgroundListener appBackgroundListener) {
        if (appBackgroundListener == null) {
            return;
        }
        appBackgroundListeners.remove(appBackgroundListener);
    }
}

/*
 * Lazily created singleton that, when constructed, builds the push base handler and the token
 * handler by class name and then forwards app-open, token and listener calls to them. If a class
 * is missing, loading stops at the first failure and the remaining handlers stay null. Every
 * forwarding method therefore checks its handler first and does nothing when it is absent. Only
 * one token observer is held: each call to setTokenObserver replaces the previous one.
 */
package com.moengage.push;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;

public class PushManager {

    public static final String TAG = "Core_PushManager";
    public PushBaseHandler pushBaseHandler;
    public PushHandler pushHandler;
    public static volatile PushManager instance = null;

    public static PushManager getInstance() {
        if (null == instance) {
            synchronized (PushManager.class) {
                // Checked again inside the lock, so a thread that waited on it reuses the instance
                // another thread has just built.
                if (null == instance) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Tries to load class for push handler
     * Does nothing if nothing is loaded.
     */
    public PushManager() {
        loadPushHandler();
    }

    public OnTokenReceivedListener tokenListener;

    /**
     * The interface Message listener.
     */
    @Deprecated
    public interface OnTokenReceivedListener {
        /**
         * On token received.
         *
         * @param token the token
         */
        void onTokenReceived(String token);
    }

    private void loadPushHandler() {
        try {
            String pushBaseClass = "com.moengage.pushbase.PushBaseHandlerImpl";
            String impl = "com.moengage.firebase.PushHandlerImpl";
            // The base handler is loaded first. If its class is absent, the exception also skips
            // the token handler, so pushHandler stays null even when the firebase class exists.
            pushBaseHandler =
                    (PushBaseHandler) Class.forName(pushBaseClass).newInstance();
            pushHandler = (PushHandler) Class.forName(impl).newInstance();
            Logger.v("PushManager:loadPushHandler FCM Enabled");
        } catch (Exception e) {
            Logger.e(TAG + " loadPushHandler : did not find supported module: " + e.getMessage());
        }
    }

    public PushHandler getPushHandler() {
        return pushHandler;
    }

    /**
     * Sets observer for token generation
     *
     * @param listener the listener
     */
    @Deprecated
    public void setTokenObserver(OnTokenReceivedListener listener) {
        this.tokenListener = listener;
    }

    /**
     * Notify change in generated device token.
     *
     * @param token the token
     */
    public void notifyTokenChange(String token) {
        try {
            // Only the observer last passed to setTokenObserver is notified. Exceptions it throws
            // are caught and logged, so they never reach the caller of notifyTokenChange.
            if (tokenListener != null) {
                tokenListener.onTokenReceived(token);
            }
        } catch (Exception e) {
            Logger.e(TAG + " notifyTokenChange() : ", e);
        }
    }

    public void onAppOpen(Context context) {
        if (context != null && pushBaseHandler != null) pushBaseHandler.onAppOpen(context);
    }

    /**
     * Passes the given token to the push handler.
     */
    @Deprecated
    public void refreshToken(Context context, String token) {
        // A null context or an empty token is dropped before it reaches the handler.
        if (context != null && !MoEUtils.isEmptyString(token)) {
            if (pushHandler != null) pushHandler.passPushToken(context, token);
        }
    }

    public void registerForPush(Context context){
        // Unlike the other forwarders, this does not check the context, so a null context is
        // passed on to the handler.
        if(pushHandler!=null){
            pushHandler.registerForPushToken(context);
        }
    }
    /**
     * Gives notification callback to App
     *
     * @param pushMessageListener pushMessageListener
     */
    @Deprecated
    public void setMessageListener(Object pushMessageListener) {
        if(pushBaseHandler!=null) pushBaseHandler.setPushMessageListener(pushMessageListener);
    }



}

/*
 * Implements PushBaseHandler by creating the default notification channel on app open. It passes
 * an untyped listener to MoEPushHelper, which keeps it only if it is a PushMessageListener.
 */
package com.moengage.pushbase;

import android.content.Context;

import com.moengage.push.PushBaseHandler;
import com.moengage.pushbase.push.MoEngageNotificationUtils;

public class PushBaseHandlerImpl implements PushBaseHandler {
    @Override
    public void onAppOpen(Context context) {
        MoEngageNotificationUtils.createDefaultChannel(context);
    }

    @Override
    public void setPushMessageListener(Object messageListener) {
        MoEPushHelper.getInstance().setMessageListenerInternal(messageListener);
    }
}

/*
 * Passes the navigation-assist local broadcast to the BaseNavActivity it was built for, by calling
 * its onNavigationAssist. It returns without acting for a null intent, a null or different action,
 * or while that activity is finishing or destroyed.
 */
package com.lormevan.consumer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBroadcastReceiver extends BroadcastReceiver {
    public final BaseNavActivity activity;


    public HomeBroadcastReceiver(BaseNavActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context,"context");
        // Checked first, because the broadcast can arrive while the activity is finishing but
        // still registered.
        if(this.activity.isFinishingOrDestroyed()) {
            return;
        }
        String action=intent == null ? null : intent.getAction();
        if(action != null) {
            // The case value is paired with the action the equals check names. It must change
            // together with that string and with the filter in registerHomeReceiver.
            switch(action.hashCode()) {
                case 315116656:
                    if(!action.equals("Oyo Assist Navigation")) {
                        return;
                    }
                    break;
                default:
                    return;
            }
        } else {
            return;
        }
        this.activity.onNavigationAssist();
    }
}

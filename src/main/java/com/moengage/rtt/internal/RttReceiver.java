/*
 * Broadcast receiver that turns two actions into starts of RttIntentService. The show-notification
 * action forwards all of the broadcast's extras, and the sync action forwards none. Empty or
 * unknown actions are ignored, and any exception is logged instead of escaping onReceive.
 */
package com.moengage.rtt.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;

import unnamed.Checks;

public final class RttReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(intent, "intent");

        try {
            // The tag field is declared below, but field initializers run during construction, so
            // it is already set here.
            Logger.v(this.tag + " onReceive() : ");
            String action = intent.getAction();
            // Empty actions stop here before any service is started.
            if (MoEUtils.isEmptyString(action)) {
                return;
            }
            Intent intentService = null;

            if (action != null) {
                switch (action) {
                    case ConstantsKt.ACTION_SHOW_NOTIFICATION:
                        intentService = new Intent(context, RttIntentService.class);
                        intentService.setAction(ConstantsKt.ACTION_SHOW_NOTIFICATION);
                        // Extras are copied only when present, so the service receives the same
                        // keys the broadcast carried, such as the campaign id and payload.
                        Bundle args = intent.getExtras();
                        if (args != null) {
                            intentService.putExtras(args);
                        }
                        context.startService(intentService);
                        return;
                    case ConstantsKt.ACTION_SYNC_MESSAGES:
                        intentService = new Intent(context, RttIntentService.class);
                        intentService.setAction(ConstantsKt.ACTION_SYNC_MESSAGES);
                        context.startService(intentService);
                        return;
                }
            }
            // Reached only for actions other than the two handled above, because each case
            // returns.
            Logger.v(this.tag + " onReceive() : Not a supported action.");
        } catch (Exception e) {
            Logger.e(this.tag + " onReceive() : ", e);
        }
    }

    private final String tag = "RTT_1.2.00_RttReceiver";
}

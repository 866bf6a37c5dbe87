/*
 * Invisible activity that handles a notification click and then closes. It reads the intent extras
 * and asks the message listener to dismiss the notification and log the click. It deletes cached
 * images, shows an in-app message if the payload carries in-app meta, and then either runs the
 * payload's actions or the listener's default redirection. For rich pushes it also sends
 * interaction data. Every step is inside one try block, so a failure logs and skips the remaining
 * steps.
 */
package com.moengage.pushbase.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.moengage.core.Logger;
import com.moengage.core.MoEConstants;
import com.moengage.core.MoEDispatcher;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.pushbase.PushConstants;
import com.moengage.pushbase.model.action.Action;
import com.moengage.pushbase.push.ActionManager;
import com.moengage.pushbase.push.MoEngageNotificationUtils;
import com.moengage.pushbase.push.PushMessageListener;

/**
 * This class handles the basic tracking of the push, (click, dismiss) notification
 * analytics.
 */
public class PushTracker extends FragmentActivity {

    public static final String TAG = PushConstants.MODULE_TAG + "PushTracker";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Logger.v(TAG + " onCreate() : inside Push Tracker.");
            Intent sourceIntent = getIntent();
            if (sourceIntent == null) {
                return;
            }
            Bundle payload = sourceIntent.getExtras();
            if (payload == null) {
                return;
            }
            // A "gcm_webUrl" extra marks a click that came from a rich push. The flag is read up
            // front and used only at the end to decide whether to send interaction data.
            boolean clickedFromRichPush =
                    sourceIntent.hasExtra("gcm_webUrl");

            PushMessageListener listener =
                    MoEPushHelper.getInstance().getMessageListener();

            listener.dismissNotificationAfterClick(this.getApplicationContext(),
                    payload);
            // Gets the whole intent rather than the extras bundle passed to the dismiss call
            // above.
            listener.logNotificationClicked(this.getApplicationContext(), getIntent());

            MoEngageNotificationUtils.deleteImagesIfRequired(this.getApplicationContext(),
                    payload);

            // show in-app if the payload carries in-app meta
            if (payload.containsKey(MoEConstants.PUSH_EXTRA_INAPP_META)
                    || payload.containsKey(MoEConstants.PUSH_EXTRA_INAPP_LEGACY_META)) {
                MoEDispatcher.getInstance(this.getApplicationContext())
                        .showInAppFromPush(payload);
            }

            // Example: a payload with moe_action runs its actions. A payload without it gets
            // moe_isDefaultAction=true and goes to onHandleRedirection.
            if (payload.containsKey(PushConstants.ACTION)) {
                processActionClick(payload);
            } else {
                payload.putBoolean(PushConstants.IS_DEFAULT_ACTION, true);
                listener.onHandleRedirection(this, payload);
            }
            if (clickedFromRichPush) {
                MoEDispatcher.getInstance(this.getApplicationContext())
                        .sendInteractionData();
            }
            Logger.v(TAG + " onCreate() : Completed.");
        } catch (Exception e) {
            Logger.e(TAG + " onCreate() : ", e);
        } finally {
            // Closes this activity on every path, since it has no UI of its own.
            this.finish();
        }
    }

    /**
     * Reads the Parcelable array under ACTION, casts each element to Action and hands them to one
     * ActionManager in array order. A missing array does nothing. A cast or action failure is
     * logged and stops the remaining actions.
     */
    private void processActionClick(Bundle payload) {
        try {
            Logger.v(TAG + " processActionClick() : Processing click for " + PushConstants.ACTION + ".");
            Parcelable[] parcelables = payload.getParcelableArray(PushConstants.ACTION);
            if (parcelables == null) {
                return;
            }
            ActionManager actionManager = new ActionManager();
            for (Parcelable parcelable : parcelables) {
                Action action = (Action) parcelable;
                actionManager.onActionPerformed(this, action);
            }
        } catch (Exception e) {
            Logger.e(TAG + " processActionClick() : ", e);
        }
    }
}

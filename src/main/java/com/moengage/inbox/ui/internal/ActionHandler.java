/*
 * Handles a tap on an inbox message. It records the click, gives a registered client listener the
 * first chance to consume it, and otherwise opens a default destination built from the message
 * payload. The payload's notification type decides between viewing a web URL and launching an
 * activity named in the payload, with the payload copied into the extras. Any failure, including a
 * missing payload key, is logged and the tap goes no further.
 */
package com.moengage.inbox.ui.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.MoEInboxUiHelper;
import com.moengage.inbox.ui.listener.OnMessageClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import static com.moengage.inbox.ui.internal.ConstantsKt.MODULE_TAG;

public final class ActionHandler {
    private final String tag = MODULE_TAG + "ActionHandler";

    public void  handleInboxMessageClick(Context context, InboxMessage inboxMessage){
        Logger.v(tag + " handleInboxMessageClick() : will handle redirection.");
        try{

            // The click is tracked before the listener check, so it is recorded even when the
            // client app handles the tap itself.
            MoEInboxHelper.Companion.getInstance().trackMessageClicked(context,inboxMessage);

            JSONObject payload = inboxMessage.getPayload();
            // getString throws JSONException when the key is absent, so a payload without a
            // notification type skips both the client listener and the redirect.
            String notificationType = payload.getString("gcm_notificationType");

            // A true return from the listener means the app consumed the click, so no default
            // redirect runs.
            if(onMessageClick(inboxMessage)){
                Logger.v(tag + " handleInboxMessageClick() : Client App is handling inbox click");
                return;
            }

            if(notificationType==null) return;

            Intent intent = getDefaultRedirectIntent(context, payload, notificationType);

            if (intent == null) {
                Logger.v(tag + " handleInboxMessageClick() : Intent not found.");
                return;
            }

            context.startActivity(intent);


        } catch (Exception e) {
            Logger.e(tag + " handleInboxMessageClick() : ", e);
        }
    }

    private boolean onMessageClick(InboxMessage inboxMessage) {
        OnMessageClickListener onMessageClickListener = MoEInboxUiHelper.Companion.getInstance().getOnMessageClickListener();
        if(onMessageClickListener!=null){
            return onMessageClickListener.onMessageClick(inboxMessage);
        }
        return false;
    }

    private Intent getDefaultRedirectIntent(Context context, JSONObject payload, String notificationType) throws JSONException {
        Intent intent = null;

        // For example, the type "gcm_webNotification" with a web URL builds an ACTION_VIEW intent
        // for that URI; any other type is treated as an activity launch.
        if (notificationType.equals("gcm_webNotification")) {
            String url = payload.getString("gcm_webUrl");
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }  else{
            String activityName = payload.getString("gcm_activityName");
            intent = null;
            try {
                // If the class cannot be loaded, the intent stays null and the caller skips the
                // launch.
                intent = new Intent(context, Class.forName(activityName));
                Bundle bundle = MoEUtils.convertJsonToBundle(payload);
                intent.putExtras(bundle);

                intent.setAction(System.currentTimeMillis() + "");
                // Tags the launched activity's extras so it can tell that it was opened from the
                // inbox.
                intent.putExtra("source", "inbox");

            } catch (Exception e) {
                Logger.e(tag + " getDefaultRedirectIntent() : ", e);
            }
        }
        return intent;
    }

}

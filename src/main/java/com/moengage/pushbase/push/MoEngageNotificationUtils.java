/*
 * Static helpers shared by push handling. They turn a push Bundle into tracking attributes and
 * send received and clicked events through MoEHelper, and they save and update notification
 * records through PushDAO. They also build the intents that action buttons launch, manage
 * notification channels on Android O and later, and clean up or scale downloaded images.
 * logNotificationClick and logNotificationImpression both cut a DTSDK suffix from the campaign id
 * and then call addAttributesToProperties to copy delivery and template details into the event
 * Properties. Most methods catch every exception and only log it, so callers get no error signal;
 * the channel, intent and unit helpers do not catch.
 */
package com.moengage.pushbase.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Logger;
import com.moengage.core.internal.storage.MoEFileManager;
import com.moengage.core.MoEUtils;
import com.moengage.core.Properties;
import com.moengage.core.executor.Task;
import com.moengage.core.executor.TaskManager;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.pushbase.activities.PushClickDialogTracker;
import com.moengage.pushbase.activities.PushTracker;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.pushbase.model.TemplateTrackingMeta;
import com.moengage.pushbase.repository.PayloadParser;
import com.moengage.pushbase.repository.PushDAO;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Helper for push notification
 *
 */
public final class MoEngageNotificationUtils {
    public static final String TAG = "PushBase_4.2.02_MoEngageNotificationUtils";

    /**
     * add message and push details as properties.
     *
     * @param pushPayload push message payload
     * @param properties  builder
     */
    public static void addAttributesToProperties(Bundle pushPayload,
                                                 Properties properties) {
        // A null payload adds nothing. A null Properties fails only at the first matching key,
        // inside the try, and is then just logged.
        if (pushPayload == null) return;
        try {
            //if push is shown in this device while app is killed
            if (pushPayload.containsKey("shownOffline"))
                properties.addAttribute("shownOffline", true);
            //if push is delivered to the device, what trigger it
            if (pushPayload.containsKey("moe_push_source"))
                properties.addAttribute("source", pushPayload.getString("moe_push_source"));
            //if push is delivered when app is inForeground.
            if (pushPayload.containsKey("from_appOpen"))
                properties.addAttribute("from_appOpen", Boolean.parseBoolean(pushPayload.getString("from_appOpen")));
            //if push has template_meta
            if (pushPayload.containsKey("moe_template_meta")) {
                // A null template meta is skipped by the next check, so the key alone adds
                // nothing.
                TemplateTrackingMeta templateTrackingMeta = pushPayload.getParcelable("moe_template_meta");
                if (templateTrackingMeta != null) {
                    if (!MoEUtils.isEmptyString(templateTrackingMeta.templateName))
                        properties.addAttribute("template_name", templateTrackingMeta.templateName);

                    // -1 marks an absent id, so card_id and widget_id are added only when the
                    // template set them; 0 is still added.
                    if (templateTrackingMeta.cardId != -1)
                        properties.addAttribute("card_id", templateTrackingMeta.cardId);

                    if (templateTrackingMeta.widgetId != -1)
                        properties.addAttribute("widget_id", templateTrackingMeta.widgetId);
                }
            }
            //if push has custom attributes
            if (pushPayload.containsKey("moe_cid_attr")) {
                String commonAttributeString = pushPayload.getString("moe_cid_attr");
                // The value must be a JSON object string. Malformed text throws JSONException,
                // which the catch below logs, and attributes added before it stay in place. Values
                // are added through getString, so a numeric 5 is sent as "5".
                JSONObject commonAttributeJson = new JSONObject(commonAttributeString);
                // An empty object ends the method. Since this is the last block, nothing else is
                // skipped.
                if (commonAttributeJson.length() == 0) return;
                Iterator<String> iterator = commonAttributeJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    properties.addAttribute(key, commonAttributeJson.getString(key));
                }
            }

        } catch (Exception e) {
            Logger.e(TAG + " addAttributesToBuilder() : ", e);
        }
    }

    /**
     * Adds the notification to the inbox unless the payload asks to skip it.
     *
     * @param activityContext A valid Context instance
     * @param bundle          Bundle received from payload
     */
    public static void addNotificationToInboxIfRequired(Context activityContext, Bundle bundle) {
        try {
            Logger.v(TAG + " addNotificationToInboxIfRequired() : Will try to add notification to inbox.");
            // A parse failure or a null result ends in the catch, so no inbox row is saved.
            NotificationPayload applicationPayload = new PayloadParser().parsePayload(bundle);
            if (applicationPayload.shouldIgnoreInbox) {
                //Should skip InAppInbox implementation
                Logger.v(TAG + " addNotificationToInboxIfRequired() : Will not add notification to the inbox. Skip key added.");
                return;
            }
            // The parsed payload is stored through PushDAO with the caller's context.
            PushDAO.getInstance().saveCampaign(activityContext, applicationPayload);
        } catch (Exception e) {
            Logger.e(TAG + " addNotificationToInboxIfRequired() : Exception ", e);
        }
    }

    /**
     * Attach the MoEngage related information as a query param to deeplink url.
     *
     * @param payload Bundle non empty payload containing MoEngage
     *                specific extras
     */
    public static void addPayloadToUri(Bundle payload, Uri.Builder uriBuilder) {
        try {
            if (payload == null || payload.isEmpty()) {
                return;
            }
            // Every key is appended, not only SDK keys. Null values are skipped, and others become
            // text through String.valueOf, so a Boolean true becomes "true" and a nested Bundle
            // becomes its toString form.
            for (String key : payload.keySet()) {
                Object value = payload.get(key);
                if (value != null) {
                    uriBuilder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + " getMoEngageExtrasAsUriParam :", e);
        }
    }

    /**
     * Creates a {@link NotificationChannel} for {@link android.os.Build.VERSION_CODES#O} and above.
     *
     * @param context        Android context for creating the channel.
     * @param channelId      ID for the notification channel.
     * @param vibrationFlag  flag to add vibration to the channel.
     * @param isSilentNeeded flag to decide if the channel needs a sound.
     */
    public static void createChannelIfRequired(Context context, String channelId, String channelName,
                                               boolean vibrationFlag, boolean isSilentNeeded) {
        // Channels exist only from Android O, so older versions need nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        // An existing channel is left as it is, so a later call with different vibration or sound
        // flags does not change it.
        if (isNotificationChannelExists(context, channelId)) return;
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(vibrationFlag);

        if (isSilentNeeded) {
            // Clearing the sound makes every notification on this channel silent.
            channel.setSound(null, null);
        }

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Creates the default channel thats used by the MoEngage SDK.
     */
    public static void createDefaultChannel(Context context) {
        // The default channel vibrates and keeps the default sound. setUpNotificationChannel falls
        // back to this id when a requested channel is missing.
        MoEngageNotificationUtils.createChannelIfRequired(context, "moe_default_channel", "General", true, false);
    }

    /**
     * check if there is image url present in payload.
     * if present delete image folder.
     * image folder is different for each push.
     * so once user dismiss the notification swipe away or cancelled by any other action
     * it needs to be cleaned.
     * but if notification is updated persistently than image should not be deleted.
     */
    public static void deleteImagesIfRequired(final Context context, final Bundle payload) {
        try {
            // The work is wrapped in a Task and handed to TaskManager. Exceptions inside it are
            // logged by its own catch, so this method's catch only covers creating and submitting
            // the task.
            Task task = new Task() {
                @Override
                public void execute() {
                    try {
                        NotificationPayload applicationPayload = new PayloadParser().parsePayload(payload);
                        // The campaign id names the image folder, so without it there is nothing
                        // to delete.
                        if (applicationPayload == null
                                || MoEUtils.isEmptyString(applicationPayload.campaignId))
                            return;
                        // Persistent notifications can be updated in place, so their images are
                        // kept.
                        if (applicationPayload.isPersistent) return;
                        MoEFileManager manager = new MoEFileManager(context);
                        if (manager.doesDirectoryExists(applicationPayload.campaignId)) {
                            manager.deleteFolder(applicationPayload.campaignId);
                        }
                    } catch (Exception e) {
                        Logger.e(TAG + " execute() : ", e);
                    }
                }
            };
            TaskManager.getInstance().execute(task);
        } catch (Exception e) {
            Logger.e(TAG + " deleteImagesIfRequired() : ", e);
        }
    }

    @Deprecated
    public static boolean isFromMoEngagePlatform(Map<String, String> message) {
        return MoEPushHelper.getInstance().isFromMoEngagePlatform(message);
    }

    @Deprecated
    public static boolean isFromMoEngagePlatform(Bundle extras) {
        return MoEPushHelper.getInstance().isFromMoEngagePlatform(extras);
    }

    /**
     * get intent
     * on click on time dialog, corresponding activity/receiver will open.
     * send data bundle to call update activity/receiver.
     * this just provide basic intent what to call.
     *
     * @param baseContext  Valid context.
     * @param payload      Bundle containing the extras send by MoEngage.
     * @param notificationId Id of the notification.
     * @return Intent for the data provided.
     */
    public static Intent getIntentForSnooze(Context baseContext, Bundle payload, int notificationId) {
        // Opens PushClickDialogTracker. NEW_TASK lets it start from a non-activity context, and
        // CLEAR_TASK clears the task it lands in first.
        Intent intent = new Intent(baseContext, PushClickDialogTracker.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The whole payload and the notification id travel as extras, the same way as in
        // getRedirectIntent.
        intent.putExtras(payload).putExtra("MOE_NOTIFICATION_ID", notificationId);
        return intent;
    }

    /**
     * get intent to open action
     * on click on time dialog, corresponding activity/receiver will open.
     * send data bundle to call update activity/receiver.
     * this just provide basic intent what to call.
     *
     * @param baseContext  Valid context.
     * @param payload      Bundle containing the extras send by MoEngage.
     * @param notificationId Id of the notification.
     * @return Intent for the data provided.
     */
    public static Intent getRedirectIntent(Context baseContext, Bundle payload, int notificationId) {
        Intent intent = new Intent(baseContext, PushTracker.class);
        // Giving each call its own action stops Intent.filterEquals from matching earlier redirect
        // intents. Without it, a new PendingIntent would be merged with one made for another
        // button or notification.
        intent.setAction("" + System.currentTimeMillis());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(payload).putExtra("MOE_NOTIFICATION_ID", notificationId);
        return intent;
    }

    public static boolean isNotificationChannelExists(Context context, String channelId) {
        // This handling is for devices running Android version prior to Oreo.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Reporting true here lets callers keep any channel id before O, where channels do not
            // apply.
            return true;
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // This will return null if the channel is not already present.
        return notificationManager.getNotificationChannel(channelId) != null;
    }

    public static boolean isReNotification(Bundle payload) {
        // A missing key reads as false, so only payloads that set moe_re_notify count as
        // re-notifications.
        return payload.getBoolean("moe_re_notify", false);
    }

    /**
     * Log the notification click event to MoEngage Platform
     *
     * @param context Valid ApplicationContext
     */
    public static void logNotificationClick(Context context, Intent intentPMR) {
        try {
            Logger.v(TAG + " logNotificationClick() : Will log notification click.");
            // Null intents, intents without extras and pushes not from the platform are ignored
            // without a log line.
            if (intentPMR == null) return;
            Bundle extras = intentPMR.getExtras();
            if (extras == null) return;
            if (!MoEPushHelper.getInstance().isFromMoEngagePlatform(extras)) return;
            String campaignId = extras.getString("gcm_campaign_id", "");
            if (MoEUtils.isEmptyString(campaignId)) {
                Logger.e(TAG + " logNotificationClick() : Either campaign id is not present or empty string.");
                return;
            }

            Properties properties = new Properties();
            // Example: "abc123DTSDKx" becomes "abc123", because everything from the first DTSDK on
            // is dropped. The shorter id is written back into extras, the bundle later passed to
            // updateClickToInbox.
            if (campaignId.contains("DTSDK")) {
                // Remove CampaignID data tool appended
                int indexOfDtSdk = campaignId.indexOf("DTSDK");
                campaignId = campaignId.substring(0, indexOfDtSdk);
                extras.putString("gcm_campaign_id", campaignId);
            }
            properties.addAttribute("gcm_campaign_id", campaignId);
            // The clicked button id, which NotificationBuilder puts on action-button intents, is
            // sent as gcm_action_id.
            if (extras.containsKey("moe_action_id"))
                properties.addAttribute("gcm_action_id", extras.getString("moe_action_id"));
            addAttributesToProperties(extras, properties);
            // The tracking-only keys are taken off the intent itself, so whoever handles the
            // intent next does not receive them.
            intentPMR.removeExtra("moe_template_meta");
            intentPMR.removeExtra("shownOffline");
            intentPMR.removeExtra("moe_push_source");
            intentPMR.removeExtra("from_appOpen");
            intentPMR.removeExtra("moe_cid_attr");
            // The click is tracked first, then the inbox record is marked clicked using the
            // possibly shortened id.
            MoEHelper.getInstance(context).trackEvent("NOTIFICATION_CLICKED_MOE", properties);
            updateClickToInbox(context, extras);
        } catch (Exception e) {
            Logger.e(TAG + " logNotificationClicked", e);
        }
    }

    /**
     * Log the notification impression event to MoEngage Platform
     *
     * @param context Valid ApplicationContext
     * @param payload non empty payload containing MoEngage specific information
     */
    public static void logNotificationImpression(Context context, final Bundle payload) {
        try {
            // Only platform pushes with a non-empty campaign id are tracked.
            if (!MoEPushHelper.getInstance().isFromMoEngagePlatform(payload)) return;
            String campaignId = payload.getString("gcm_campaign_id", "");
            if (MoEUtils.isEmptyString(campaignId)) {
                Logger.e(TAG + " logNotificationImpression() : Either campaign id is not present or empty string.");
                return;
            }
            Properties properties = new Properties();
            // Impressions are marked non-interactive, unlike clicks.
            properties.setNonInteractive();

            // Set data tool appended campaign id
            if (campaignId.contains("DTSDK")) {
                int indexOfDtSdk = campaignId.indexOf("DTSDK");
                campaignId = campaignId.substring(0, indexOfDtSdk);
                // The caller's own payload is changed in place, so later readers of the bundle see
                // the shortened id. The next line reads it back from there.
                payload.putString("gcm_campaign_id", campaignId);
            }

            properties.addAttribute("gcm_campaign_id", payload.getString("gcm_campaign_id"));
            addAttributesToProperties(payload, properties);
            MoEHelper.getInstance(context).trackEvent("NOTIFICATION_RECEIVED_MOE", properties);
        } catch (Exception e) {
            Logger.e("PushMessageListener:trackNotification", e);
        }
    }

    public static Bitmap scaleLandscapeBitmap(Context context, Bitmap sourceBitmap) {
        if (sourceBitmap == null) return null;
        // Square and portrait images are returned unchanged; only images wider than tall are
        // scaled.
        if (sourceBitmap.getWidth() <= sourceBitmap.getHeight()) {
            return sourceBitmap;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The height keeps the aspect ratio at full screen width. A 2000x1000 image on a
        // 1080-pixel-wide screen gives 1080*1000/2000 = 540, and integer division rounds down.
        int newHeight = (displayMetrics.widthPixels * sourceBitmap.getHeight()) / sourceBitmap.getWidth();
        try {
            // If scaling throws, the unscaled bitmap is returned.
            sourceBitmap = Bitmap.createScaledBitmap
                    (sourceBitmap, displayMetrics.widthPixels, newHeight, true);
        } catch (Exception e) {
            Logger.e(TAG + " scaleBitmapToDeviceSpecs", e);
        }
        return sourceBitmap;
    }

    /**
     * Converts the unit value received in dp to actual pixels that can be used by the notification
     *
     * @param context A valid application context.
     * @param dp      int representing density independent pixels
     * @return int representing actual pixels as applicable for the device
     */
    public static int transformToPx(Context context, int dp) {
        // The cast truncates: 10 dp at density 2.75 is 27.5 and becomes 27.
        return (int) (TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Convert Bundle to JSONString
     *
     * @param bundle Bundle
     * @return String
     */
    public static String convertBundleToJsonString(Bundle bundle) {
        // A null bundle throws here, outside the per-key try, and the exception reaches the
        // caller.
        Set<String> keys = bundle.keySet();
        JSONObject jsonObject = new JSONObject();
        for (String key : keys) {
            // Each key has its own try, so a value that JSONObject rejects drops only that key.
            try {
                jsonObject.put(key, bundle.get(key));
            } catch (Exception exception) {
                Logger.e(TAG + " convertBundleToJsonString() : ", exception);
            }
        }

        return jsonObject.toString();
    }

    /**
     * Updates a clicked notification as clicked in the database
     *
     * @param context Valid android context required to update the in-app
     * @param payload Payload containing information to update the database against a payload
     */
    public static void updateClickToInbox(Context context, Bundle payload) {
        // The payload goes straight to PushDAO with no catch, so failures reach the caller;
        // logNotificationClick catches and logs them.
        PushDAO.getInstance().updateNotificationClick(context, payload);
    }

}

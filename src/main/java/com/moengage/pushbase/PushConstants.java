/*
 * Constant-only interface holding the payload keys, action names, notification channel ids, task
 * tags and defaults shared across the push module. All fields are implicitly public, static and
 * final. In the shown code, MODULE_TAG prefixes log tags, WRITE_TO_INBOX_TASK_TAG names the inbox
 * task, and ACTION and IS_DEFAULT_ACTION steer click handling in PushTracker.
 */
package com.moengage.pushbase;

public interface PushConstants {
    /**
     * Prepended to each class's TAG, so every log line from this module starts with the same
     * prefix, for example MODULE_TAG + "PushTracker".
     */
    String MODULE_TAG = "PushBase_4.2.02_";

    String PUSH_PAYLOAD_ATTR_NOTIFICATION_CHANNEL_ID = "moe_channel_id";

    // keys for addition info received in notification payload
    String KEY_RE_NOTIFY = "moe_re_notify";

    /**
     * Channel id and display name used as a pair; the rich-content pair below works the same way.
     */
    String NOTIFICATION_FALLBACK_CHANNEL_ID = "moe_default_channel";
    String NOTIFICATION_FALLBACK_CHANNEL_NAME = "General";
    String NOTIFICATION_RICH_CHANNEL_ID = "moe_rich_content";
    String NOTIFICATION_RICH_CHANNEL_NAME = "Rich Notification";

    // Internal actions
    String ACTION_SHOW_NOTIFICATION = "MOE_ACTION_SHOW_NOTIFICATION";
    String ACTION_NOTIFICATION_DISMISS = "MOE_ACTION_NOTIFICATION_AUTO_DISMISS";

    String PAYLOAD_ATTRIBUTE_RICH_PUSH = "richPush";
    /**
     * Returned by WriteMessageToInbox.getTaskTag() to identify that background task.
     */
    String WRITE_TO_INBOX_TASK_TAG = "WRITE_TO_INBOX_TASK";
    String TAG_NOTIFICATION_IMPRESSION_TASK = "LOG_NOTIFICATION_IMPRESSION";
    String PAYLOAD_ATTRIBUTE_MOE_FEATURES = "moeFeatures";

    String NAV_ACTION = "moe_navAction";
    String NAVIGATION_TYPE_RICH_LANDING = "richLanding";
    String NAVIGATION_TYPE_DEEP_LINK = "deepLink";
    String NAVIGATION_TYPE_SCREEN_NAME = "screenName";
    /**
     * Ninety days in seconds: 90 * 24 * 60 * 60 = 7,776,000. The L suffix makes the constant a
     * long.
     */
    long DEFAULT_INBOX_TTL = 90 * 24 * 60 * 60L;
    String FROM_ACTION_MANAGER = "is_from_action_button";
    String MOE_NOTIFICATION_EXPIRY = "inbox_expiry";

    /**
     * In PushTracker this key holds a Parcelable array of Action objects; when it is present,
     * those actions run instead of the default redirection.
     */
    String ACTION = "moe_action";
    String ACTION_CALL = "call";
    String ACTION_TRACK_ATTR = "track";
    String ACTION_SHARE = "share";
    String ACTION_REMIND_ME_LATER = "remindLater";
    String ACTION_SNOOZE = "snooze";
    String ACTION_NAVIGATE = "navigate";
    String ACTION_DISMISS = "dismiss";
    String ACTION_COPY = "copy";
    String ACTION_CUSTOM = "custom";
    String ACTION_COUPON = "coupon";
    /**
     * PushTracker sets this to true on payloads that carry no ACTION key, before passing them to
     * onHandleRedirection.
     */
    String IS_DEFAULT_ACTION = "moe_isDefaultAction";

    String MOE_WEB_URL = "moe_webUrl";
    String TRACK_TYPE_USER_ATTRIBUTE = "userAttribute";
    String TRACK_TYPE_EVENT = "event";

    //server sync notification types
    String PAYLOAD_EXTRA_SERVER_SYNC = "moe_sync";
    String PAYLOAD_EXTRA_TYPE = "type";
    String PAYLOAD_EXTRA_SYNC_TYPE_REPORT_ADD = "data";
    String PAYLOAD_EXTRA_SYNC_TYPE_CONFIG = "config";
    String PUSH_PAYLOAD_EXTRA = "update_geo_fences";

    String ATTRIBUTE_PUSH_SOURCE = "source";
    String ATTRIBUTE_MOE_PUSH_SOURCE = "moe_push_source";
    String ATTRIBUTE_CUSTOM_ACTION = "custom_payload";
    String ATTRIBUTE_VALUE_RECEIVED_FROM = "remote_inbox";
    String ATTRIBUTE_FROM_APP_OPEN = "from_appOpen";

    String NOTIFICATION_TYPE_SILENT = "gcm_silentNotification";

    String CARD_ID = "card_id";
    String WIDGET_ID = "widget_id";
    String MOE_NOTIFICATION_ID = "MOE_NOTIFICATION_ID";

    String NOTIFICATION_TITLE = "title";
    String NOTIFICATION_MESSAGE = "body";
    String NOTIFICATION_SUMMARY = "summary";

    int NOTIFICATION_CLEARED_REQUEST_ID = 501;
    String DEFAULT_NOTIFICATION_TAG = "general";

    //Template Name Key
    String TEMPLATE_NAME = "template_name";
    String TEMPLATE_META = "moe_template_meta";
    String REAL_TIME_TRIGGER_IDENTIFIER = "DTSDK";
    String REAL_TIME_TRIGGER_OFFLINE_IDENTIFIER = "shownOffline";
    String ENABLE_DEBUG_LOGS = "moe_enable_logs";
}

/*
 * Collects the constants shared across the device-trigger module: the log tag prefix, relative API
 * endpoints, request and response JSON keys, intent actions and extras, request and job
 * identifiers, and campaign type and status values. Because it is an interface, every field is
 * implicitly public static final and is referenced as DTConstants.NAME.
 */
package com.moengage.addon.trigger;

public interface DTConstants {
    /**
     * Prefixed to every class TAG in the module; DTConditionEvaluator's tag, for example, is this
     * value followed by the class name.
     */
    String MODULE_TAG = "RTT_3.2.03_";

    // API
    String ENDPOINT_USER_IN_SEGMENT = "v1/sdk-trigger/user-in-segment";
    /**
     * Both endpoints are relative paths with no leading slash.
     */
    String ENDPOINT_SYNC_DT = "v1/sdk-trigger/sync";

    // Request Params
    String REQUEST_ATTR_CAMPAIGN_IDS = "campaign_ids";
    String REQUEST_ATTR_LAST_SYNC_TIME = "last_sync_time";

    // Response Parse
    String RESPONSE_ATTR_USER_NOT_FOUND = "user_not_found";
    String RESPONSE_ATTR_CAMPAIGN_LIST = "campaigns";
    String RESPONSE_ATTR_USER_IN_SEGMENT = "user_in_segment";
    String RESPONSE_ATTR_LAST_UPDATED_TIME = "last_updated";


    // Device Trigger
    String RESPONSE_ATTR_EVENT_NAME = "trigger_event_name";
    /**
     * The two accepted values stored under RESPONSE_ATTR_FILTER_OPERATOR.
     */
    String FILTER_OPERATOR_AND = "and";
    String FILTER_OPERATOR_OR = "or";

    String RESPONSE_ATTR_CONDITION = "condition";
    String RESPONSE_ATTR_FILTER_OPERATOR = "filter_operator";
    String RESPONSE_ATTR_FILTER = "filters";
    String RESPONSE_ATTR_SHOW_CAMPAIGN_AFTER = "show_delay";


    // TRIGGER MESSAGE
    String RESPONSE_ATTR_CAMPAIGN_ID = "campaign_id";
    String RESPONSE_ATTR_CAMPAIGN_TYPE = "type";
    String RESPONSE_ATTR_STATUS = "status";
    String RESPONSE_ATTR_DND_START_TIME = "dnd_start_time";
    String RESPONSE_ATTR_DND_END_TIME = "dnd_end_time";
    String RESPONSE_ATTR_PRIORITY = "priority";
    String RESPONSE_ATTR_EXPIRY = "expiry";
    String RESPONSE_ATTR_MAX_TIMES = "max_times";
    String RESPONSE_ATTR_MAXIMUM_SYNC_DELAY = "max_sync_delay";
    String RESPONSE_ATTR_MINIMUM_DELAY_BETWEEN = "min_delay_between_notifications";
    /**
     * Separate from the key above: this one spaces out different campaigns, the previous one
     * repeated notifications of one campaign.
     */
    String RESPONSE_ATTR_MINIMUM_DELAY_ACROSS_CAMPAIGNS = "min_delay_across_campaigns";
    String RESPONSE_ATTR_SHOULD_SUPPORT_OFFLINE = "should_support_offline";
    String RESPONSE_ATTR_SHOW_NOTIFICATION = "show_notification";
    String RESPONSE_ATTR_SHOULD_IGNORE_DND = "should_ignore_dnd";
    String RESPONSE_ATTR_PAYLOAD = "payload";

    // INTENT ACTION
    String ACTION_SHOW_NOTIFICATION = "ACTION_SHOW_NOTIFICATION";
    String ACTION_SYNC_MESSAGES = "ACTION_SYNC_MESSAGES";
    String EXTRA_SHOW_NOTIFICATION = "NOTIFICATION_EXTRA";
    String EXTRA_NOTIFICATION_PAYLOAD = "NOTIFICATION_PAYLOAD";
    String EXTRA_ATTR_OFFLINE = "isOffline";

    // REQUEST CODE
    int REQ_CODE_FETCH_TRIGGERS = 10002;
    int DT_SYNC_JOB_ID = 99912;


    // campaign type
    String CAMPAIGN_TYPE_GENERAL = "general";

    //campaign status
    String CAMPAIGN_STATUS_PAUSE = "pause";
    /**
     * canShowTriggerMessage does not compare these strings; it reads the parsed state.isActive
     * flag instead.
     */
    String CAMPAIGN_STATUS_ACTIVE = "active";
    String CAMPAIGN_STATUS_EXPIRED = "expired";
    String CAMPAIGN_STATUS_STOPPED = "stopped";
}

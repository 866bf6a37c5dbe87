/*
 * Lists as private constants the JSON keys read from the sync and user-in-segment responses.
 * ResponseParser writes the same strings inline, so a key renamed here must also change there.
 */
package com.moengage.rtt.internal.repository.remote;

/**
 * Internal constants
 */
public final class ResponseParserKt {
    private static final String RESPONSE_ATTR_MINIMUM_DELAY_ACROSS_CAMPAIGNS = "min_delay_across_campaigns";

    /**
     * The DND keys sit at the top level of the sync response, beside min_delay_across_campaigns,
     * and default to -1 when absent.
     */
    private static final String RESPONSE_ATTR_DND_START_TIME = "dnd_start_time";

    private static final String RESPONSE_ATTR_DND_END_TIME = "dnd_end_time";

    private static final String RESPONSE_ATTR_CAMPAIGN_LIST = "campaigns";


    /**
     * Per-campaign keys start here; campaign_id and status are required for every campaign, and
     * the delivery and trigger keys below only when status is "active".
     */
    private static final String RESPONSE_ATTR_CAMPAIGN_ID = "campaign_id";

    private static final String RESPONSE_ATTR_STATUS = "status";

    private static final String RESPONSE_ATTR_CAMPAIGN_TYPE = "type";

    private static final String RESPONSE_ATTR_EVENT_NAME = "trigger_event_name";

    private static final String RESPONSE_ATTR_CONDITION = "condition";

    private static final String RESPONSE_ATTR_MAX_TIMES = "max_times";

    private static final String RESPONSE_ATTR_SHOW_DELAY = "show_delay";

    private static final String RESPONSE_ATTR_MINIMUM_DELAY_BETWEEN = "min_delay_between_notifications";

    private static final String RESPONSE_ATTR_SHOULD_SUPPORT_OFFLINE = "should_support_offline";

    private static final String RESPONSE_ATTR_LAST_UPDATED_TIME = "last_updated";

    private static final String RESPONSE_ATTR_EXPIRY = "expiry";

    private static final String RESPONSE_ATTR_MAXIMUM_SYNC_DELAY = "max_sync_delay";

    private static final String RESPONSE_ATTR_SHOULD_IGNORE_DND = "should_ignore_dnd";

    /**
     * The key appears both inside a campaign and in the user-in-segment response, and is optional
     * in both.
     */
    private static final String RESPONSE_ATTR_PAYLOAD = "payload";

    private static final String RESPONSE_ATTR_USER_IN_SEGMENT = "user_in_segment";

    private static final String RESPONSE_ATTR_SHOW_NOTIFICATION = "show_notification";

    /**
     * The one campaign delivery control read with a default (3) rather than required.
     */
    private static final String RESPONSE_ATTR_PRIORITY = "priority";
}

/*
 * Shared values for the real-time trigger module: the log prefix, timing limits in milliseconds,
 * intent actions and extras keys, campaign type and status strings, scheduling tags, and job and
 * request codes.
 */
package com.moengage.rtt.internal;

public final class ConstantsKt {

    public static final String MODULE_TAG = "RTT_1.2.00_";

    public static final long MAX_DELAY_OVERRIDE = 3600000; // 60 * 60 * 1000

    /**
     * Evaluator.isSyncRequired uses this value, so with app-open syncing on, a sync happens only
     * once more than 15 minutes have passed since the last one.
     */
    public static final long MINIMUM_SYNC_DELAY = 900000; // 15 * 60 * 1000

    /**
     * Sentinel for maxShowCount. When a campaign's cap equals this value, Evaluator skips the
     * show-count check entirely.
     */
    public static final long MAX_SHOW_COUNT_INFINITE = -9090909L;

    /**
     * A last sync time of 0 makes canShowTriggerMessage skip its staleness check.
     */
    public static final long DEFAULT_LAST_SYNC_TIME = 0;

    public static final long DEFAULT_LAST_SHOW_TIME = 0;

    public static final String CAMPAIGN_ID = "campaign_id";

    public static final String ACTION_SHOW_NOTIFICATION = "MOE_ACTION_SHOW_NOTIFICATION";

    public static final String ACTION_SYNC_MESSAGES = "MOE_ACTION_SYNC_MESSAGES";

    public static final String EXTRA_CAMPAIGN_ID = "MOE_CAMPAIGN_ID";

    public static final String EXTRA_NOTIFICATION_PAYLOAD = "MOE_NOTIFICATION_PAYLOAD";

    public static final String CAMPAIGN_TYPE_GENERAL = "general";

    public static final String CAMPAIGN_STATUS_ACTIVE = "active";


    public static final String CAMPAIGN_SYNC_TAG =  "RTT_CAMPAIGN_SYNC";

    public static final String SHOW_RTT_TAG =  "RTT_SHOW_RTT";

    public static final String ATTRIBUTE_CONDITION =  "condition";

    public static final String EXTRA_ATTR_OFFLINE = "isOffline";

    public static final long DEFAULT_DND_START_TIME = -1L;

    public static final long DEFAULT_DND_END_TIME = -1L;

    public static final String CAMPAIGN_STATUS_EXPIRED = "expired";

    public static final long DEFAULT_GLOBAL_DELAY = 0L;

    /**
     * Request code and job id below are kept distinct from each other (91002 and 91001).
     */
    public static final int REQ_CODE_FETCH_TRIGGERS = 91002;

    public static final int DT_SYNC_JOB_ID = 91001;

}

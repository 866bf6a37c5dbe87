/*
 * Defines the columns of the table behind RttEntity: each campaign's trigger event name, payloads,
 * display limits, timing values, status and DND flag. It also defines a projection, cursor index
 * constants and a default sort order. Rows are read by querying with PROJECTION and then indexing
 * the cursor with the COLUMN_INDEX constants, so their values and the projection order must change
 * together.
 */
package com.moengage.core.internal.storage.database.contract;

import android.provider.BaseColumns;

public class RttDataContract {

    public interface RttColumns extends BaseColumns {

        String CAMPAIGN_ID = "campaign_id";
        String TRIGGER_EVENT_NAME = "event_name";
        String PAYLOAD = "payload";
        String CAMPAIGN_PAYLOAD = "campaign_payload";
        String CAMPAIGN_TYPE = "campaign_type";
        String MAX_COUNT = "max_count";
        String MINIMUM_DELAY = "minimum_delay";
        String SHOULD_SHOW_OFFLINE = "should_show_offline";
        String MAX_SYNC_DELAY_TIME = "max_sync_delay_time";
        String EXPIRY_TIME = "expiry_time";
        String PRIORITY = "priority";
        String LAST_SHOW_TIME = "last_show_time";
        String SHOW_COUNT = "show_count";
        String LAST_UPDATED_TIME = "last_updated_time";
        String STATUS = "status";
        String SHOW_DELAY = "delay_before_showing";
        String SHOULD_IGNORE_DND = "should_ignore_dnd";

        int COLUMN_INDEX_CAMPAIGN_ID = 1;
        int COLUMN_INDEX_TRIGGER_EVENT_NAME = 2;
        int COLUMN_INDEX_PAYLOAD = 3;
        int COLUMN_INDEX_CAMPAIGN_PAYLOAD = 4;
        int COLUMN_INDEX_CAMPAIGN_TYPE = 5;
        int COLUMN_INDEX_MAX_COUNT = 6;
        int COLUMN_INDEX_MINIMUM_DELAY = 7;
        int COLUMN_INDEX_SHOULD_SHOW_OFFLINE = 8;
        int COLUMN_INDEX_MAX_SYNC_DELAY_TIME = 9;
        int COLUMN_INDEX_EXPIRY_TIME = 10;
        int COLUMN_INDEX_PRIORITY = 11;
        int COLUMN_INDEX_LAST_SHOW_TIME = 12;
        int COLUMN_INDEX_SHOW_COUNT = 13;
        int COLUMN_INDEX_LAST_UPDATED_TIME = 14;
        int COLUMN_INDEX_STATUS = 15;
        /**
         * These two indexes follow PROJECTION, not the declaration order above. should_ignore_dnd
         * is 16 and delay_before_showing is 17 because the projection lists them in that order.
         */
        int COLUMN_INDEX_SHOULD_IGNORE_DND = 16;
        int COLUMN_INDEX_SHOW_DELAY = 17;
    }

    public static final class RttEntity implements RttColumns {

        public static final String[] PROJECTION = {
                _ID, CAMPAIGN_ID, TRIGGER_EVENT_NAME, PAYLOAD, CAMPAIGN_PAYLOAD, CAMPAIGN_TYPE, MAX_COUNT, MINIMUM_DELAY, SHOULD_SHOW_OFFLINE, MAX_SYNC_DELAY_TIME, EXPIRY_TIME, PRIORITY, LAST_SHOW_TIME, SHOW_COUNT, LAST_UPDATED_TIME, STATUS, SHOULD_IGNORE_DND, SHOW_DELAY
        };

        /**
         * Puts the highest priority first, and among equal priorities the most recently updated
         * campaign comes first.
         */
        public static String DEFAULT_SORT_ORDER = PRIORITY + " DESC, " + LAST_UPDATED_TIME + " DESC";

    }

}

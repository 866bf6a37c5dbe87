/*
 * Names the inbox message table's columns, index constants and sort order, once on the columns
 * interface and again on the entity class.
 */
package com.moengage.core.internal.storage.database.contract;

import android.provider.BaseColumns;

/**
 * Contract for the in-box messages.
 */
public class InboxMessageContract {

    /**
     * Contract for all the in-box messages.
     */
    public interface InboxMessageColumns extends BaseColumns {
        String MSG_DETAILS = "msg";
        String MSG_TTL = "msgttl";
        String MSG_CLICKED = "msgclicked";
        String DEFAULT_SORT_ORDER = "gtime DESC";
        String MSG_TAG = "msg_tag";
        String CAMPAIGN_ID = "campaign_id";
        int COLUMN_INDEX_MSG_DETAILS = 2;
        int COLUMN_INDEX_MSG_CLICKED = 3;
        int COLUMN_INDEX_MSG_TTL = 4;
        int COLUMN_INDEX_MSG_TAG = 5;

        /**
         * This seven-column projection adds msg_tag and campaign_id. COLUMN_INDEX_MSG_TAG of 5
         * only holds for cursors built with it.
         */
        String[] PROJECTION = {
                _ID, "gtime", MSG_DETAILS, MSG_CLICKED, MSG_TTL, MSG_TAG, CAMPAIGN_ID
        };
    }

    public static final class InboxMessageEntity implements InboxMessageColumns {

        public static final int COLUMN_INDEX_MSG_DETAILS = 2;
        public static final int COLUMN_INDEX_MSG_CLICKED = 3;
        public static final int COLUMN_INDEX_MSG_TTL = 4;
        /**
         * This field hides the interface's PROJECTION, so InboxMessageEntity.PROJECTION gives only
         * the first five columns. That matches the three index constants above it.
         */
        public static final String[] PROJECTION = {
                _ID, "gtime", MSG_DETAILS, MSG_CLICKED, MSG_TTL
        };
        public static final String DEFAULT_SORT_ORDER = "gtime DESC";

        private InboxMessageEntity() {
        }

    }
}

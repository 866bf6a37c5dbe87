/*
 * Defines the in-app campaign table's columns, a projection that lists them after _ID, and the
 * default ordering. The index constants read each column from a cursor built with that projection.
 */
package com.moengage.core.internal.storage.database.contract;

import android.provider.BaseColumns;

public class InAppV3Contract {

    public interface InAppV3Columns extends BaseColumns {

        String CAMPAIGN_ID = "campaign_id";
        String CAMPAIGN_TYPE = "type";
        String CAMPAIGN_STATUS = "status";
        String CAMPAIGN_STATE = "state";
        String PRIORITY = "priority";
        String LAST_UPDATED_TIME = "last_updated_time";
        String TEMPLATE_TYPE = "template_type";
        String DELETION_TIME = "deletion_time";
        String LAST_RECEIVED_TIME = "last_received_time";
        String CAMPAIGN_META = "campaign_meta";

        /**
         * Indexes run from 1 to 10 in the same order as InAppV3Entity.PROJECTION. Reading by index
         * from a cursor built with another projection returns the wrong column.
         */
        int COLUMN_INDEX_CAMPAIGN_ID = 1;
        int COLUMN_INDEX_CAMPAIGN_TYPE = 2;
        int COLUMN_INDEX_CAMPAIGN_STATUS = 3;
        int COLUMN_INDEX_CAMPAIGN_STATE = 4;
        int COLUMN_INDEX_PRIORITY = 5;
        int COLUMN_INDEX_LAST_UPDATED_TIME = 6;
        int COLUMN_INDEX_TEMPLATE_TYPE = 7;
        int COLUMN_INDEX_DELETION_TIME = 8;
        int COLUMN_INDEX_LAST_RECEIVED_TIME = 9;
        int COLUMN_INDEX_CAMPAIGN_META = 10;

    }

    public static final class InAppV3Entity implements InAppV3Columns {

        public static final String[] PROJECTION = {
                _ID, CAMPAIGN_ID, CAMPAIGN_TYPE, CAMPAIGN_STATUS, CAMPAIGN_STATE, PRIORITY, LAST_UPDATED_TIME, TEMPLATE_TYPE, DELETION_TIME, LAST_RECEIVED_TIME, CAMPAIGN_META
        };

        /**
         * Sorts by priority, highest first, and breaks ties by the most recent update. For
         * example, priority 5 comes before priority 3, and between two priority-3 rows the later
         * last_updated_time comes first.
         */
        public static final String DEFAULT_SORT_ORDER = PRIORITY + " DESC, " + LAST_UPDATED_TIME + " DESC";

    }
}

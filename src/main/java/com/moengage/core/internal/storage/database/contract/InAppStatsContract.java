/*
 * Names the in-app stats table's timestamp, request id and payload columns, a projection whose
 * order the index constants follow, and a default sort order.
 */
package com.moengage.core.internal.storage.database.contract;

import android.provider.BaseColumns;

public class InAppStatsContract {

    public interface InAppStatsColums extends BaseColumns {

        String TIMESTAMP = "timestamp";
        String REQUEST_ID = "request_id";
        String PAYLOAD = "payload";
        int COLUMN_INDEX_TIMESTAMP = 1;
        int COLUMN_INDEX_REQUEST_ID = 2;
        int COLUMN_INDEX_PAYLOAD = 3;
    }

    public static final class InAppStatsEntity implements InAppStatsColums {

        public static final String[] PROJECTION = {
                _ID, TIMESTAMP, REQUEST_ID, PAYLOAD
        };

        /**
         * Orders rows so the largest timestamp comes first.
         */
        public static final String DEFAULT_SORT_ORDER = TIMESTAMP + " DESC";
    }
}

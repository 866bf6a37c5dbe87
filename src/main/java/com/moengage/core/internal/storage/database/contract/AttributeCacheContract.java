/*
 * Names the columns of the attribute cache table and the projection used to read it, with each
 * index constant giving a column's position in that projection.
 */
package com.moengage.core.internal.storage.database.contract;

import android.provider.BaseColumns;

public class AttributeCacheContract {

    public interface AttributeCacheColumns extends BaseColumns {
        String ATTRIBUTE_NAME = "name";
        String ATTRIBUTE_VALUE = "value";
        String LAST_TRACKED_TIME = "last_tracked_time";
        String DATA_TYPE = "datatype";
        /**
         * Indexes start at 1 because PROJECTION puts _ID at position 0, and they only hold for
         * cursors built with PROJECTION.
         */
        int COLUMN_INDEX_ATTRIBUTE_NAME = 1;
        int COLUMN_INDEX_ATTRIBUTE_VALUE = 2;
        int COLUMN_INDEX_LAST_TRACKED_TIME = 3;
        int COLUMN_INDEX_DATATYPE = 4;
    }

    public static final class AttributeCacheEntity implements AttributeCacheColumns {

        public static final String[] PROJECTION = {
                _ID,
                ATTRIBUTE_NAME,
                ATTRIBUTE_VALUE,
                LAST_TRACKED_TIME,
                DATA_TYPE
        };
    }
}

/*
 * Names the data-point table's details column and a projection of _ID, gtime and details.
 * COLUMN_INDEX_DETAILS is 2 because details is third in that projection.
 */
package com.moengage.core.internal.storage.database.contract;

import android.provider.BaseColumns;

public class DataPointContract {

    public interface DataPointColumns extends BaseColumns {

        String DETAILS = "details";

        String[] PROJECTION = {
                _ID, "gtime", DETAILS
        };

        int COLUMN_INDEX_DETAILS = 2;
    }

    public static final class DataPointEntity implements DataPointColumns {

        private DataPointEntity() {
        }

    }
}

/*
 * Names the batched-data table's payload column and a two-column projection of _ID and that
 * column, so batch_data sits at cursor index 1.
 */
package com.moengage.core.internal.storage.database.contract;

import android.provider.BaseColumns;

public class BatchDataContract {

    public interface BatchDataColumns extends BaseColumns {
        String BATCHED_DATA = "batch_data";
    }

    public static final class BatchDataEntity implements BatchDataColumns {
        public static final String[] PROJECTION = {
                _ID,
                BATCHED_DATA
        };
    }
}

/*
 * Names the device attribute table's name and value columns and a projection that lists them after
 * _ID.
 */
package com.moengage.core.internal.storage.database.contract;

import android.provider.BaseColumns;

public class DeviceAttributeContract {

    public interface DeviceAttributeColumns extends BaseColumns {

        String ATTRIBUTE_NAME = "attribute_name";
        String ATTRIBUTE_VALUE = "attribute_value";

        /**
         * Positions 1 and 2 match PROJECTION, which has _ID at position 0.
         */
        int COLUMN_INDEX_ATTRIBUTE_NAME = 1;
        int COLUMN_INDEX_ATTRIBUTE_VALUE = 2;
    }

    public static final class DeviceAttributeEntity implements DeviceAttributeColumns {
        public static final String[] PROJECTION = {
                _ID,
                ATTRIBUTE_NAME,
                ATTRIBUTE_VALUE
        };
    }
}

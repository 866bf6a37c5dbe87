/*
 * Defines the cards table's columns, the projection whose order the index constants follow, and
 * SQL fragments for ordering and filtering card queries. A query that uses PROJECTION can read
 * each column by its COLUMN_INDEX constant. The filter strings are ready to pass as selection
 * clauses.
 */
package com.moengage.core.internal.storage.database.contract;

import android.provider.BaseColumns;

public class CardsDataContract {

    public interface CardsColumns extends BaseColumns {

        String CARD_ID = "card_id";
        String CATEGORY = "category";
        String CAMPAIGN_STATE = "campaign_state";
        String VISIBILITY_STATUS = "visibility_status";
        String LAST_UPDATED_TIME = "last_updated_time";
        String CAMPAIGN_PAYLOAD = "campaign_payload";
        String IS_PINNED = "is_pinned";
        String DELETION_TIME = "deletion_time";
        String IS_NEW_CARD = "is_new_card";
        String IS_DELETED = "is_deleted";
        String PRIORITY = "priority";

        /**
         * Each index is the column's position in CardsEntity.PROJECTION, where _ID takes position
         * 0. Adding or reordering a column means changing both together.
         */
        int COLUMN_INDEX_CARD_ID = 1;
        int COLUMN_INDEX_CATEGORY = 2;
        int COLUMN_INDEX_CAMPAIGN_STATE = 3;
        int COLUMN_INDEX_VISIBILITY_STATUS = 4;
        int COLUMN_INDEX_LAST_UPDATED_TIME = 5;
        int COLUMN_INDEX_CAMPAIGN_PAYLOAD = 6;
        int COLUMN_INDEX_IS_PINNED = 7;
        int COLUMN_INDEX_DELETION_TIME = 8;
        int COLUMN_INDEX_IS_NEW_CARD = 9;
        int COLUMN_INDEX_IS_DELETED = 10;
        int COLUMN_INDEX_PRIORITY = 11;
    }

    public static final class CardsEntity implements CardsColumns {

        public static final String[] PROJECTION = {
                _ID, CARD_ID, CATEGORY, CAMPAIGN_STATE, VISIBILITY_STATUS, LAST_UPDATED_TIME, CAMPAIGN_PAYLOAD, IS_PINNED, DELETION_TIME, IS_NEW_CARD, IS_DELETED, PRIORITY
        };

        /**
         * Puts the most recently updated cards first.
         */
        public static final String DEFAULT_SORT_ORDER = LAST_UPDATED_TIME + " DESC";

        public static final String DELETED_FILTER = IS_DELETED + " = 0 ";

        public static final String VISIBILITY_STATUS_FILTER = VISIBILITY_STATUS + " = \"SHOW\" ";

        /**
         * Joins the visibility and deletion conditions into visibility_status = "SHOW"  AND
         * is_deleted = 0, so only shown, undeleted rows match.
         */
        public static final String FILTER_HIDDEN_CARDS_AND_DELETED_CARDS = VISIBILITY_STATUS + " = \"SHOW\" " + " AND " + DELETED_FILTER;
    }
}

/*
 * Defines the column names, cursor indexes, query fragments, MIME types and content URI for a
 * cards table reached through a content provider. CardsColumns names each column and its position.
 * CardsEntity builds selection and sort strings from those names. It also lists PROJECTION in the
 * order the index constants assume, so a cursor queried with PROJECTION can be read by index.
 */
package com.moengage.core.storage;

import android.content.Context;
import android.net.Uri;

import com.moe.pushlibrary.providers.MoEDataContract;

/**
 * Data Contract for the cards table
 */
public class CardsDataContract {

    public interface CardsColumns extends MoEDataContract.BaseColumns {

        /* COLUMN_INDEX for each column, to use with cursors,
         * careful with order if using Projection*/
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

        //NOTE:Udpate Projection if Columns are changed.
        String CARD_ID = "card_id"; //Text
        String CATEGORY = "category"; //Text
        String CAMPAIGN_STATE = "campaign_state"; //int
        String VISIBILITY_STATUS = "visibility_status"; //Text
        String LAST_UPDATED_TIME = "last_updated_time"; //long
        String CAMPAIGN_PAYLOAD = "campaign_payload"; //text
        String IS_PINNED = "is_pinned";
        String DELETION_TIME = "deletion_time";
        String IS_NEW_CARD = "is_new_card"; //int
        String IS_DELETED = "is_deleted"; //int
        String PRIORITY = "priority"; //int

    }

    public static final class CardsEntity implements CardsColumns {

        /**
         * Sorts newest-updated rows first.
         */
        public static final String DEFAULT_SORT_ORDER = LAST_UPDATED_TIME + " DESC";
        /**
         * Matches only rows whose visibility_status holds the literal SHOW.
         */
        public static final String VISIBILITY_STATUS_FILTER = VISIBILITY_STATUS + " = \"SHOW\" ";
        public static final String DELETED_FILTER = IS_DELETED + " = 0 ";
        /**
         * Selects rows that are both visible and not deleted.
         */
        public static final String FILTER_HIDDEN_CARDS_AND_DELETED_CARDS =
                VISIBILITY_STATUS_FILTER + " AND " + DELETED_FILTER;

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.moe.cards";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.moe.cards";

        /**
         * Builds a new URI on each call from the authority MoEDataContract returns for this
         * context, with the path cards.
         */
        public static Uri getContentUri(Context context) {
            Uri entityUri = Uri.parse("content://" +
                    MoEDataContract.getAuthority(context) + "/cards");
            return entityUri;
        }

        /**
         * This order must match the COLUMN_INDEX constants; adding or moving a column means
         * updating both.
         */
        public static final String[] PROJECTION = {
                _ID,
                CARD_ID,
                CATEGORY,
                CAMPAIGN_STATE,
                VISIBILITY_STATUS,
                LAST_UPDATED_TIME,
                CAMPAIGN_PAYLOAD,
                IS_PINNED,
                DELETION_TIME,
                IS_NEW_CARD,
                IS_DELETED,
                PRIORITY
        };
    }
}

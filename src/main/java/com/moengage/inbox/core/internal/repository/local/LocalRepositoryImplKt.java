/*
 * Column list for reading MESSAGES rows, plus each column's index within that list.
 */
package com.moengage.inbox.core.internal.repository.local;

public final class LocalRepositoryImplKt {

    static final String projection[] = {
            "_id",
            "gtime",
            "msg",
            "msgclicked",
            "msgttl",
            "msg_tag",
            "campaign_id"
    };

    /**
     * Each index must equal its column's position in projection, for example 5 for msg_tag.
     * Reordering projection without updating these breaks every read in MarshallingHelper.
     */
    public final static int COLUMN_INDEX_ID = 0;
    public final static int COLUMN_INDEX_GTIME = 1;
    public final static int COLUMN_INDEX_MSG_DETAILS = 2;
    public final static int COLUMN_INDEX_MSG_CLICKED = 3;
    public final static int COLUMN_INDEX_MSG_TTL = 4;
    public final static int COLUMN_INDEX_MSG_TAG = 5;
    public final static int COLUMN_INDEX_MSG_CAMPAIGN_ID = 6;
}

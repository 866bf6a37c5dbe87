/*
 * Stand-in for the MoEngage SDK's core LocalRepositoryImpl (not served): the device side of the core
 * repository; an inbox message is a row of the SDK database's MESSAGES table.
 */
package com.moengage.core.internal.storage.repository.local;

import android.content.ContentValues;
import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.InboxData;
import com.moengage.core.internal.storage.database.DbAdapter;

public class LocalRepositoryImpl {

    private final SdkConfig config;
    private final DbAdapter dbAdapter;

    public LocalRepositoryImpl(Context context, SdkConfig config) {
        this.config = config;
        this.dbAdapter = new DbAdapter(context);
    }

    /** Stores the message and gives its row id, -1 when it couldn't be stored. */
    public long storePushCampaign(InboxData inboxData) {
        ContentValues values = new ContentValues();
        values.put("msg", inboxData.getPayload());
        values.put("gtime", inboxData.getReceivedTime());
        values.put("msgclicked", inboxData.isClicked());
        values.put("msgttl", inboxData.getExpiry());
        values.put("msg_tag", inboxData.getTag());
        values.put("campaign_id", inboxData.getCampaignId());
        return dbAdapter.insert("MESSAGES", values);
    }
}

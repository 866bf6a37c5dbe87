/*
 * Stores and queries inbox messages in the MESSAGES table through the core DbAdapter, using
 * MarshallingHelper to turn rows into InboxMessage objects. Reads select the columns in
 * LocalRepositoryImplKt.projection, so rows can be decoded by fixed index. Every method catches
 * exceptions, logs them, and returns an empty list, zero or -1 instead of throwing. Each query
 * closes its cursor in finally. Inserts go through a StorageProvider repository, while reads,
 * deletes and updates use the DbAdapter directly.
 */
package com.moengage.inbox.core.internal.repository.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.database.QueryParams;
import com.moengage.core.internal.model.database.WhereClause;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.storage.database.DbAdapter;
import com.moengage.inbox.core.model.InboxMessage;

import java.util.Collections;
import java.util.List;

public final class LocalRepositoryImpl implements LocalRepository {
    private final Context context;
    private final SdkConfig sdkConfig;
    private final DbAdapter dbAdapter;
    private final MarshallingHelper marshallingHelper;
    private final String tag;

    public LocalRepositoryImpl(Context context, SdkConfig sdkConfig) {
        this.tag = "InboxCore_1.0.00_LocalRepositoryImpl";
        this.context = context;
        this.sdkConfig = sdkConfig;
        this.marshallingHelper = new MarshallingHelper();
        // The adapter is fetched once at construction and reused by every query.
        this.dbAdapter = StorageProvider.INSTANCE.getDbAdapter(context);
    }

    @Override
    public long storeInboxMessage(InboxMessage inboxMessage) {
        // The message is converted to InboxData and stored by the core repository's
        // storePushCampaign; its return value is passed through as the new id.
        return StorageProvider.INSTANCE.getRepository(context, sdkConfig)
                .storePushCampaign(marshallingHelper.inboxMessageToInboxData(inboxMessage));
    }

    @Override
    public List<InboxMessage> fetchAllMessages() {
        Cursor cursor = null;
        try {
            // Selects the projection columns from every row, newest gtime first.
            QueryParams queryParams = new QueryParams(LocalRepositoryImplKt.projection, null, null, null, "gtime"
                    + " DESC", 0);
            cursor = dbAdapter.query("MESSAGES", queryParams);

            // A false moveToFirst() means no rows. cursorToMessages expects the cursor already on
            // its first row, so this call must come before it.
            if (cursor != null && cursor.moveToFirst()) {
                return marshallingHelper.cursorToMessages(cursor);
            }
        } catch (Exception e) {
            Logger.e(tag + " getAllMessages() : ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This is reached on no rows or on failure; the returned empty list is immutable, so
        // callers must not add to it.
        return Collections.emptyList();
    }

    @Override
    public List<InboxMessage> fetchMessagesByTag(String msgTag) {
        Cursor cursor = null;
        try {
            // The tag is passed as a bound argument and matched exactly.
            String selection = "msg_tag" + " = ? ";
            String selectionArgs[] = {msgTag};
            QueryParams queryParams = new QueryParams(LocalRepositoryImplKt.projection,
                    new WhereClause(selection, selectionArgs),
                    null, null, "gtime" + " DESC", 0);
            cursor = dbAdapter.query("MESSAGES", queryParams);

            if (cursor != null && cursor.moveToFirst()) {
                return marshallingHelper.cursorToMessages(cursor);
            }
        } catch (Exception e) {
            Logger.e(tag + " getAllMessages() : ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    @Override
    public int deleteMessage(InboxMessage message) {
        try {
            String selection = "_id" + " = ? ";
            // The row is matched by the message id; a null message throws here and yields -1.
            String selectionArgs[] = {String.valueOf(message.getId())};
            return dbAdapter.delete("MESSAGES", new WhereClause(selection, selectionArgs));
        } catch (Exception e) {
            Logger.e(tag + " deleteMessage() : ", e);
        }
        return -1;
    }

    @Override
    public long getUnClickedMessageCount() {
        Cursor cursor = null;
        long unreadCount = 0;
        try {
            // Counts rows whose msgclicked is "0" by the cursor's row count, so only one column is
            // selected; for example, three unclicked rows give 3.
            QueryParams queryParams = new QueryParams(new String[]{"msgclicked"},
                    new WhereClause("msgclicked" + " = ? ", new String[]{"0"}), null, null,
                    null, -1);
            cursor = dbAdapter.query("MESSAGES", queryParams);
            if (cursor != null) {
                unreadCount = cursor.getCount();
            }
        } catch (Exception e) {
            Logger.e(tag + " getUnreadMessageCount() : ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return unreadCount;
    }

    @Override
    public int markMessageClicked(InboxMessage message) {
        // Only the message id is used; its other fields are ignored.
        return markMessageClickedById(message.getId());
    }

    @Override
    public int markMessageClickedById(long messageId) {
        try {
            ContentValues contentValues = new ContentValues();
            // Sets the flag to 1, the value cursorToMessage reads as clicked; nothing here sets it
            // back to 0.
            contentValues.put("msgclicked", 1);
            String whereClause = "_id" + " = ? ";
            String whereArgs[] = {String.valueOf(messageId)};
            return dbAdapter.update("MESSAGES", contentValues,
                    new WhereClause(whereClause, whereArgs));
        } catch (Exception e) {
            Logger.e(tag + " markMessageClickedById() ", e);
        }
        return -1;
    }
}

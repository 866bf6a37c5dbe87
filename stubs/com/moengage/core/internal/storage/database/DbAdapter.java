/*
 * Stand-in for the MoEngage SDK's DbAdapter (not served): the SDK's own SQLite database, with the
 * inbox's MESSAGES table (columns of InboxMessageContract), queried through QueryParams and
 * WhereClause.
 */
package com.moengage.core.internal.storage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.moengage.core.internal.model.database.QueryParams;
import com.moengage.core.internal.model.database.WhereClause;

public class DbAdapter {

    private final SQLiteOpenHelper helper;

    public DbAdapter(Context context) {
        helper = new SQLiteOpenHelper(context, "MOEInteractions", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS MESSAGES (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "gtime INTEGER, msg TEXT, msgclicked INTEGER DEFAULT 0, msgttl INTEGER, "
                        + "msg_tag TEXT, campaign_id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public Cursor query(String tableName, QueryParams params) {
        WhereClause where = params.getWhereClause();
        return helper.getReadableDatabase().query(tableName, params.getProjection(),
                where == null ? null : where.getSelection(), where == null ? null : where.getSelectionArgs(),
                params.getGroupBy(), params.getHaving(), params.getOrderBy(),
                params.getLimit() > 0 ? String.valueOf(params.getLimit()) : null);
    }

    public long insert(String tableName, ContentValues values) {
        return helper.getWritableDatabase().insert(tableName, null, values);
    }

    public int update(String tableName, ContentValues values, WhereClause where) {
        return helper.getWritableDatabase().update(tableName, values,
                where == null ? null : where.getSelection(), where == null ? null : where.getSelectionArgs());
    }

    public int delete(String tableName, WhereClause where) {
        return helper.getWritableDatabase().delete(tableName,
                where == null ? null : where.getSelection(), where == null ? null : where.getSelectionArgs());
    }
}

/*
 * Stores analytics payload strings in one SQLite table, reads them back oldest first, and caps the
 * table at 1000 rows by dropping the oldest. Each query method opens the shared database from
 * AnalyticsDatabaseProvider, runs one statement and then closes it again. The reading and writing
 * methods serialize on the class lock, so they run one at a time. Failures are swallowed: reads
 * yield an empty list or zero, and writes silently do nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsEntryStore {

    /**
     * Projection that readEntries passes to the query, so each row yields only its payload.
     */
    public static final String[] payloadProjection = new String[]{
            "payload"
    };

    public static final String[] sampleColumns = new String[]{
            "lat", "long", "time", "wifi"
    };

    public static void addEntry(Context context, String payload) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("payload", payload);
        boolean success = false;
        synchronized (AnalyticsEntryStore.class) {
            try {
                // insert returns -1 when the row is not written, so only a successful insert leads
                // to trimming below.
                success = openWritableDatabase(context).insert("oyo_analytics_entry_table", null, contentValues) != -1;
                releaseDatabase(context);
            } catch (Exception ignored) {

            }
        }
        // Trimming takes the class lock again, so the count and the delete happen together.
        if (success) {
            // Keep only the newest 1000 entries
            trimEntries(context, "oyo_analytics_entry_table", 1000L);
        }
    }

    public static void releaseDatabase(Context context) {
        AnalyticsDatabaseProvider.getInstance(context).close();
    }

    /**
     * Rows come ordered by ascending _id, so the oldest entries are returned first, at most limit
     * of them. If a step throws, the rows collected so far are returned, which is usually an empty
     * list.
     */
    public static synchronized List<String> readEntries(Context context, long limit) {
        List<String> entries = new ArrayList<String>();
        try {
            SQLiteDatabase db = openWritableDatabase(context);
            Cursor cursor = db.query(
                    "oyo_analytics_entry_table",
                    payloadProjection,
                    null,
                    null,
                    null,
                    null,
                    "_id",
                    String.valueOf(limit));
            if (cursor != null) {
                try {
                    int idx = cursor.getColumnIndexOrThrow("payload");
                    while (cursor.moveToNext()) {
                        entries.add(cursor.getString(idx));
                    }
                } finally {
                    cursor.close();
                }
            }
            releaseDatabase(context);
        } catch (Exception ignored) {

        }
        return entries;
    }

    /**
     * Returns 0 if opening or counting throws, which makes trimEntries skip deletion.
     */
    public static synchronized long countEntries(Context context, String table) {
        long result = 0L;
        try {
            result = DatabaseUtils.queryNumEntries(openWritableDatabase(context), table);
            releaseDatabase(context);
        } catch (Exception ignored) {

        }
        return result;
    }

    // Deletes the oldest rows so that at most maxEntries remain
    public static synchronized void trimEntries(Context context, String table, long maxEntries) {
        long countEntries = countEntries(context, table);
        if (countEntries > maxEntries) {
            // For example, 1003 rows with maxEntries 1000 deletes 3 rows, the ones with the lowest
            // _id.
            deleteEntries(context, table, countEntries - maxEntries);
        }
    }

    public static SQLiteDatabase openWritableDatabase(Context context) throws SQLException {
        return AnalyticsDatabaseProvider.getInstance(context).getWritableDatabase();
    }

    public static void deleteOldestEntries(Context context, long numberOfRows) {
        deleteEntries(context, "oyo_analytics_entry_table", numberOfRows);
    }

    /**
     * The lock is reentrant, so calling this from trimEntries, which already holds the class lock,
     * does not block.
     */
    public static synchronized void deleteEntries(Context context, String table, long numberOfRows) {
        try {
            SQLiteDatabase db = openWritableDatabase(context);
            // The subquery picks the numberOfRows smallest _id values, and only those rows are
            // deleted.
            db.delete(table, "_id"
                    + " in (select _id from " + table
                    + " ORDER BY " + "_id" + " LIMIT " + numberOfRows + ")", null);
            releaseDatabase(context);
        } catch (Exception ignored) {

        }
    }
}

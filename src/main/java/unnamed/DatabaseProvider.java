/*
 * Adapts Android's SQLiteOpenHelper to the DatabaseOpenHelper interface, forwarding each lifecycle
 * hook to a Callback with the raw SQLiteDatabase wrapped in a FrameworkDatabase. A one-element
 * array shared by the helper and its corruption handler caches the current wrapper, replacing it
 * when a different database object appears and clearing it on close. getWritableDatabaseWrapper
 * uses the migrating flag to notice an upgrade or downgrade during opening, then closes and
 * reopens, and onOpen is not forwarded for the opening that migrated.
 */
package unnamed;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseProvider implements DatabaseOpenHelper {
    public final OpenHelper delegate;

    public DatabaseProvider(Context context, String name, DatabaseOpenHelper.Callback callback) {
        this.delegate = createDelegate(context, name, callback);
    }

    public final OpenHelper createDelegate(Context context, String name, DatabaseOpenHelper.Callback callback) {
        // The array is created before the helper so that the corruption handler and the helper
        // both hold the same slot.
        FrameworkDatabase[] holders = new FrameworkDatabase[1];
        return new OpenHelper(context, name, holders, callback);
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SqlDatabase getWritableDatabase() {
        return this.delegate.getWritableDatabaseWrapper();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        public final DatabaseOpenHelper.Callback callback;
        public boolean migrating;
        public final FrameworkDatabase[] holders;

        public OpenHelper(Context context, String name, FrameworkDatabase[] holders, DatabaseOpenHelper.Callback callback) {
            // The handler is built inside the super call, before this.holders is assigned, so it
            // reads the captured holders parameter; the callback's version becomes the schema
            // version, and the null factory selects SQLite's default cursor factory.
            super(context, name, null, callback.version, new DatabaseErrorHandler() {
                @Override
                public void onCorruption(SQLiteDatabase database) {
                    callback.onCorruption(OpenHelper.findOrCreateHolder(holders, database));
                }
            });
            this.callback = callback;
            this.holders = holders;
        }

        public static FrameworkDatabase findOrCreateHolder(FrameworkDatabase[] holders, SQLiteDatabase database) {
            FrameworkDatabase holder = holders[0];
            // The cached wrapper is reused only when it wraps this exact database object; a new
            // SQLiteDatabase after a close and reopen gets a new wrapper.
            if (holder == null || !holder.wraps(database)) {
                holders[0] = new FrameworkDatabase(database);
            }
            return holders[0];
        }

        public FrameworkDatabase getHolder(SQLiteDatabase database) {
            return findOrCreateHolder(this.holders, database);
        }

        @Override
        public synchronized void close() {
            super.close();
            // Clearing after super.close makes the next open build a fresh wrapper instead of
            // reusing one around a closed database.
            this.holders[0] = null;
        }

        // Reopens the database when opening triggered an upgrade or downgrade.
        public synchronized SqlDatabase getWritableDatabaseWrapper() {
            // The flag is reset before each open, because onUpgrade and onDowngrade set it from
            // inside super.getWritableDatabase.
            this.migrating = false;
            SQLiteDatabase writableDatabase = super.getWritableDatabase();
            if (!this.migrating) {
                return getHolder(writableDatabase);
            }
            // close and this method share the helper's monitor, so the reopen runs under the same
            // lock; it recurses until an open completes without a migration.
            close();
            return getWritableDatabaseWrapper();
        }

        @Override
        public void onConfigure(SQLiteDatabase database) {
            this.callback.onConfigure(getHolder(database));
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            this.callback.onCreate(getHolder(database));
        }

        @Override
        public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            this.migrating = true;
            this.callback.onDowngrade(getHolder(database), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase database) {
            // Skipped for the opening that migrated; the reopen from getWritableDatabaseWrapper
            // delivers onOpen instead.
            if (!this.migrating) {
                this.callback.onOpen(getHolder(database));
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            this.migrating = true;
            this.callback.onUpgrade(getHolder(database), oldVersion, newVersion);
        }
    }
}

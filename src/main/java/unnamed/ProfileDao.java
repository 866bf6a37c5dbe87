/*
 * A data-access object for the "Profile" table, built on AbstractDao with a table name, columns
 * and log tag. getInstance lazily creates one shared instance from DatabaseProvider's database.
 * fromCursor turns the cursor's current row into a ProfileEntity with row id, app id, expiration
 * time and data. findByAppId looks up a profile by its app id through the inherited column lookup.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ProfileDao extends AbstractDao<ProfileEntity> {

    public static final String LOG_TAG = "le8";
    public static final String[] columns = ProfileEntity.ALL_COLUMNS;
    public static ProfileDao instance;

    public ProfileDao(SQLiteDatabase db) {
        super(db);
    }

    /**
     * The synchronized keyword makes concurrent first calls share one instance; the Context is
     * used only on the first call.
     */
    public synchronized static ProfileDao getInstance(Context context) {
        if (instance == null) {
            SQLiteDatabase db = DatabaseProvider.getDatabase(context);
            instance = new ProfileDao(db);
        }
        return instance;
    }

    @Override
    public String getLogTag() {
        return LOG_TAG;
    }


    @Override
    public String[] getColumns() {
        return columns;
    }

    @Override
    public String getTableName() {
        return "Profile";
    }

    @Override
    public ProfileEntity fromCursor(Cursor cur) {
        // A null or empty cursor yields null, not an empty entity.
        if (cur == null || cur.getCount() == 0) {
            return null;
        }
        ProfileEntity profile;
        try {
            profile = new ProfileEntity();
            // Reads from the cursor's current position, so the caller must have moved the cursor
            // to a row first.
            profile.setRowId(cur.getLong(columnIndex(cur, ProfileEntity.Column.ID.columnName)));
            profile.setAppId(cur.getString(columnIndex(cur, ProfileEntity.Column.APP_ID.columnName)));
            profile.setExpirationTime(DateConverter.fromString(cur.getString(columnIndex(cur, ProfileEntity.Column.EXPIRATION_TIME.columnName))));
            profile.setData(cur.getString(columnIndex(cur, ProfileEntity.Column.DATA.columnName)));
        } catch (Exception ex) {
            LogHelper.error(LOG_TAG, "" + ex.getMessage(), ex);
            return null;
        }
        return profile;
    }

    public ProfileEntity findByAppId(String applicationId) {
        // The column name is a literal here, not taken from ProfileEntity.Column.
        return findByColumn("AppId", applicationId);
    }


}

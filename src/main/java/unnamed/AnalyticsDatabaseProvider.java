package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AnalyticsDatabaseProvider extends SQLiteOpenHelper {

    public static AnalyticsDatabaseProvider instance;

    public static AnalyticsDatabaseProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsDatabaseProvider.class) {
                if (instance == null) {
                    instance = new AnalyticsDatabaseProvider(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public AnalyticsDatabaseProvider(Context context) {
        super(context, "com.lormevan.consumer.analytics.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS analytics_location_table ( _id INTEGER " +
                "PRIMARY KEY AUTOINCREMENT, lat real,long real,time integer,wifi text)");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS oyo_analytics_entry_table ( _id INTEGER"
                + " PRIMARY KEY AUTOINCREMENT, payload text ) ");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        onCreate(sqLiteDatabase);
    }
}

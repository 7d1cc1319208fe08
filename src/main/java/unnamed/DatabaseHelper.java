/*
 * Creates the record table on first open. Each key holds one row, with its value as text and a
 * time stored as an integer.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's record database: one table of records by key (RecordStore reads and writes it).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE = "sdk_records.db";
    /**
     * Raising this runs onUpgrade, which empties the store.
     */
    public static final int VERSION = 1;
    public static final String TABLE = "record";
    public static final String COLUMN_KEY = "record_key";
    public static final String COLUMN_VALUE = "record_value";
    public static final String COLUMN_TIME = "record_time";

    public DatabaseHelper(Context context) {
        super(context, DATABASE, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_KEY + " TEXT PRIMARY KEY, "
                + COLUMN_VALUE + " TEXT, " + COLUMN_TIME + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades keep nothing: the table is dropped and rebuilt empty, so every stored record is
        // lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }
}

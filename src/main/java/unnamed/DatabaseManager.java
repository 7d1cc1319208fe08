/*
 * Lazily created singleton that opens the app SQLite database and passes it to a RecordStore for
 * key lookups and inserts. Each public operation is synchronized on the instance and initializes
 * on first use with the global context.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {

    private RecordStore store;
    private SQLiteDatabase database;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DatabaseManager instance;

    private DatabaseManager() { }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }

        return instance;
    }

    public synchronized void initialize(Context appContext) {
        try {
            DatabaseHelper helper = new DatabaseHelper(appContext);
            database = helper.getWritableDatabase();
        } catch (Throwable e) {
            AdLog.errorCatch(e);
        }

        // This is set even when opening the database failed, so ensureInitialized does not retry
        // and the store receives whatever database holds.
        store = new RecordStore();
    }

    public synchronized boolean containsKey(String key) {
        ensureInitialized();
        if (store != null) {
            return store.contains(database, key);
        }

        return false;
    }

    public synchronized void insertRecord(Record record) {
        ensureInitialized();
        if (store != null) {
            store.insert(database, record);
        }
    }

    private void ensureInitialized() {
        if (store == null) {
            initialize(ContextProvider.getContext());
        }
    }
}

/*
 * Lazily created singleton that owns a storage worker and an event database, with static helpers
 * to query records and to flush, pause or stop uploads. The constructor opens the database, so the
 * static queries return null until getInstance has run once, and the static upload controls do
 * nothing until then.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatsManager {

    private static volatile StatsManager instance;

    private final StorageManager2 worker;

    /**
     * Static, yet assigned in the constructor, which runs only once through getInstance.
     */
    private static EventDatabase database;

    private StatsManager(@NonNull Context context) {
        worker = new StorageManager2(context);

        database = new EventDatabase(0);
        database.open();
    }

    public static JSONArray queryAllRecords() {
        if (database == null) {
            return null;
        }
        return database.queryAll();
    }

    public static JSONObject queryRecord(long dbId) {
        if (database == null) {
            return null;
        }
        return database.query(dbId).toJson();
    }

    public static void flush() {
        if (instance == null || instance.worker == null) {
            return;
        }
        instance.worker.flush();
    }

    public static void pauseUpload() {
        if (instance == null || instance.worker == null) {
            return;
        }
        instance.worker.pauseUpload();
    }

    public static void stopUpload() {
        if (instance == null || instance.worker == null) {
            return;
        }
        instance.worker.stopUpload();
    }

    /**
     * Double-checked locking on the volatile field builds one instance; only the first caller's
     * context is used.
     */
    public static StatsManager getInstance(Context appContext) {
        if (instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * start and stop only delegate to the worker and need an instance from getInstance.
     */
    public void start() {
        worker.start();
    }

    public void stop() {
        worker.stop();
    }

}

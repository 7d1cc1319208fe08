/*
 * Lazily builds one Room StatDatabase and hands out the database and its StatDao. The database
 * name is derived from the current process name, or from the package name when the process name is
 * unknown. Two regex replacements are applied to that name, and a decoded prefix is added in
 * front.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 数据库
 */
public class StatDatabaseHolder {

    private final StatDatabase database;

    /**
     * volatile, so the unsynchronized null check in getDatabase never sees a half-built holder.
     */
    private static volatile StatDatabaseHolder instance;

    private StatDatabaseHolder() {
        // The AdSdkInterface component must be registered before the first getDatabase call,
        // because the application context comes from it.
        Context context = ComponentRegistry.getComponent(AdSdkInterface.class).getApplicationContext();
        String processName = PackageUtils.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        // Each replaceAll treats its first argument as a regular expression; the second
        // replacement runs on the result of the first.
        String dbName = processName.replaceAll(
                StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0])).replaceAll(
                StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));
        dbName = StringDecoder.decode(new byte[0], new byte[0]) + dbName;
        database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    public static StatDatabase getDatabase() {
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.database;
    }

    /**
     * Goes through getDatabase, so the first call to this method also creates the database.
     */
    public static StatDao getStatDao() {
        return getDatabase().statDao();
    }
}

/*
 * Gives Room the concrete database behind StatDatabase. The open helper creates, drops and
 * validates the single statistics table, and the invalidation tracker watches that table.
 * clearAllTables empties it, and statDao lazily builds one DAO that all callers share. Room calls
 * createOpenHelper and createInvalidationTracker while it builds the database. The schema check
 * compares the live table with the column set declared here, so the SQL, the check and the Stat
 * entity must all stay in step.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.RoomStatDao;
import unnamed.StatDao;

/**
 * What Room's annotation processor writes for StatDatabase (the build runs no annotation processors):
 * the schema of table_stat_event, its open helper and the DAO.
 */
public final class StatDatabase_Impl extends StatDatabase {

    /**
     * One name serves the schema check, the invalidation tracker and the validation message, so it
     * must equal Stat's tableName.
     */
    private static final String TABLE = "table_stat_event";

    private volatile StatDao statDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 1 must match the version declared on StatDatabase; a different stored version
        // sends Room down its migration path.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The columns mirror Stat. The primitive long and boolean fields are NOT NULL, the
                // String fields may be null, and booleans are stored as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_stat_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `session_id` TEXT, `event_name` TEXT, `content` TEXT, `stat_cache_time` INTEGER NOT NULL,"
                        + " `is_upload` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `table_stat_event`");
            }

            // A new database needs nothing beyond its table, so no seeding happens here.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Tracking starts once the connection is open, so observers learn of writes to the
                // table.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>();
                // The arguments are column name, SQL type, not-null flag, position in the primary
                // key (1 for id, 0 elsewhere), default value and where the definition came from.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("event_name", new TableInfo.Column("event_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("stat_cache_time", new TableInfo.Column("stat_cache_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo(TABLE, columns, new HashSet<>(), new HashSet<>());
                TableInfo existing = TableInfo.read(db, TABLE);
                // Any difference in a column's name, type, nullability or key position fails
                // validation. The message then carries both the expected and the found schema for
                // debugging.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, TABLE + "(Stat).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "stat_event_schema_1", "stat_event_schema_1");
        // The platform helper opens the file named in the configuration and routes its create,
        // upgrade and open events through openHelper.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelper)
                .build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; only the one table is observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread, because deleting, checkpointing and vacuuming all do disk
        // work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE keeps the table and its schema, so the DAO keeps working afterwards.
            db.execSQL("DELETE FROM `table_stat_event`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs even after a failed delete. The checkpoint flushes the write-ahead log
            // into the main file, and VACUUM is skipped while a transaction is open because it
            // cannot run inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public StatDao statDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each building one.
        if (statDao != null) {
            return statDao;
        }
        synchronized (this) {
            if (statDao == null) {
                statDao = new RoomStatDao(this);
            }
            return statDao;
        }
    }
}

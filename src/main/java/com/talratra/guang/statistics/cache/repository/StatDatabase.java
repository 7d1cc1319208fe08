package com.talratra.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

/** The local database of statistics events (Room; its implementation is StatDatabase_Impl). */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    // The schema is version 1 with no export. A change to Stat needs a version bump and a
    // migration in StatDatabase_Impl.
    public abstract StatDao statDao();
}

package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One statistics event waiting in the local database until it is uploaded. */
@Entity(tableName = "table_stat_event")
public class Stat {

    /**
     * An id of 0 on insert lets SQLite assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    /** Picked for an upload that is under way. */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    /**
     * Set once the upload succeeded, while is_upload only marks an upload in progress.
     */
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
}

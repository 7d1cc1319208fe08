/*
 * Stores and reads Stat records through a Room database. Writes bind seven fields of each Stat
 * into an insert statement, bulk updates bind a variable-length list of string ids, and reads map
 * cursor rows back into Stat objects or a single count. Each public write method follows the same
 * order: assert there is no suspending transaction, begin a transaction, execute, mark success,
 * then end the transaction in a finally block. The three statement holders built in the
 * constructor are shared by all calls on one instance. Most methods also time themselves and print
 * the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All database work goes through the RoomDatabase given to the constructor, so one instance should
 * wrap one open database.
 */
public final class RoomStatDao implements StatDao {
    private final RoomDatabase __db;
    /**
     * Builds and binds the insert statement for Stat rows; used by both insert and insertAll.
     */
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;
    /**
     * Shared statement run by deleteUploaded; Room reuses one compiled instance between acquire
     * and release.
     */
    private final SharedSQLiteStatement __deleteAllStatement;
    /**
     * Shared statement run by resetUploadFlags, despite its name.
     */
    private final SharedSQLiteStatement __deleteStatement;

    public RoomStatDao(RoomDatabase __db) {
        this.__db = __db;
        // Room calls createQuery when it first needs to compile the statement, then calls bind
        // once per entity before each execution.
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            public String createQuery() {
                // Start of the elapsed-time measurement that is checked against the threshold
                // after the body runs.
                final long ast_start = System.currentTimeMillis();

                // The SQL text comes from StringDecoder; its placeholder order must match the bind
                // positions used in bindStat.
                String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long ast_time_consumed = System.currentTimeMillis() - ast_start;
                // Elapsed time is printed with a decoded suffix only when it exceeds this
                // constant.
                if (ast_time_consumed > 1709280217949L) {
                    System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return __result;
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Stat entity) {
                final long ast_start = System.currentTimeMillis();
                // Binding is delegated so the seven column positions are set in one place.
                this.bindStat(statement, entity);
                final long ast_time_consumed = System.currentTimeMillis() - ast_start;
                if (ast_time_consumed > 1709280217949L) {
                    System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Fills placeholders 1 to 7 in the order id, sessionId, eventName, content,
            // statCacheTime, uploadEnable, uploadSuccess.
            public void bindStat(final SupportSQLiteStatement stmt, final Stat value) {
                final long ast_start = System.currentTimeMillis();

                stmt.bindLong(1, value.id);
                // Null strings are bound as SQL NULL rather than passed to bindString, so a Stat
                // with no session id stores NULL at position 2.
                if (value.sessionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.content);
                }
                stmt.bindLong(5, value.statCacheTime);
                // SQLite has no boolean type, so flags are stored as integers: true binds 1 and
                // false binds 0.
                final int _tmp = value.uploadEnable ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1 = value.uploadSuccess ? 1 : 0;
                stmt.bindLong(7, _tmp_1);

                final long ast_time_consumed = System.currentTimeMillis() - ast_start;
                if (ast_time_consumed > 1709280217949L) {
                    System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Query text is decoded when Room first compiles the statement and reused on later
        // acquisitions.
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final long ast_start = System.currentTimeMillis();

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String __result = StringDecoder.decode(new byte[]{}, new byte[]{});

                final long ast_time_consumed = System.currentTimeMillis() - ast_start;
                if (ast_time_consumed > 1709280217949L) {
                    System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return __result;
            }
        };
        // Same lazy pattern as the statement above, with a separately decoded query.
        this.__deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final long ast_start = System.currentTimeMillis();

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String __result = StringDecoder.decode(new byte[]{}, new byte[]{});

                final long ast_time_consumed = System.currentTimeMillis() - ast_start;
                if (ast_time_consumed > 1709280217949L) {
                    System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return __result;
            }
        };
    }

    /**
     * Returns an empty list, so no type converters are registered for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        final long ast_start = System.currentTimeMillis();
        final List<Class<?>> __result = Collections.emptyList();
        final long ast_time_consumed = System.currentTimeMillis() - ast_start;
        if (ast_time_consumed > 1709280217950L) {
            System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return __result;
    }

    @Override
    public void resetUploadFlags() {
        final long ast_start = System.currentTimeMillis();
        // Room throws here if the call is made from inside a suspending transaction, before any
        // statement is acquired.
        this.__db.assertNotSuspendingTransaction();
        // Acquire hands out the shared compiled statement; it must be given back with release once
        // the call ends.
        final SupportSQLiteStatement _stmt = this.__deleteStatement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Success is marked only after the update runs; if executeUpdateDelete throws,
            // endTransaction rolls the change back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release happens after the transaction ends so the shared statement can be reused by
            // the next call.
            this.__deleteStatement.release(_stmt);

            final long ast_time_consumed = System.currentTimeMillis() - ast_start;
            if (ast_time_consumed > 1709280217950L) {
                System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds an update whose IN-style list has exactly one placeholder per id, so the SQL text
     * varies with the list size.
     */
    @Override
    public void markUploaded(final List<String> ids) {
        final long ast_start = System.currentTimeMillis();

        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // For ids ["a", "b", "c"] this appends three comma-separated "?" placeholders; an empty
        // list appends none.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled for each call because the placeholder count changes; it is
        // not taken from a shared holder.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        // SQLite bind positions start at 1, so the first id goes to position 1 and the last to
        // ids.size().
        int _argIndex = 1;
        for (String _item : ids) {
            // A null id binds SQL NULL, so for ["a", null] position 1 gets "a" and position 2 gets
            // NULL.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction begins; only the execution runs inside it.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();

            final long ast_time_consumed = System.currentTimeMillis() - ast_start;
            if (ast_time_consumed > 1709280217950L) {
                System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same construction as markUploaded, using its own decoded prefix and suffix around the
     * placeholder list.
     */
    @Override
    public void markUploading(final List<String> ids) {
        final long ast_start = System.currentTimeMillis();

        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();

            final long ast_time_consumed = System.currentTimeMillis() - ast_start;
            if (ast_time_consumed > 1709280217950L) {
                System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Inserting the whole list inside one transaction means a failure on any row rolls back every
     * row of the batch.
     */
    @Override
    public void insertAll(final List<Stat> stats) {
        final long ast_start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds and executes each Stat in list order using bindStat.
            this.__insertionAdapterOfStat.insert(stats);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            final long ast_time_consumed = System.currentTimeMillis() - ast_start;
            if (ast_time_consumed > 1709280217950L) {
                System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Single-row version of insertAll, wrapped in its own transaction.
     */
    @Override
    public void insert(final Stat stat) {
        final long ast_start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStat.insert(stat);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            final long ast_time_consumed = System.currentTimeMillis() - ast_start;
            if (ast_time_consumed > 1709280217950L) {
                System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs a parameterless query and converts every returned row into a new Stat.
     */
    @Override
    public List<Stat> getNotUploaded() {
        final long ast_start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Zero arguments are declared because the query text has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The false flag tells Room not to copy the cursor into memory, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of returning -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The list is presized to the row count; no rows yields an empty list, not null.
            final List <Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                final int _tmpId;
                // The id is read as an int even though bindStat writes it with bindLong.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                // NULL columns are mapped back to null fields, mirroring the null checks in
                // bindStat.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpStatCacheTime;
                _tmpStatCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                _item.statCacheTime = _tmpStatCacheTime;
                final int _tmpUploadEnable;
                _tmpUploadEnable = _cursor.getInt(_cursorIndexOfUploadEnable);
                // Any nonzero stored value counts as true, so a stored 1 or 2 both read back as
                // true.
                _item.uploadEnable = _tmpUploadEnable != 0;
                final int _tmpUploadSuccess;
                _tmpUploadSuccess = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmpUploadSuccess != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            _cursor.close();
            _statement.release();

            final long ast_time_consumed = System.currentTimeMillis() - ast_start;
            if (ast_time_consumed > 1709280217950L) {
                System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads a single integer from the first column of the first result row.
     */
    @Override
    public int countNotUploaded() {
        final long ast_start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _result;
            // When the query returns no row the count defaults to 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();

            final long ast_time_consumed = System.currentTimeMillis() - ast_start;
            if (ast_time_consumed > 1709280217950L) {
                System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the statement held in __deleteAllStatement inside its own transaction.
     */
    @Override
    public void deleteUploaded() {
        final long ast_start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Returns the shared statement so later calls can reuse it.
            this.__deleteAllStatement.release(_stmt);
            final long ast_time_consumed = System.currentTimeMillis() - ast_start;
            if (ast_time_consumed > 1709280217950L) {
                System.out.println(ast_time_consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

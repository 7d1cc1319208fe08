/*
 * Base for a SQLite table whose rows of type T are stored as column values. Subclasses supply the
 * column-name-to-type map and the row conversion. createTable builds a CREATE TABLE statement from
 * that map with an autoincrement _id key, and insertRow writes one converted row. Both methods
 * catch and log errors instead of throwing.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public abstract class BaseTable<T> {
    public final String emptyColumn = "";
    public final String tableName;

    public BaseTable(String tableName) {
        this.tableName = tableName;
    }

    public abstract HashMap<String, String> getColumnTypes();

    public abstract ContentValues toContentValues(T row);

    public void insertRow(SQLiteDatabase db, T row) {
        if (db == null || row == null) {
            return;
        }
        try {
            db.insert(tableName, null, toContentValues(row));
        } catch (Throwable e) {
            AdLog.warnCatch(e);
        }
    }

    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(tableName);
            sb.append(" (");
            sb.append("_id INTEGER PRIMARY KEY AUTOINCREMENT, ");

            HashMap<String, String> columns = getColumnTypes();
            if (columns == null) {
                return;
            }

            // Column order follows the HashMap's iteration order, not the order the subclass put
            // the entries in.
            for (String key : columns.keySet()) {
                sb.append(key);
                sb.append(" ");
                sb.append(columns.get(key));
                sb.append(",");
            }

            // Removes the comma the loop leaves after the last column, e.g. "a TEXT,b INTEGER,"
            // becomes "a TEXT,b INTEGER".
            sb.delete(sb.length() - 1, sb.length());

            sb.append(")");

            db.execSQL(sb.toString());
        } catch (Throwable e) {
            Logger.getInstance().error("", e);
        }

    }
}

/*
 * Static entry points forward table queries, deletes, status updates and inserts to the shared
 * AdEventDispatcher. Each call is wrapped in the same timing check, which prints the elapsed
 * milliseconds plus a decoded suffix only above a fixed threshold. No state is kept here, and
 * every call fetches the dispatcher again through getInstance.
 */
package unnamed;

import java.util.List;

public class RecordStoreFacade {

    /**
     * Returns the int from queryFirstResult unchanged, after passing it the table, the selection,
     * the argument string and the distinct and ro flags in that order.
     */
    public static int countMatches(String table, String query, String sqlArgs, boolean distinct, boolean ro) {
        long startTime = System.currentTimeMillis();
        AdEventDispatcher adDispatcher = AdEventDispatcher.getInstance();
        int mobileScanCount = adDispatcher.queryFirstResult(table, query, sqlArgs, distinct, ro);
        // prints the elapsed time only when it passes the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mobileScanCount;

    }

    public static void removeEntry(String table, String whereClauseFilter, String whereArgsFilter) {
        long startTime = System.currentTimeMillis();
        AdEventDispatcher adDispatcher = AdEventDispatcher.getInstance();
        // The table, where clause and where arguments go to dispatchRecord in that order, and
        // nothing comes back, so the caller gets no row count from this method.
        adDispatcher.dispatchRecord(table, whereClauseFilter, whereArgsFilter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void updateBatch(int rcFinished, int state, int nRecId, List<String> nRecIds) {
        long startTime = System.currentTimeMillis();
        AdEventDispatcher adDispatcher = AdEventDispatcher.getInstance();
        // All four arguments are forwarded in their declared order, with the single id and the id
        // list passed side by side.
        adDispatcher.dispatchStatistics(rcFinished, state, nRecId, nRecIds);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void insertRecord(String table, String columnHack, String initialValues, int conflictAlgorithm, String nullColName) {
        long startTime = System.currentTimeMillis();
        AdEventDispatcher adDispatcher = AdEventDispatcher.getInstance();
        // initialValues is passed as a single String together with columnHack, conflictAlgorithm
        // and nullColName, in declared order.
        adDispatcher.dispatchEvent(table, columnHack, initialValues, conflictAlgorithm, nullColName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

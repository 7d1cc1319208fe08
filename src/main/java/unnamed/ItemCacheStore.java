package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The in-memory ad-strategy cache behind AdConfigCache: the last Report (snapshot), into which strategy documents
 * recorded later are merged — a document replaces the one with the same key in the snapshot's drafts (the strategy id
 * StrategyCache keeps in its body; its title when it has none), or is added.
 */
public final class ItemCacheStore {

    /**
     * Read and written only under the class lock; every accessor below is synchronized.
     */
    private static Report snapshot;

    private ItemCacheStore() {
    }

    public static synchronized void saveSnapshot(Report report) {
        snapshot = report;
    }

    public static synchronized Report getSnapshot() {
        return snapshot;
    }

    public static synchronized boolean hasData() {
        return snapshot != null;
    }

    public static synchronized void updateItem(Report.Document item) {
        if (item == null) {
            return;
        }
        // A document recorded before any snapshot starts an empty one.
        if (snapshot == null) {
            snapshot = new Report();
        }
        ArrayList<Report.Document> drafts = snapshot.getDrafts();
        if (drafts == null) {
            drafts = new ArrayList<>();
            snapshot.setDrafts(drafts);
        }
        String key = keyOf(item);
        // Linear scan: the first draft with an equal key is replaced in place, so the order of
        // drafts is kept.
        for (int i = 0; i < drafts.size(); i++) {
            if (TextUtils.equals(keyOf(drafts.get(i)), key)) {
                drafts.set(i, item);
                return;
            }
        }
        drafts.add(item);
    }

    public static void saveItemAsync(Report.Document item) {
        // The merge runs later on a worker thread, so a read right after may not see it.
        ThreadUtils2.executeTask(() -> updateItem(item));
    }

    /**
     * Documents with neither body nor title share the null key and replace each other.
     */
    private static String keyOf(Report.Document document) {
        String body = document.getBody();
        return TextUtils.isEmpty(body) ? document.getTitle() : body;
    }
}

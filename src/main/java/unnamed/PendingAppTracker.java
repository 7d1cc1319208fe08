/*
 * Tracks advertised apps that were clicked but not yet installed, keyed by package name, and keeps
 * that map as JSON in an MMKV store that the constructor reloads. submit passes a record to
 * addPending, which skips apps already installed, stores a ClickInfo and calls ensureWorker;
 * ensureWorker starts a background DelayedWorker once and schedules removeInstalled to run
 * immediately. removeInstalled drops expired clicks, reports and drops installed apps, saves the
 * map, and reschedules itself every 60 seconds while entries remain. resumeChecks restarts that
 * loop for entries reloaded from storage, and both public entry points return early when the SDK
 * config is disabled.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Single shared instance reached through getInstance; the constructor is private so the persisted
 * map is loaded only once.
 */
public class PendingAppTracker {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String backupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by the first ensureWorker call and reused afterwards, because its thread can
     * be started only once.
     */
    private DelayedWorker worker;
    private final MMKV store = StoreProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Concurrent map because submit writes from the caller's thread while removeInstalled iterates
     * and removes on the worker thread and persist serializes it from the executor; its iterators
     * tolerate concurrent changes without throwing.
     */
    private final Map<String, ClickInfo> pending = new ConcurrentHashMap<>();

    /**
     * Restores entries saved by earlier runs; an empty or missing string, or JSON that parses to
     * null, leaves the map empty.
     */
    private PendingAppTracker() {
        String j = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(j)) {
            Map<String, ClickInfo> pendings = GsonUtils.fromJson(j, new TypeToken<Map<String, ClickInfo>>() {
            }.getType());
            if (pendings != null) {
                pending.putAll(pendings);
            }
        }
    }

    private void saveAsync() {

        long startTime = System.currentTimeMillis();

        // Hands persist to TaskExecutor's execute2 instead of calling it directly on the current
        // thread.
        TaskExecutor.getInstance().execute2(this::persist);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217640L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persist() {

        long startTime = System.currentTimeMillis();

        // Serializes the whole map each time, so the stored value is a full snapshot rather than a
        // delta.
        String snapshot = GsonUtils.toJson(pending);
        // Overwrites the previous snapshot under the same key, so removed entries disappear from
        // storage too.
        store.encode(storageKey, snapshot);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217640L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PendingAppTracker getInstance() {

        long startTime = System.currentTimeMillis();

        PendingAppTracker tracker = InstanceHolder.get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217640L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }


    /**
     * The JVM initializes this holder class on the first get call, which creates INSTANCE exactly
     * once even when several threads call at the same time.
     */
    public static class InstanceHolder {
        private final static PendingAppTracker INSTANCE = new PendingAppTracker();

        private InstanceHolder() {}

        public static PendingAppTracker get() {

            long startTime = System.currentTimeMillis();

            // 单例模式
            PendingAppTracker instance = INSTANCE;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217639L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    private void ensureWorker() {

        long startTime = System.currentTimeMillis();

        // Prepare runs only when the worker is first built, since it calls start on the thread.
        if (null == worker) {
            worker = new DelayedWorker(this::removeInstalled);
            DelayedWorker.prepare(worker);
        }

        if (!pending.isEmpty()) {

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A delay of zero cancels any queued 60-second run (see restartDelayed), so a fresh
            // click is checked right away.
            DelayedWorker.schedule(worker, 0);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217640L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void removeInstalled() {

        long startTime = System.currentTimeMillis();

        if (pending.isEmpty()) {

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217640L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (SdkCore.isDebugMode()) {

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pending);
        }

        // Package names are gathered in a list and removed after the loop rather than while
        // iterating.
        Iterator<String> ite = pending.keySet().iterator();
        List<String> installed = new ArrayList<>();
        while (ite.hasNext()) {
            String pkg = ite.next();
            // Expiry is tested first, so an expired click is dropped without checking installation
            // or sending a report.
            if (pending.get(pkg).isClickExpired()) {
                LogUtils2.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                installed.add(pkg);
            } else if (AppUtils.isAppInstalled(pkg)) {
                LogUtils2.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The source is the JSON of the ad unit saved by addPending, parsed back as an
                // AccountRecord and marked visible before it is reported; entries without a source
                // are dropped without a report.
                String source = pending.get(pkg).getClickSource();
                if (source != null) {
                    AccountRecord r = GsonUtils.fromJson(source, AccountRecord.class);
                    r.setVisible(true);
                    ReportSender.reportExtended(r);
                }
                installed.add(pkg);
            } else {
                LogUtils2.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        for (String i : installed) {
            pending.remove(i);
        }

        // Saves after every pass, even one that removed nothing.
        saveAsync();

        if (!pending.isEmpty()) {

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 60 * 1000 = 60000 ms, so a click that never leads to an install is checked once a
            // minute until isClickExpired reports it expired.
            DelayedWorker.schedule(worker, 60 * 1000);
        } else {

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217640L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the record's ad id as the package name; a second click for the same package replaces
     * the earlier entry with the new time and source.
     */
    private void addPending(AdRecord record) {

        long startTime = System.currentTimeMillis();

        ClickInfo p = new ClickInfo();

        String pkg = record.getAdId();
        // An app already installed at click time is never tracked, so no install report is sent
        // for it.
        if (AppUtils.isAppInstalled(pkg)) {
            LogUtils2.info(logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217640L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        p.setAdAppPackageName(pkg);
        p.setClickTime(record.getCreatedAt());
        p.setClickSource(GsonUtils.toJson(record.adUnit));

        // The map is not saved here; the immediate pass scheduled by ensureWorker saves it through
        // saveAsync.
        pending.put(pkg, p);

        ensureWorker();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217640L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restarts checking for entries that already exist, such as those loaded by the constructor;
     * it does nothing when the config is disabled or the map is empty.
     */
    public void resumeChecks() {

        long startTime = System.currentTimeMillis();

        if (!SdkCore.getConfig().isEnabled()) {

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217640L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pending.isEmpty()) {

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217640L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ensureWorker();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217640L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a click; it ignores the record when the SDK config is disabled or the record
     * is null.
     */
    public void submit(AdRecord record) {

        long startTime = System.currentTimeMillis();

        if (!SdkCore.getConfig().isEnabled()) {

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217640L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (null == record) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217640L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPending(record);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217640L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A background thread that runs one Runnable through a Handler on its own looper; at most one
     * run is queued at a time.
     */
    public static class DelayedWorker extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedWorker(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        private void initHandler() {

            long startTime = System.currentTimeMillis();

            // The thread must be started before getLooper, which waits until the looper exists; a
            // second start on the same thread would throw IllegalThreadStateException.
            start();

            if (null == handler) {
                handler = new Handler(getLooper());
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217639L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void restartDelayed(long delay) {

            long startTime = System.currentTimeMillis();

            // Clears every queued run first, so each call replaces the previous schedule instead
            // of adding to it.
            handler.removeCallbacksAndMessages(null);

            handler.postDelayed(task, delay);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217639L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void prepare(DelayedWorker worker) {

            long startTime = System.currentTimeMillis();

            worker.initHandler();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217639L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Requires prepare to have run first, otherwise handler is still null.
         */
        public static void schedule(DelayedWorker worker, long delay) {

            long startTime = System.currentTimeMillis();

            worker.restartDelayed(delay);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217639L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

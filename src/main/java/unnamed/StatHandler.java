/*
 * Queues statistics work onto a Handler and runs it in that handler's callback against a Room
 * statistics database. The post methods turn each request into a message with one of four codes.
 * handleMessage first patches the database's InvalidationTracker once, then processMessage does
 * one of four jobs: store a new Stat, mark listed records uploaded, reset flags at start-up, or
 * check the backlog and upload it. For an upload, runInTransaction calls back into call, which
 * runs collectStats so that reading pending rows and marking them uploading happen in one
 * transaction. A message whose processing hits a locked database is resent later, wrapped in an
 * Envelope.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 统计事件处理类
 *
 */
public final class StatHandler implements Handler.Callback, Callable<List<Stat>> {

    /**
     * Receives the batch returned from the transaction in the check case; it is built from the
     * collector passed to the constructor.
     */
    private final StatUploader statStore;
    /**
     * May be null; processMessage checks it before reporting state 2.
     */
    private final StateListener2 listener;
    private final Handler handler;

    //初始化
    private static final int MSG_INIT = 101;
    //组合json
    private static final int MSG_JSON = 102;
    //检查并上报
    private static final int MSG_CHECK = 103;
    //统计
    private static final int MSG_STAT = 104;


    public StatHandler(JsonCallback2 deviceInfoCollector, StateListener2 listener) {
        this.statStore = new StatUploader(deviceInfoCollector);
        this.listener = listener;
        // The handler is given this object as its Handler.Callback, so every message sent by the
        // post methods arrives in handleMessage.
        this.handler = StatJsonUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * 是否已替换InvalidationTracker中的Runnable
     */
    private volatile boolean hookInvalidationTracker = false;

    /**
     * Dispatches on msg.what. A retried message carries an Envelope in obj, so each case unwraps
     * payload before casting. An exception other than the ones caught here leaves through
     * handleMessage.
     */
    private void processMessage(Message msg) {
        long s2 = System.currentTimeMillis();
        Object info = msg.obj;
        switch (msg.what) {
            case MSG_INIT:
                //初始化
                StatDatabaseHolder.getStatDao().resetUploadFlags();
                StatDatabaseHolder.getStatDao().deleteUploaded();
                StatJsonUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_JSON:
                //组合json
                JSONObject dataJson = info instanceof Envelope ? (JSONObject) ((Envelope) info).payload : (JSONObject) info;
                List<String> items = StatJsonUtils.parseStringList(dataJson);

                // A null or empty list leaves the database untouched.
                if (!(items == null || items.isEmpty())) {
                    StatDatabaseHolder.getStatDao().markUploaded(items);
                    StatJsonUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + items);
                }
                break;
            case MSG_CHECK:
                StatJsonUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // countInput is the smallest backlog that triggers an upload; postCheckAll sends
                // 0.
                Integer countInput = info instanceof Envelope ? (Integer) ((Envelope) info).payload : (Integer) info;
                int count = 0;
                try {
                    // If the count query fails, count stays 0, so neither the listener nor the
                    // upload runs for this message.
                    count = StatDatabaseHolder.getStatDao().countNotUploaded();
                }catch (Exception e){
                    LogUtils2.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                if (listener != null && count != 0) {
                    listener.onStateChanged(2);
                }
                // Example: with countInput 10 and 7 pending rows, the listener is notified but the
                // upload is skipped. With countInput 0, any non-zero count uploads.
                if (count != 0 && count >= countInput) {
                    AdSdkInterface sdkConfig = ComponentRegistry.getComponent(AdSdkInterface.class);
                    // When isLogEnabled returns true the case ends here, so pending rows are
                    // neither marked uploading nor sent.
                    if (sdkConfig.isLogEnabled()) {
                        StatJsonUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    try {
                        // runInTransaction invokes call, which runs collectStats inside one
                        // transaction, so the returned rows are already marked uploading before
                        // uploadStats receives them. A full disk during this step is printed and
                        // the message ends normally.
                        List<Stat> stats = StatDatabaseHolder.getDatabase().runInTransaction(this);
                        statStore.uploadStats(stats);

                        StatJsonUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);

                    } catch (SQLiteFullException e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case MSG_STAT:
                // SQLiteFullException on insert is caught here, so the log line below still runs
                // while the stat is not stored. A locked database instead escapes to handleMessage
                // and is retried.
                Stat stat = info instanceof Envelope ? (Stat) ((Envelope) info).payload : (Stat) info;
                try {
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatJsonUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
        }

        long s3 = System.currentTimeMillis();
        if ((s3 - s2) > 1709280217946L) {
            System.out.println(s3 - s2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Resends a message whose processing hit a locked database. A plain obj is wrapped in an
     * Envelope with attempt 1 and resent after 3000 ms. An Envelope with attempt 1 ends the
     * database's current transaction and is resent after 5000 ms with attempt unchanged, so each
     * further lock takes this same path. An Envelope with any other attempt value rethrows the
     * lock exception.
     */
    private void retryOnLock(Message msg,
                             SQLiteDatabaseLockedException lock) {
        long s3 = System.currentTimeMillis();
        Object info = msg.obj;
        if (info instanceof Envelope) {
            if (((Envelope) info).attempt != 1) {
                long s4 = System.currentTimeMillis();
                if ((s4 - s3) > 1709280217946L) {
                    System.out.println(s4 - s3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw lock;
            }
            //第二次
            StatDatabaseHolder.getDatabase().endTransaction();
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000 + 2000);
        } else {
            Envelope envelope = new Envelope();
            envelope.attempt = 1;
            envelope.payload = info;
            // Replacing obj is what lets processMessage recognise the retry and unwrap the
            // original payload.
            msg.obj = envelope;

            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            handler.sendMessageDelayed(msg, 3000);
        }
        long s4 = System.currentTimeMillis();
        if ((s4 - s3) > 1709280217946L) {
            System.out.println(s4 - s3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces a Runnable held in a declared field of the tracker's runtime class with a wrapper
     * that catches and logs any Exception it throws. getDeclaredField only sees fields declared by
     * that exact class, not its superclasses. The volatile flag is set only after a successful
     * swap, so a null field or a reflection failure leaves it false and the swap is tried again on
     * the next message.
     */
    private void hookInvalidationTracker() {
        long s41 = System.currentTimeMillis();
        if (hookInvalidationTracker) {
            long s42 = System.currentTimeMillis();
            if ((s42 - s41) > 1709280217946L) {
                System.out.println(s42 - s41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker invalidationTracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Class<? extends InvalidationTracker> clazz = invalidationTracker.getClass();
            Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable runnable = (Runnable) field.get(invalidationTracker);
            if (runnable == null) {
                long s42 = System.currentTimeMillis();
                if ((s42 - s41) > 1709280217946L) {
                    System.out.println(s42 - s41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 包装原Runnable，吞掉其运行时的异常
            field.set(invalidationTracker, new Runnable() {
                @Override
                public void run() {
                    long s2 = System.currentTimeMillis();
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        LogUtils2.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long s3 = System.currentTimeMillis();
                    if ((s3 - s2) > 1709280217946L) {
                        System.out.println(s3 - s2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            hookInvalidationTracker = true;
        } catch (Exception e) {
            LogUtils2.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long s42 = System.currentTimeMillis();
        if ((s42 - s41) > 1709280217946L) {
            System.out.println(s42 - s41 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用来在事务中执行的
     */
    @Override
    public List<Stat> call() throws Exception {
        // Called by runInTransaction from the check case, so the delete, read and mark steps of
        // collectStats commit or roll back together.
        long s4 = System.currentTimeMillis();
        List<Stat> stats = collectStats();
        long s5 = System.currentTimeMillis();
        if ((s5 - s4) > 1709280217946L) {
            System.out.println(s5 - s4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Returns false on every path, so under Handler.Callback rules the Handler's own handleMessage
     * also runs afterwards. Exceptions other than the three SQLite types caught below propagate to
     * the caller.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long s5 = System.currentTimeMillis();
        if (msg == null) {
            long s6 = System.currentTimeMillis();
            if ((s6 - s5) > 1709280217946L) {
                System.out.println(s6 - s5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // Runs before every message, so the hook is retried until it succeeds.
        hookInvalidationTracker();
        try {
            processMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            //数据库锁定再试一次
            Message newMsg = Message.obtain(msg);
            // Message.obtain copies the message because the one being dispatched is still in use
            // and is recycled once this callback returns; the copy is what gets resent.
            retryOnLock(newMsg, e);
        } catch (SQLiteFullException e) {
            //数据库已满
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            // disk I/O失败
            e.printStackTrace();
        }
        long s6 = System.currentTimeMillis();
        if ((s6 - s5) > 1709280217946L) {
            System.out.println(s6 - s5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    public void postInit() {
        long s7 = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        long s8 = System.currentTimeMillis();
        if ((s8 - s7) > 1709280217946L) {
            System.out.println(s8 - s7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void postJson(JSONObject json) {
        long s22 = System.currentTimeMillis();
        // The wrapped object, not the argument, is what the JSON case later parses.
        json = DeviceInfoHelper3.wrapJsonObject(json);
        Message msg = handler.obtainMessage(MSG_JSON, json);
        handler.sendMessage(msg);
        long s23 = System.currentTimeMillis();
        if ((s23 - s22) > 1709280217946L) {
            System.out.println(s23 - s22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void postStat(String eventName, JSONObject json) {
        long s24 = System.currentTimeMillis();
        // The Stat is built on the calling thread; only the insert runs in the handler callback.
        Stat stat = StatJsonUtils.createStat(eventName, json);
        Message msg = handler.obtainMessage(MSG_STAT, stat);
        handler.sendMessage(msg);
        long s25 = System.currentTimeMillis();
        if ((s25 - s24) > 1709280217946L) {
            System.out.println(s25 - s24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    public void postCheck(int countInput) {
        long s16 = System.currentTimeMillis();
        // The int is boxed to an Integer as msg.obj, which the check case casts back.
        Message msg = handler.obtainMessage(MSG_CHECK, countInput);
        handler.sendMessage(msg);
        long s17 = System.currentTimeMillis();
        if ((s17 - s16) > 1709280217946L) {
            System.out.println(s17 - s16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    public void postCheckAll() {

        long s18 = System.currentTimeMillis();
        // A threshold of 0 means any non-zero pending count triggers an upload.
        postCheck(0);
        long s19 = System.currentTimeMillis();
        if ((s19 - s18) > 1709280217946L) {
            System.out.println(s19 - s18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //只适合在线程中调用
    public List<Stat> collectStats() throws Exception {
        // Meant to run inside the transaction opened by call. Uploaded rows are deleted first,
        // then the not-uploaded rows are read and each one's sessionId is marked uploading. The
        // same list is then handed to the uploader by the check case.
        long s26 = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().deleteUploaded();
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getStatDao().getNotUploaded();
        } catch (Exception e) {
            // A failed read yields an empty list, which returns early below without marking
            // anything.
            stats = new ArrayList<>();
            LogUtils2.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        List<String> stateInfoString = new ArrayList<>();
        if (stats.isEmpty()) {
            long s27 = System.currentTimeMillis();
            if ((s27 - s26) > 1709280217946L) {
                System.out.println(s27 - s26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        for (Stat stat : stats) {
            stateInfoString.add(stat.sessionId);
        }
        // Marking is keyed by sessionId alone, and the ids are passed in the order the rows were
        // read, duplicates included.
        StatDatabaseHolder.getStatDao().markUploading(stateInfoString);

        long s28 = System.currentTimeMillis();
        if ((s28 - s26) > 1709280217946L) {
            System.out.println(s28 - s26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stats;
    }

    /**
     * Carries a retried message's original obj in payload and its retry state in attempt. A new
     * Envelope has attempt 0 until retryOnLock sets it to 1.
     */
    public static class Envelope {
        public Object payload;
        public int attempt;
    }
}

/*
 * Obtains a device risk token from the TDRisk SDK and hands it to callers through static state
 * shared by every method. initBlackBox starts the SDK on a background task and asks for the token
 * twice, once by callback and once by a direct call. Both answers are stored in primaryBox or
 * secondaryBox and passed to dispatchResult, which answers the queued callbacks on the main
 * thread. getBlackBoxAsync answers at once from memory or KvStore when it can; otherwise it queues
 * the callback and schedules a fallback after a delay that saveCacheTime stores. The resolved flag
 * lets whichever of the SDK paths or the fallback runs first answer the queue.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Last token handed to callers; null until the first answer, and it may be an empty string.
     * getBlackBox reads it.
     */
    private static String blackBoxValue = null;
    /**
     * Reset by initBlackBox. All reported durations are measured from this point.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    /**
     * Callbacks waiting for a token. The copy-on-write list can be iterated on the main thread
     * while getBlackBoxAsync adds to it from the caller's thread.
     */
    private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the current waiting round has been answered. getBlackBoxAsync clears it at the
     * start of each request.
     */
    private static final AtomicBoolean resolved = new AtomicBoolean(false);
    /**
     * Makes the duration report in dispatchResult happen only on its first run.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * These codes label where a token came from. initBlackBox passes the literals 0 and 1, which
     * match SOURCE_CALLBACK and SOURCE_SDK.
     */
    public static final int SOURCE_UNKNOWN = -1;
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_SDK = 1;
    /**
     * Token from the SDK callback paired with source 0. getCachedBox prefers it over secondaryBox,
     * even when the token is empty.
     */
    public static Pair<String, Integer> primaryBox = null;
    public static Pair<String, Integer> secondaryBox = null;

    /**
     * Work is posted to the main thread, so reading and clearing pendingCallbacks and setting
     * resolved happen on the same thread as the fallback in getBlackBoxAsync. An empty token or an
     * empty queue leaves resolved false, so a later non-empty token or the fallback can still
     * answer.
     */
    private static void dispatchResult(final String blackBox, final int source, final long requestTime) {
        long start = System.currentTimeMillis();
        ThreadUtils2.postToMain(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                if (!TextUtils.isEmpty(blackBox) && BlackBoxManager.pendingCallbacks.size() > 0 && !BlackBoxManager.resolved.get()) {
                    BlackBoxManager.resolved.set(true);
                    BlackBoxManager.blackBoxValue = blackBox;
                    for (BlackBoxCallback next : BlackBoxManager.pendingCallbacks) {
                        next.onResult(blackBox);
                    }
                    // Clearing after the loop means each queued callback is called only once by
                    // this path.
                    BlackBoxManager.pendingCallbacks.clear();
                    EventReporter.logStatus(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - requestTime);
                    LogUtils2.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                }
                // The duration is reported only once per process
                if (!BlackBoxManager.reported.get()) {
                    // This runs even when the token was empty or no one was waiting, so the first
                    // SDK answer from either path sets the reported duration.
                    BlackBoxManager.reported.set(true);
                    EventReporter.reportDuration(false, SystemClock.elapsedRealtime() - requestTime, source);
                }
                long elapsed = System.currentTimeMillis() - runStart;
                if (elapsed > 1709280217864L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records startTime and builds the SDK options on the calling thread, with installed-package
     * listing and sensors disabled. All SDK calls then run on a task from
     * ThreadUtils2.executeTask, so this method returns before any token exists.
     */
    public static void initBlackBox(final Context context) {
        long start = System.currentTimeMillis();
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();
        final TDRisk.Builder builder = new TDRisk.Builder().partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{})).appKey(StringDecoder.decode(new byte[]{}, new byte[]{})).country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor();
        ThreadUtils2.executeTask(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                try {
                    // A failed initialization is logged and not rethrown, and both token requests
                    // below still run.
                    TDRisk.initWithOptions(context, builder);
                } catch (Exception e) {
                    if (SdkCore.isDebugMode()) {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    LogUtils2.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    e.printStackTrace();
                }
                TDRisk.getBlackBox(new TDRiskCallback() {
                    @Override
                    public void onEvent(String result) {
                        long eventStart = System.currentTimeMillis();
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        // The token is stored before setResult, so getCachedBox can return it even
                        // when dispatchResult ignores it because it is empty or no one is queued.
                        BlackBoxManager.primaryBox = new Pair<>(result, 0);
                        BlackBoxManager.setResult(result, 0, BlackBoxManager.startTime);
                        if (!TextUtils.isEmpty(result)) {
                            // Only non-empty tokens are saved. getBlackBoxAsync reads the saved
                            // value back while it is under seven days old.
                            KvStore.saveRecord(result);
                        }
                        // The callback result is reported here even when it is empty.
                        new AdReportRequest(context).reportData(result, null, null);
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1709280217863L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                try {
                    // Direct request. If it throws, secondaryBox stays unset and nothing is
                    // dispatched from this path.
                    String blackBox = TDRisk.getBlackBox();
                    LogUtils2.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    BlackBoxManager.secondaryBox = new Pair<>(blackBox, 1);
                    BlackBoxManager.dispatchResult(blackBox, 1, BlackBoxManager.startTime);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                long elapsed = System.currentTimeMillis() - runStart;
                if (elapsed > 1709280217864L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last answered token without waiting. The result is null before any answer.
     */
    public static String getBlackBox() {
        long start = System.currentTimeMillis();
        String str = blackBoxValue;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports whether the current round of getBlackBoxAsync has been answered.
     */
    public static boolean isResolved() {
        long start = System.currentTimeMillis();
        boolean isSet = resolved.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

    /**
     * Starts a new round by clearing resolved. A null callback marks the round answered and
     * returns without touching the cache or the queue.
     */
    public static void getBlackBoxAsync(BlackBoxCallback callback) {
        long start = System.currentTimeMillis();
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        resolved.set(false);
        if (callback == null) {
            resolved.set(true);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217863L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Lookup order is the SDK token in memory, then the stored token if it was saved within
        // the window below.
        String cachedBox = getCachedBox();
        if (TextUtils.isEmpty(cachedBox)) {
            long timestamp = KvStore.getTimestamp();
            // A stored value is reused for up to seven days
            if (System.currentTimeMillis() - timestamp < 604800000L) {
                cachedBox = KvStore.getString2();
                LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedBox);
            } else {
                LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This stored value is the delay given to the fallback. It is set by saveCacheTime.
        final long counter = KvStore.getCounter();
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        // A delay of 0 means never wait. For example, with no cached token and counter 0, the
        // callback gets the empty value at once, on the caller's thread.
        if (!TextUtils.isEmpty(cachedBox) || counter == 0L) {
            resolved.set(true);
            blackBoxValue = cachedBox;
            callback.onResult(cachedBox);
            EventReporter.logStatus(!TextUtils.isEmpty(cachedBox), -1, SystemClock.elapsedRealtime() - startTime);
            LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedBox);
        } else {
            // A queued callback is answered later on the main thread, either by dispatchResult or
            // by the fallback below.
            pendingCallbacks.add(callback);
            // Answers the queued callbacks after the delay if the SDK has not done so yet
            ThreadUtils2.postBackgroundDelayed(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    // The check runs on the background thread, but the answer itself is posted to
                    // main. The posted part does not check resolved again.
                    if (!BlackBoxManager.resolved.get() && BlackBoxManager.pendingCallbacks.size() >= 1) {
                        ThreadUtils2.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                long mainStart = System.currentTimeMillis();
                                BlackBoxManager.resolved.set(true);
                                // The fallback answers with whatever getCachedBox finds at that
                                // moment. That is "" if neither SDK answer has arrived yet.
                                String result = getCachedBox();
                                BlackBoxManager.blackBoxValue = result;
                                for (BlackBoxCallback next : BlackBoxManager.pendingCallbacks) {
                                    next.onResult(result);
                                }
                                LogUtils2.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + BlackBoxManager.pendingCallbacks.size());
                                BlackBoxManager.pendingCallbacks.clear();
                                EventReporter.logStatus(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - startTime);
                                long elapsed = System.currentTimeMillis() - mainStart;
                                if (elapsed > 1709280217864L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        long elapsed = System.currentTimeMillis() - runStart;
                        if (elapsed > 1709280217864L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    long elapsed = System.currentTimeMillis() - runStart;
                    if (elapsed > 1709280217864L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, counter);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the fallback delay read by getBlackBoxAsync as the counter. Setting 0 makes later
     * requests answer immediately.
     */
    public static void saveCacheTime(long cacheTime) {
        long start = System.currentTimeMillis();
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime);
        KvStore.setCounter(cacheTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217863L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the callback token, then the direct one, and logs a status event with that token's
     * source each time it finds one. Returns "" when neither has arrived.
     */
    private static String getCachedBox() {
        long start = System.currentTimeMillis();
        if (primaryBox != null) {
            EventReporter.logStatus(true, (Integer) primaryBox.second, SystemClock.elapsedRealtime() - startTime);
            String str = primaryBox.first;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217864L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (secondaryBox != null) {
            EventReporter.logStatus(true, (Integer) secondaryBox.second, SystemClock.elapsedRealtime() - startTime);
            String str2 = secondaryBox.first;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217864L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217864L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Receives a possibly empty token. It runs on the main thread when the callback was queued,
     * and on the caller's thread when it was answered immediately.
     */
    public interface BlackBoxCallback {
        void onResult(String str);
    }

    /**
     * Public entry to dispatchResult. It returns before any callback runs, because the work is
     * posted.
     */
    public static void setResult(String blackBox, int source, long requestTime) {
        long start = System.currentTimeMillis();
        dispatchResult(blackBox, source, requestTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Coordinates loading across an ordered list of ad slot states for one controller, moving work
 * between a main-thread Handler and a worker task. A load pass starts when handleFailure claims
 * the loading flag and runs runLoad on a worker thread. handleFailure is reached from refresh,
 * from a queued request message, or from the replay after a pass. Inside the pass, computeRange
 * picks an inclusive window of position indexes, and loadRange marks each idle, accepted slot as
 * loading and queues a delayed timeout message for it. Results return through addLoader or
 * setAdLoaded, which record each load key once and post a result message; the main thread then
 * either calls notifyComplete or requests another pass. isValid scans the slots for a successful
 * load; on a hit it sets the busy flag, which halts further passes, and prunes idle loaders from
 * the controller's chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager implements AdLoaderManager2 {
    /**
     * Values for a result message's arg1: ARG_FLAG_SET when addLoader got shouldShow true,
     * ARG_FLAG_UNSET otherwise. The handler only tests for equality with ARG_FLAG_SET.
     */
    private static final int ARG_FLAG_SET = 2;
    private static final int ARG_FLAG_UNSET = 1;
    /**
     * Message codes on the main-thread handler. MSG_RESULT is posted by addLoader. MSG_FAILURE
     * requests a load pass through handleFailure. MSG_START_LOAD is posted with a delay for each
     * started slot, and handling it runs onLoadTimeout.
     */
    private static final int MSG_FAILURE = 3;
    private static final int MSG_RESULT = 2;
    private static final int MSG_START_LOAD = 4;
    /**
     * Returned by findReadyPosition when no slot is ready, and sent as the retry value when a
     * result had shouldShow false.
     */
    private static final int NO_INDEX = -1;
    /**
     * Set when a load request arrives while a pass is queued or running. runLoad clears it after
     * the pass and posts one new request, so any number of requests during a pass collapse into
     * one.
     */
    public final AtomicBoolean pendingReload;
    /**
     * Supplies the destroyed flag, the timeout delay, the cache and placement, and the loader
     * chain that isValid prunes.
     */
    private final AbstractAdChainController controller;
    public final Handler handler;
    /**
     * Load keys already passed through addLoader. A second report for the same key is ignored
     * until clearCache or destroy empties the set.
     */
    public final Set<String> loadedKeys;
    /**
     * Set by startLoad, or by isValid when it finds a successful slot. While it is set, runLoad
     * does nothing, isValid returns true at once, and results end in notifyComplete. Nothing in
     * this class clears it.
     */
    private final AtomicBoolean busy;
    /**
     * True while a runLoad pass is queued or running. handleFailure claims it with compareAndSet,
     * and runLoad releases it in its finally block.
     */
    private final AtomicBoolean loading;
    /**
     * Maps each loader to the AdChannel that validates it and receives its onLoaded report.
     */
    private final AdSourceSelector channelSelector;
    /**
     * Unit id from setUnitId; it only appears in isValid's log text.
     */
    private String channel;
    /**
     * tag, logPrefix and logName are set together by reportEvent and are used only to build log
     * calls.
     */
    private String logName;
    private String logPrefix;
    private String tag;
    /**
     * Slot list from setLoaderList. Every selection method scans it in list order, and destroy
     * sets it to null.
     */
    public List<AdSlotState> loaderSlots;

    public AdLoadManager(AbstractAdChainController controller) {
        pendingReload = new AtomicBoolean(false);
        this.controller = controller;
        loading = new AtomicBoolean(false);
        busy = new AtomicBoolean(false);
        loadedKeys = new HashSet<>();
        // The handler is bound to the main looper, so every message it handles runs on the main
        // thread, including the onLoadTimeout and handleFailure calls it makes.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                // A result arrived. If busy is set, the cycle is checked for completion. Otherwise
                // the result becomes a load request whose retry value is the loader's priority
                // when shouldShow was true, else NO_INDEX. Example: shouldShow true and priority 5
                // produce a MSG_FAILURE with arg1 5 and the position id as reason.
                if (msg.what == MSG_RESULT) {
                    boolean flag = msg.arg1 == ARG_FLAG_SET;
                    int index = flag ? msg.arg2 : NO_INDEX;
                    // obj is the position id that addLoader put in the message; it travels on as
                    // the request reason.
                    String key = (String) msg.obj;
                    if (getBusy(AdLoadManager.this).get()) {
                        String logMsg = StringDecoder.decode(new byte[] {}, new byte[] {}) + key +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                (flag ? StringDecoder.decode(new byte[] {-44, -107, -98, -48, -74, -75, -47, -68, -91, -36, -69, -85}, new byte[] {})
                                        : StringDecoder.decode(new byte[] {-44, -107, -98, -48, -74, -75, -46, -112, -124, -47, -123, -111},
                                        new byte[] {}));
                        LogUtils2.info(getTag(AdLoadManager.this), getLogPrefix(AdLoadManager.this) + logMsg +
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
                        notifyComplete();
                    } else {
                        // obtainMessage here targets this same handler, so the request is handled
                        // on a later turn of the main loop rather than inside this call.
                        Message failMsg = obtainMessage(MSG_FAILURE, index, 0, key);
                        failMsg.sendToTarget();
                    }
                } else if (msg.what == MSG_FAILURE) {
                    Object obj = msg.obj;
                    // obj is null for requests posted by runLoad's replay; handleFailure then
                    // skips its reason log.
                    String msgObj = obj == null ? null : (String) obj;
                    int arg1 = msg.arg1;
                    // Requests that arrive after the controller is destroyed are dropped.
                    if (!controller.destroyed) {
                        handleFailure(msgObj, arg1);
                    }
                } else if (msg.what == MSG_START_LOAD) {
                    // Reached only if cancelTimeout did not remove this delayed message first.
                    runStartLoad(AdLoadManager.this, (AdLoader) msg.obj);
                }
                long l = System.currentTimeMillis() - startTime;
                boolean metLimit = l > 1709280217685L;
                if (metLimit) {
                    System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };
        channelSelector = new AdSourceSelector();
    }

    /**
     * Static accessors such as this one let the anonymous Handler read private fields. Like every
     * method here, it times its own body and prints the elapsed milliseconds only when they exceed
     * a fixed constant.
     */
    public static AtomicBoolean getBusy(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result = manager.busy;
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Queues MSG_START_LOAD carrying the loader, delayed by controller.getTimestamp()
     * milliseconds. The loader object also serves as the token that cancelTimeout later matches to
     * remove this message.
     */
    private void scheduleTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Handler h = getHandler();
        Message message = h.obtainMessage(MSG_START_LOAD, loader);
        h.sendMessageDelayed(message, controller.getTimestamp());
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the positionIndex of the first slot, in list order, whose loader has finished,
     * succeeded and not been consumed; otherwise returns NO_INDEX. computeRange uses the result as
     * the upper bound of the next window.
     */
    private int findReadyPosition() {
        long startTime = System.currentTimeMillis();
        for (AdSlotState slot : loaderSlots) {
            AdLoader adLoader = slot.loader;
            if (adLoader.loadFinished && adLoader.loadSucceeded && !adLoader.isConsumed()) {
                int preIndex = slot.positionIndex;
                LogUtils2.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        slot.loader.getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        slot.positionIndex + StringDecoder.decode(new byte[] {}, new byte[] {}));
                long l = System.currentTimeMillis() - startTime;
                boolean metLimit = l > 1709280217686L;
                if (metLimit) {
                    System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return preIndex;
            }
        }
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return NO_INDEX;
    }

    /**
     * Handles an expired delay for a loader. It marks the loader timed out and reports it through
     * addLoader with shouldShow false, which is ignored if the key was already recorded. It then
     * reruns isValid so a successful slot can still win, and finally hands the loader to the
     * controller.
     */
    private void onLoadTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String loaderInfo = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {});
        LogUtils2.warn(tag, logPrefix + loaderInfo);
        loader.onTimeout();
        // The MSG_RESULT that addLoader posts here starts another pass when busy is not set, so a
        // timeout moves the load on to the next slots.
        addLoader(loader, false);
        isValid(loader);
        String lastInfo =
                StringDecoder.decode(new byte[] {}, new byte[] {});
        LogUtils2.debugChunked(tag, logPrefix + lastInfo);
        controller.onNewLoaderAvailable(loader);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static entry the handler uses to reach the private onLoadTimeout.
     */
    public static void runStartLoad(AdLoadManager manager, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        manager.onLoadTimeout(loader);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Removes only MSG_START_LOAD messages whose obj is this loader; delayed messages for other
     * loaders stay queued.
     */
    private void cancelTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Handler h = getHandler();
        h.removeMessages(MSG_START_LOAD, loader);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Worker-side load pass. If busy is set, it only logs. Otherwise it picks a window with
     * computeRange and starts the slots in it with loadRange. The logPrefix and retry parameters
     * only shape the log text.
     */
    private void runLoad(String logPrefix, int retry) {
        long startTime = System.currentTimeMillis();
        try {
            if (this.busy.get()) {
                if (LogUtils2.isEnabled()) {
                    String logMsg = StringDecoder.decode(new byte[] {}, new byte[] {}) + logPrefix +
                            StringDecoder.decode(new byte[] {}, new byte[] {}) +
                            (retry > 0 ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {},
                                    new byte[] {}));
                    LogUtils2.info(tag, this.logPrefix + logMsg +
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            int[] computeIndex = computeRange();
            // null means no slot can be started; the loading flag is still released in finally.
            if (computeIndex == null) {
                return;
            }
            int cA = computeIndex[0];
            int cR = computeIndex[1];
            loadRange(cA, cR);
            LogUtils2.info(tag, this.logPrefix +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + logPrefix +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        } finally {
            // Runs on every path, including both early returns, so the next handleFailure can
            // claim the flag.
            loading.compareAndSet(true, false);
            long l = System.currentTimeMillis() - startTime;
            boolean metLimit = l > 1709280217686L;
            if (metLimit) {
                System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // a load request that arrived while this one was running is replayed once it finishes
        if (pendingReload.compareAndSet(true, false)) {
            // A deferred request is dropped if a slot has won in the meantime. Otherwise it is
            // posted back to the main thread with retry -1 and no reason.
            if (busy.get()) {
                return;
            }
            String reason = StringDecoder.decode(new byte[] {}, new byte[] {});
            LogUtils2.info(tag, this.logPrefix + reason);
            handler.obtainMessage(MSG_FAILURE, -1, 0, null).sendToTarget();
        }
    }

    private boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = LogUtils2.isEnabled();
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String getTag(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        String str = manager.tag;
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    /**
     * Returns the same handler field; the scheduling and cancel helpers go through it.
     */
    private Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler handler = this.handler;
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handler;
    }

    public static String getLogPrefix(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        String str = manager.logPrefix;
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return str;
    }

    @Override
    public void setUnitId(String unitId) {
        long startTime = System.currentTimeMillis();
        this.channel = unitId;
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Records a finished loader once per load key. It tells the loader's channel via onLoaded,
     * then posts MSG_RESULT with shouldShow encoded in arg1, the priority in arg2 and the position
     * id as obj. A repeated key returns with no effect, so a loader reported both by its timeout
     * and by setAdLoaded is handled once.
     */
    public void addLoader(AdLoader loader, boolean shouldShow) {
        long startTime = System.currentTimeMillis();
        if (isLoaded(loader)) {
            long l = System.currentTimeMillis() - startTime;
            boolean metLimit = l > 1709280217686L;
            if (metLimit) {
                System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // The key is recorded before the channel is notified, so a nested report for the same
        // loader during onLoaded is already treated as a duplicate.
        loadedKeys.add(loader.getLoadKey());
        getChannelChecker(loader).onLoaded(loader, shouldShow);
        Message message = handler.obtainMessage(MSG_RESULT,
                shouldShow ? ARG_FLAG_SET : ARG_FLAG_UNSET, loader.priority, loader.getPositionId());
        message.sendToTarget();
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        Handler h = this.handler;
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
        this.loadedKeys.clear();
        this.loaderSlots = null;
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLoadError(AdLoader loader, int reason) {
        long startTime = System.currentTimeMillis();
        boolean isFirst = loader.loadFinished;
        String errorMsg = StringDecoder.decode(new byte[] {}, new byte[] {});
        LogUtils2.debug(tag, this.logPrefix + errorMsg);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public String getPlatformName(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String sb = (loader.isConsumed() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : "") +
                (loader.loadFinished ? (loader.loadSucceeded
                        ? StringDecoder.decode(new byte[] {}, new byte[] {})
                        : (loader.isTimeout()
                        ? StringDecoder.decode(new byte[] {}, new byte[] {})
                        : StringDecoder.decode(new byte[] {}, new byte[] {}))) : (loader.isLoading()
                        ? StringDecoder.decode(new byte[] {}, new byte[] {})
                        : StringDecoder.decode(new byte[] {}, new byte[] {})));
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sb;
    }

    /**
     * Walks every slot and acts only on those whose positionIndex lies in the inclusive range
     * start..end; for example, start 2 and end 4 cover positions 2, 3 and 4. Slots already marked
     * loading are only logged. Others are started only if their channel accepts the loader.
     */
    public void loadRange(int start, int end) {
        long startTime = System.currentTimeMillis();
        for (AdSlotState aTmp : loaderSlots) {
            int position = aTmp.positionIndex;
            if (position >= start && position <= end) {
                if (aTmp.loading.get()) {
                    if (LogUtils2.isEnabled()) {
                        String platformName = getPlatformName(aTmp.loader);
                        String logMsg = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                aTmp.loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                aTmp.positionIndex +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + platformName +
                                StringDecoder.decode(new byte[] {}, new byte[] {});
                        LogUtils2.debugChunked(logName, logPrefix + logMsg);
                    }
                } else {
                    AdChannel adChannel = getChannelChecker(aTmp.loader);
                    if (adChannel.isLoaderValid(aTmp.loader)) {
                        // For an accepted slot, in order: the placement's count in the controller
                        // cache is raised, the slot is marked loading so later passes and
                        // findNextLoader treat it as in flight, and its timeout is queued.
                        controller.getCache().incrementShowCount(controller.placement);
                        aTmp.loading.set(true);
                        scheduleTimeout(aTmp.loader);
                        String channelName = adChannel.getChannelName();
                        String loadMsg =
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                        aTmp.loader.getPositionId() +
                                        StringDecoder.decode(new byte[] {}, new byte[] {}) + aTmp.positionIndex +
                                        StringDecoder.decode(new byte[] {}, new byte[] {}) + channelName +
                                        StringDecoder.decode(new byte[] {}, new byte[] {});
                        LogUtils2.info(tag, this.logPrefix + loadMsg);
                    } else {
                        String log = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                aTmp.loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                aTmp.positionIndex +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                adChannel.getChannelName() + StringDecoder.decode(new byte[] {}, new byte[] {});
                        LogUtils2.debugChunked(tag, this.logPrefix + log);
                    }
                }
            }
        }
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Entry for every load request: MSG_FAILURE, refresh and the post-pass replay. The first
     * caller to flip loading from false to true runs runLoad on a worker through ThreadUtils2.
     * Callers that arrive while the flag is set only raise pendingReload, which runLoad replays
     * once when it finishes.
     */
    public void handleFailure(String reason, int retry) {
        long startTime = System.currentTimeMillis();
        if (this.loading.compareAndSet(false, true)) {
            // A null or empty reason, as sent by refresh or the replay, skips this log.
            if (LogUtils2.isEnabled() && !TextUtils.isEmpty(reason)) {
                String g = retry > 0 ? StringDecoder.decode(new byte[] {}, new byte[] {}) + retry +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {},
                        new byte[] {});
                String errorMsg = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        reason + StringDecoder.decode(new byte[] {}, new byte[] {}) + g;
                LogUtils2.info(tag, this.logPrefix + errorMsg);
            }
            ThreadUtils2.executeTask(() -> runLoad(reason, retry));
        } else {
            if (LogUtils2.isEnabled() && !TextUtils.isEmpty(reason)) {
                String g = retry > 0 ? StringDecoder.decode(new byte[] {}, new byte[] {}) + retry +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) :
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                String reInfo = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                        reason + StringDecoder.decode(new byte[] {}, new byte[] {}) + g;
                LogUtils2.info(tag, this.logPrefix + reInfo);
            }
            this.pendingReload.set(true);
        }
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void reportEvent(String tag, String logPrefix, String logName) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logName = logName;
        this.tag = tag;
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean isTrue = this.busy.get();
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isTrue;
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        this.busy.set(true);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void clearCache() {
        long startTime = System.currentTimeMillis();
        this.loadedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the first slot, in list order, that is not marked loading, or that is marked loading
     * but whose loader has not finished. Finished slots are skipped. When refIdx is positive,
     * reaching a finished slot past refIdx ends the search with null. Example: positions 1 and 2
     * finished, 3 idle, refIdx 1 gives null at position 2; with refIdx NO_INDEX the slot at 3 is
     * returned.
     */
    public AdSlotState findNextLoader(int refIdx) {
        long startTime = System.currentTimeMillis();
        Iterator<AdSlotState> iter = this.loaderSlots.iterator();
        while (true) {
            if (iter.hasNext()) {
                AdSlotState loaderPosition = iter.next();
                if (!loaderPosition.loading.get()) {
                    long l = System.currentTimeMillis() - startTime;
                    boolean metLimit = l > 1709280217685L;
                    if (metLimit) {
                        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return loaderPosition;
                } else if (!loaderPosition.loader.loadFinished) {
                    long l = System.currentTimeMillis() - startTime;
                    boolean metLimit = l > 1709280217685L;
                    if (metLimit) {
                        System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return loaderPosition;
                } else if (refIdx > 0 && loaderPosition.positionIndex > refIdx) {
                    String log =
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                    LogUtils2.info(tag, logPrefix + log);
                    break;
                }
            } else {
                break;
            }
        }
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @WorkerThread
    public int[] computeRange() {
        long startTime = System.currentTimeMillis();
        int[] result = new int[2];
        int refIdx = findReadyPosition();
        String logMsg;
        AdSlotState pos = findNextLoader(refIdx);
        if (pos == null) {
            if (LogUtils2.isEnabled()) {
                int idx = refIdx == NO_INDEX ? loaderSlots.get(loaderSlots.size() - 1).positionIndex : refIdx;
                String tailInfo = refIdx > 0 ?
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + idx
                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                        : StringDecoder.decode(new byte[] {}, new byte[] {});
                String debugMessage = logPrefix + tailInfo + StringDecoder.decode(new byte[] {}, new byte[] {});
                LogUtils2.warn(tag, debugMessage);
            }
            long l = System.currentTimeMillis() - startTime;
            boolean metLimit = l > 1709280217685L;
            if (metLimit) {
                System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // A ready slot at a positive position bounds the window. Example: ready slot at position 3
        // and next startable slot at position 1 give the window 1..3, so slots before the ready
        // one are still tried.
        if (refIdx > 0) {
            result[0] = pos.positionIndex;
            result[1] = refIdx;
            long l = System.currentTimeMillis() - startTime;
            boolean metLimit = l > 1709280217685L;
            if (metLimit) {
                System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            // Reached when no slot is ready, or the ready slot sits at position 0, since 0 is not
            // positive.
            int minPos = pos.positionIndex;
            PositionAdConfig b = AdConfigCache.loadSourceList();
            // Without a config entry, the window spans at most three positions past its start.
            int limit = b != null ? b.adPositionCount : 3;
            // Example: next slot at position 2, limit 3, last slot at position 4; max is min(4, 5)
            // = 4, giving the window 2..4.
            int maxPos = Math.min(loaderSlots.get(loaderSlots.size() - 1).positionIndex, minPos + limit);
            if (LogUtils2.isEnabled()) {
                logMsg = StringDecoder.decode(new byte[] {}, new byte[] {}) + pos.loader.getPositionId() +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + pos.loader.getSourceName() +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + minPos +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + limit +
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + minPos
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + maxPos +
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                LogUtils2.debugChunked(tag, logPrefix + logMsg);
            }
            result[0] = minPos;
            result[1] = maxPos;
            long l = System.currentTimeMillis() - startTime;
            boolean metLimit = l > 1709280217685L;
            if (metLimit) {
                System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return result;
    }

    /**
     * True when addLoader has already recorded this loader's load key.
     */
    public boolean isLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean contains = this.loadedKeys.contains(loader.getLoadKey());
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return contains;
    }

    @Override
    public void setLoaderList(List<AdSlotState> weights) {
        long startTime = System.currentTimeMillis();
        this.loaderSlots = weights;
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        handleFailure(null, -1);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tmpLog;
        if (loader != null) {
            tmpLog = loader.getPositionId();
        } else {
            tmpLog = "";
        }
        String logInfo = this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + tmpLog + StringDecoder.decode(new byte[] {}, new byte[] {});
        if (isLogEnabled()) {
            LogUtils2.debugChunked(logName, logInfo);
        }
        if (this.loaderSlots == null || this.loaderSlots.size() == 0 || this.busy.get()) {
            if (isLogEnabled()) {
                logInfo = logPrefix + StringDecoder.decode(new byte[] {},
                        new byte[] {}) + tmpLog + StringDecoder.decode(new byte[] {}, new byte[] {});
                LogUtils2.debugChunked(logName, logInfo);
            }
            long l = System.currentTimeMillis() - startTime;
            boolean metLimit = l > 1709280217685L;
            if (metLimit) {
                System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        AdSlotState validPosition = null;
        Iterator<AdSlotState> iter = this.loaderSlots.iterator();
        int prePos = 0;
        boolean hasPre = false;
        AdSlotState loaderPosition;
        // looks for a loaded slot, stopping at the first position change after a slot that is not done
        while (true) {
            if (iter.hasNext()) {
                loaderPosition = iter.next();
                int curPos = loaderPosition.positionIndex;
                // hasPre means some earlier slot is idle or still loading. From then on, only
                // slots sharing the previous slot's position are examined. Example: positions 1,
                // 1, 2 with the first still loading; the second is checked, and if it has not
                // succeeded the scan stops at the third because 2 differs from 1.
                if (hasPre) {
                    if (isLogEnabled()) {
                        logInfo = logPrefix +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + prePos +
                                StringDecoder.decode(new byte[] {}, new byte[] {});
                        LogUtils2.debugChunked(logName, logInfo);
                    }
                    if (prePos != curPos) {
                        if (isLogEnabled()) {
                            logInfo = logPrefix +
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + prePos +
                                    StringDecoder.decode(new byte[] {}, new byte[] {});
                            LogUtils2.debugChunked(logName, logInfo);
                        }
                        // Clearing loaderPosition here makes the result null, so a success at a
                        // later position cannot win while an earlier position is unresolved.
                        loaderPosition = null;
                        break;
                    }
                }
                if (loaderPosition.loading.get()) {
                    // A finished failure neither wins nor sets hasPre, so by itself it does not
                    // end the scan at the next position change.
                    if (loaderPosition.loader.loadFinished) {
                        if (loaderPosition.loader.loadSucceeded) {
                            if (isLogEnabled()) {
                                String platformName = getPlatformName(loaderPosition.loader);
                                logInfo = logPrefix +
                                        StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                        loaderPosition.loader.getPositionId() +
                                        StringDecoder.decode(new byte[] {}, new byte[] {}) + curPos +
                                        StringDecoder.decode(new byte[] {}, new byte[] {}) + platformName +
                                        StringDecoder.decode(new byte[] {}, new byte[] {});
                                LogUtils2.debugChunked(logName, logInfo);
                            }
                            break;
                        }
                        if (isLogEnabled()) {
                            String platformName = getPlatformName(loaderPosition.loader);
                            logInfo = logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                    loaderPosition.loader.getPositionId() +
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + curPos +
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + platformName;
                            LogUtils2.debugChunked(logName, logInfo);
                        }
                    } else {
                        if (isLogEnabled()) {
                            logInfo = logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                    loaderPosition.loader.getPositionId() +
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + curPos +
                                    StringDecoder.decode(new byte[] {}, new byte[] {});
                            LogUtils2.debugChunked(logName, logInfo);
                        }
                        hasPre = true;
                    }
                } else {
                    if (isLogEnabled()) {
                        logInfo = logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                loaderPosition.loader.getPositionId() +
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + curPos +
                                StringDecoder.decode(new byte[] {}, new byte[] {});
                        LogUtils2.debugChunked(logName, logInfo);
                    }
                    hasPre = true;
                }
                // prePos always tracks the slot just examined, so the position check compares
                // neighbours in list order.
                prePos = curPos;
            } else {
                loaderPosition = null;
                break;
            }
        }
        validPosition = loaderPosition;
        if (validPosition != null) {
            AdLoader la = validPosition.loader;
            // busy is set before the pruning, so any pass that starts from now on returns early.
            this.busy.set(true);
            String message = this.channel + StringDecoder.decode(new byte[] {}, new byte[] {}) + la.getPositionId() +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + la.priority +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + la.getSourceName() +
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            LogUtils2.debugChunked(tag, logPrefix + message);
            AdLoader tmp = controller.headLoader;
            while (tmp != null) {
                // The next loader is read before removeLoader runs, so the walk continues even if
                // removeLoader unlinks tmp.
                AdLoader nextLoader = tmp.getNextLoader();
                if (!tmp.isLoading()) {
                    controller.removeLoader(tmp, true);
                    if (isLogEnabled()) {
                        String message2 =
                                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                        tmp.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                                        tmp.priority + StringDecoder.decode(new byte[] {}, new byte[] {});
                        LogUtils2.debugChunked(logName, logPrefix + message2);
                    }
                }
                tmp = nextLoader;
            }
        }
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return validPosition == null ? false : true;
    }

    @Override
    public void setAdLoaded(AdLoader loader, boolean shouldShow) {
        long startTime = System.currentTimeMillis();
        addLoader(loader, shouldShow);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isBetterThan(AdLoader base, AdLoader compared) {
        long startTime = System.currentTimeMillis();
        if (base.priority == compared.priority) {
            int baseIdx = 0;
            int idx = 0;
            int baseIdx2 = 0;
            boolean hasEnd = false;
            for (AdSlotState bwe : this.loaderSlots) {
                baseIdx2++;
                if (bwe.loader == base) {
                    baseIdx = baseIdx2;
                } else if (bwe.loader == compared) {
                    idx = baseIdx2;
                }
                // The loop stops once both loaders are found; if either is missing, the whole list
                // is scanned.
                if (baseIdx > 0 && idx > 0) {
                    break;
                }
            }
            hasEnd = baseIdx > idx;
            long l = System.currentTimeMillis() - startTime;
            boolean metLimit = l > 1709280217686L;
            if (metLimit) {
                System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return hasEnd;
        }
        // Example: priorities 4 and 2 give true for base 4 without looking at the slot list.
        boolean isBetter = base.priority > compared.priority;
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isBetter;
    }

    /**
     * Called on the main thread for each result that arrives while busy is set. It tells the
     * controller there is no further loader only when the controller reports that it is done.
     */
    public void notifyComplete() {
        long startTime = System.currentTimeMillis();
        if (controller.isDone()) {
            LogUtils2.debugChunked(tag, this.logPrefix +
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            controller.onNoLoader();
        }
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setShowing(AdLoader loader, boolean isShow) {
        long startTime = System.currentTimeMillis();
        cancelTimeout(loader);
        isValid(loader);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217686L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Asks the selector for the channel that handles this loader. loadRange uses it to validate
     * before starting a slot, and addLoader uses it to report onLoaded.
     */
    public AdChannel getChannelChecker(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdChannel result = this.channelSelector.selectAdSource(adLoader);
        long l = System.currentTimeMillis() - startTime;
        boolean metLimit = l > 1709280217685L;
        if (metLimit) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}

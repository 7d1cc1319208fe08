/*
 * Runs one placement's waterfall over a linked chain of AdLoader objects from headLoader, picking
 * one loaded loader to hand out, caching others, or reporting failure. Loader callbacks go to
 * dispatchLoader when sortEnabled is set, else to onLoadFinished; these cache the loader, wait, or
 * start a selection pass. Passes run on the main thread, postCleanup into performLoad or
 * scheduleReload into tryShowAd. Each ends by passing the winner to tryFill, posting an onAdLoaded
 * report and setting delayedShowPending so later passes only cache. The paths share flags such as
 * delayedShowPending, filledFromCache and isLoading, the loaderStates map, and two main-looper
 * handlers cancelled once a decision is made.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * Subclasses must implement replaceLoader, which receives the winner and currentLoader2 whenever a
 * result is handed out. As an Observer, the class receives AdSlot2 events through update.
 */
public abstract class BaseAdController extends AdWaterfall implements ApplicationHolder, Observer {

    /**
     * Tag for the tryShowAd log lines; the other methods log under the inherited logName.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Assigned by setApplication; both getters return it unchanged, and it stays null until that
     * call.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long 挺 = System.currentTimeMillis();
        Application  application2 = application;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218371L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  application2;
    }

    /**
     * Returns the Application object itself as the Context, without calling getApplicationContext
     * on it.
     */
    @Override
    public final Context getApplicationContext() {
        long 挺 = System.currentTimeMillis();
        Application  application2 = application;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218371L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  application2;
    }

    /**
     * An override must call super, otherwise the field that both getters read is never assigned.
     */
    @CallSuper
    @Override
    public void setApplication(Application application) {
        long 挺 = System.currentTimeMillis();
        this.application = application;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218371L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int MAX_LOAD_COUNT = 25;
    /**
     * The what code of loadResultHandler messages. scheduleLoader sends 1 with the loader as obj,
     * and dispatchLoader removes messages with what 1 for that same loader.
     */
    public static final int statusReady = 1;
    public static final int statusNone = -1;
    /**
     * Bidding loader parked by tryShowAd while a delayed startLoader2 waits out its bidTimeoutMs.
     * onLoadFinished caches it and clears this field once it becomes readyToShow.
     */
    private AdLoader pendingLoader;
    /**
     * Set when the chosen loader is a ready bidding loader whose outcome may still need waiting
     * for. tryShowAd then checks whether to delay the hand-out, and onNoLoader holds back loading
     * while it is true. tryShowAd's below-floor branch clears it.
     */
    private boolean isLoading;
    /**
     * The loader whose completion onLoadFinished tracks. performLoad assigns it when the current
     * loader is a priced BiddingAdLoader, and startCurrentLoader hands it to onLoaderReady2 when
     * the bid wait ends.
     */
    private AdLoader currentLoader;
    /**
     * True when there is no adSource or the source had no loader to give. It lets performLoad and
     * tryShowAd fall back to startLoad or to a chained loader instead of comparing against
     * currentLoader2.
     */
    public boolean allowFallback;
    public AbstractAdChainController adSource;
    /**
     * Set true by loadFromSource. While it is false, onNoLoader returns early, and performLoad
     * continues only after reportPrice has stored a floor that the best loader meets.
     */
    public boolean fallbackEnabled;
    /**
     * The next strategy. refreshState treats a null value as needing preparation, and destroy
     * cascades to it.
     */
    public AdWaterfall chainHead;
    /**
     * Set when a bid wait ends through startCurrentLoader or startLoader2. From then on, tryShowAd
     * may go ahead even when isDone() is false, and onLoadFinished only collects the current
     * loader's ready result.
     */
    public boolean isLoading2;
    /**
     * Once true, a result has already been handed out: tryShowAd only re-caches currentLoader2,
     * performLoad removes the slot, and reportPrice ignores prices. onLoaderReady2 resets it so a
     * new pass can run.
     */
    public boolean delayedShowPending;
    /**
     * Loader taken from adSource by loadFromSource. Selection passes compare chained loaders
     * against it and move it into this chain when it wins.
     */
    public AdLoader currentLoader2;
    private boolean stopped;
    /**
     * Receives onFailed, onShow and onLoad, and supplies isLoaded and the timeout task. setConfig
     * must run before any of these paths, or they throw NullPointerException.
     */
    private AdListener adConfig;
    /**
     * While true, loadAd prices loaders at 0, and dispatchLoader and onLoadFinished mostly report
     * statistics. performLoad and tryShowAd also stop waiting on hasNoCycle() or isDone().
     */
    public boolean isPaused;
    /**
     * Lets finishLoading2 collapse the chain only once per controller.
     */
    private boolean finished = false;

    /**
     * 主线程 handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Fires after scheduleLoader's delay and marks the loader TRUE in loaderStates. From then on,
     * canShow counts that ready loader as settled, and dispatchLoader caches it as soon as it
     * reports success.
     */
    public final Handler loadResultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long currentTimeMillis = System.currentTimeMillis();
            // Only statusReady messages are acted on; the loader in obj is marked and its source
            // name and position are logged.
            if (msg.what == statusReady) {
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderStates(BaseAdController.this).put(loader, true);
                LogUtils2.infoAndSave(BaseAdController.this.logName, BaseAdController.this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), BaseAdController.this.reported);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280217647L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    };

    /**
     * Dispatch marks: false means a bidding loader is waiting on its scheduled message, and true
     * means that message has fired. The map is cleared at each onRequest, and dispatchLoader
     * removes an entry once it handles the loader.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Holds the last value passed to reportPrice, or -1 before any call. performLoad's
     * non-fallback path requires it to be non-negative and met by the best loader's price.
     */
    private double lastLoadTime = -1;
    public boolean isFailed = false;


    /**
     * Passes widget to the AdWaterfall constructor; no loading starts here.
     */
    public BaseAdController(Widget widget) {
        super(widget);
    }

    /**
     * Handles a source event from update. It stores the source, takes one loader from it into
     * currentLoader2 and records whether fallback is allowed, then starts a selection pass:
     * performLoad in sorted mode, tryShowAd otherwise.
     */
    private void loadFromSource(AbstractAdChainController adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adSource = adSource;
        this.fallbackEnabled = true;
        if (adSource == null) {
            this.allowFallback = true;
        } else {
            this.currentLoader2 = adSource.pollLoader();
            this.allowFallback = this.currentLoader2 == null;
        }
        // Uses the same test as performLoad's early return: while hasNoCycle() is false and not
        // paused, a pass would only log and return, so none is started.
        if (!hasNoCycle() && !this.isPaused) {
            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        } else if (this.sortEnabled) {
            postCleanup();
        } else {
            scheduleReload();
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217649L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when each walked loader has finished and failed, which includes an empty
     * chain. It returns false at the first loader still loading or already successful. Example:
     * [failed, failed] gives true, and [failed, loading] gives false. dispatchLoader uses a true
     * result to call adConfig.onLoad.
     */
    private boolean isChainReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        // walks at most 25 loaders of the chain
        int i = 25;
        while (adLoader != null && i > 0) {
            if (adLoader.loadFinished) {
                if (!adLoader.loadSucceeded) {
                    i--;
                    adLoader = adLoader.nextLoader();
                } else {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709280217648L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217648L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // The counter reaches zero after 25 failed loaders. The stack trace is logged only when
        // logging is enabled, and the method still returns true.
        if (i == 0 && LogUtils2.isEnabled()) {
            LogUtils2.debugWithThrowable(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Hand-out step for performLoad and reportPrice. It takes the winner from pollLoader and marks
     * it consumed, then calls onNoLoader and tryFill with it. The onAdLoaded report is posted to
     * the main thread. delayedShowPending is set right away, so later passes treat the slot as
     * taken even before the report runs.
     */
    private void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollLoader = pollLoader();
        if (pollLoader != null) {
            // The swap with currentLoader2 happens only for cached or preloaded winners; a loader
            // fetched in this round is left in place.
            if (pollLoader.isFromCache() || pollLoader.isPreloaded()) {
                replaceLoader(pollLoader, this.currentLoader2);
            }
            pollLoader.markConsumed();
        }
        String str = pollLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str, this.reported);
        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        onNoLoader();
        tryFill(pollLoader);
        AdLoader pollLoader2 = pollLoader();
        String str2 = pollLoader2 != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2, this.reported);
        ThreadUtils2.postToMain(() -> {
            reportLoaded2();
        });
        delayedShowPending = true;
        // Tells the load controller that this slot, keyed by slotKey, has a result.
        AdLoadController2 adLoadController2 = this.controller;
        if (adLoadController2 != null) {
            adLoadController2.reportLoad(this.slotKey);
        }
        AdLoader pollLoader3 = pollLoader();
        String positionId = pollLoader3 != null ? pollLoader3.getPositionId() : "";
        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by startLoad's posted task when a ready loader exists. It logs the loader's position
     * and calls onAdLoaded if a listener is set.
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        AdEventListener adEventListener = this.eventCallback;
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217649L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Set by onLoaderReady2. The next tryShowAd pass then skips findHighestPriority and takes the
     * no-loader branch, and onNoLoader does not stop at its isLoading check.
     */
    private boolean forceNoLoader;
    /**
     * When false, tryShowAd hands out a loader only if its price meets the prices from next's
     * reporter.
     */
    public boolean enableClustering;
    /**
     * Strategy whose reporter supplies the primaryLoader and fallbackLoader used in that price
     * check.
     */
    public AdWaterfall next;
    /**
     * Bidding loader that tryShowAd waits on before startCurrentLoader runs.
     */
    private AdLoader waitingLoader;

    //显示广告
    private void tryShowAd() {
        // Selection pass for the unsorted mode, run on the main thread by scheduleReload. It takes
        // the highest-priced ready loader and checks it against next's reporter and the bid floor.
        // It then links a follow-up loader after it and collapses the chain with finishLoading2.
        // Finally it either waits out a bid with a delayed startCurrentLoader or hands the winner
        // out at once.
        long start = System.currentTimeMillis();

        // A result is already out. If the chain no longer yields currentLoader2, it goes back into
        // its own waterfall's cache and that waterfall's controller reports the slot; then the
        // pass ends.
        if (delayedShowPending) {
            if (currentLoader2 != null) {
                AdLoader polled = pollLoader();
                if (polled == null || polled != currentLoader2) {
                    if (currentLoader2.getWaterfall() != null) {
                        currentLoader2.getWaterfall().cacheLoader(slotKey, currentLoader2);
                        if (currentLoader2.getLoadController() != null) {
                            currentLoader2.getLoadController().reportLoad(slotKey);
                        }
                    }
                }
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Not paused, no finished bid wait and isDone() false: it is too early to choose, so the
        // pass waits for a later one.
        if (!isPaused && !isLoading2 && !isDone()) {
            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // After onLoaderReady2 sets forceNoLoader, the pass behaves as if no loader is ready.
        AdLoader currentLoader = forceNoLoader ? null : findHighestPriority();
        if (currentLoader == null) {
            LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm());
        }

        AdLoader secondHighest = null;
        boolean canDirectShow = false;

        // Example with current at 5.0: a primaryLoader of 3.0 gives a direct show measured against
        // 3.0. An unfinished primary of 8.0 with a fallback of 4.0 shows against 4.0. An already
        // finished primary of 8.0, or a fallback of 6.0, leaves canDirectShow false, and the pass
        // returns.
        if (!enableClustering) {
            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            if (currentLoader != null && next != null) {
                AdReporter reporter = next.getReporter();
                AdLoader highest = reporter.primaryLoader;
                secondHighest = reporter.fallbackLoader;
                double currentEcpm = currentLoader.getPrice();
                if (highest != null) {
                    double highestEcpm = highest.getPrice();
                    LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + highest.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpm);
                    // A tie counts as a win: current 5.0 against a primary of 5.0 shows directly.
                    if (currentEcpm >= highestEcpm) {
                        LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        canDirectShow = true;
                    } else if (!highest.finished) {
                        if (secondHighest == null) {
                            LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            highest = null;
                            canDirectShow = true;
                        } else {
                            double secondEcpm = secondHighest.getPrice();
                            LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondHighest.getName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondEcpm);
                            if (currentEcpm >= secondEcpm) {
                                LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                highest = secondHighest;
                                canDirectShow = true;
                            } else {
                                highest = null;
                            }
                        }
                    } else {
                        highest = null;
                    }
                    // From here on, secondHighest holds the loader current was measured against,
                    // or null; it may become the loader linked after current.
                    secondHighest = highest;
                }
                else if (secondHighest != null) {
                    double secondEcpm = secondHighest.getPrice();
                    LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondHighest.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondEcpm);
                    if (currentEcpm >= secondEcpm) {
                        LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        canDirectShow = true;
                    } else {
                        secondHighest = null;
                    }
                } else {
                    secondHighest = null;
                }
            } else {
                secondHighest = null;
            }
            if (!canDirectShow) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1709280217649L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // showFallback and showBidding are opposites taken from controller.isExpired(). Only the
        // expired path checks the bid floor, and a null floor or a price at or above it turns
        // showFallback back on.
        if (currentLoader != null) {
            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            boolean showFallback = !this.controller.isExpired();
            boolean showBidding = this.controller.isExpired();
            Double minEcpm = this.controller.getBidLimitEcpm();

            if (showBidding) {
                if (minEcpm != null && currentLoader.getEcpm() < minEcpm) {
                    LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.controller.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                    // below the bid floor: every ready bidding or cached loader in the chain is beaten
                    AdLoader node = currentLoader;
                    // The walk starts at current itself, so current is also marked as beaten by
                    // itself when it is ready and bidding.
                    while (node != null) {
                        if (node.isReady()) {
                            if (node.isBidding()) {
                                node.setBeatenBy(currentLoader);
                            } else if (node.cached && node.finished) {
                                node.setBeatenBy(currentLoader);
                            }
                        }
                        node = node.getNext();
                    }
                    // The chain is emptied and refilled with currentLoader2. filledFromCache makes
                    // getCurrentLoader read the loader after the head, and showFallback stays
                    // false, so the pass goes straight to finishLoading2.
                    clearLoaders(false);
                    filledFromCache = true;
                    isLoading = false;

                    if (this.currentLoader2 != null) {
                        AdWaterfall chain = this.currentLoader2.getWaterfall();
                        if (chain != null) {
                            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.removeLoader(this.currentLoader2, false);
                        }
                        addLoader(this.currentLoader2);
                    }
                } else {
                    LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.controller.getBidLimitEcpm(), this.reported);
                    showFallback = true;
                }
            }

            if (showFallback) {
                // With clustering off, the pass has already returned unless canDirectShow is true.
                // So this branch runs only with clustering on and fallback off, and it weighs the
                // chosen loader against currentLoader2 by eCPM.
                if (!canDirectShow && (!enableClustering || !fallbackEnabled)) {
                    LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.currentLoader2.getEcpm(), this.reported);
                    if (currentLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                        // The link after current is findNextLoader's result only if it outranks
                        // currentLoader2. Example: with current 6 and currentLoader2 4, a found
                        // loader at 5 is linked; a found loader at 3, or none, links
                        // currentLoader2.
                        AdLoader node = findNextLoader(currentLoader);
                        AdLoader candidate = this.currentLoader2;
                        currentLoader.setNextLoader(node == null || !(node.getEcpm() > this.currentLoader2.getEcpm())
                                ? candidate : node);
                        // A ready bidding winner sets isLoading, so the pass may wait on its bid
                        // before handing it out.
                        if (currentLoader.isReady() && currentLoader.isBidding()) {
                            isLoading = true;
                        }
                        addLoader(currentLoader);
                    } else {
                        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                        // currentLoader2 wins. If the controller has expired and the chosen loader
                        // still meets the bid floor, that loader is detached from the chain. An
                        // unfinished bidding loader is parked in pendingLoader with a startLoader2
                        // after its bidTimeoutMs; a finished non-bidding loader is cached and
                        // released. currentLoader2 then moves into this chain.
                        filledFromCache = true;
                        if (this.controller.isExpired() && this.controller.getBidLimitEcpm() != null
                                && currentLoader.getPrice() >= this.controller.getBidLimitEcpm()) {
                            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.controller.getBidLimitEcpm(), this.reported);
                            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(currentLoader, false);
                            currentLoader.setNextLoader(null);
                            if (currentLoader.isBidding()) {
                                if (!currentLoader.finished) {
                                    this.delayedShowPending = true;
                                    this.pendingLoader = currentLoader;
                                    AdLoader loader = currentLoader;
                                    // The lambda captures loader rather than reading
                                    // pendingLoader, so later changes to that field do not
                                    // redirect this timer.
                                    mainHandler.postDelayed(() -> startLoader2(loader), loader.bidTimeoutMs);
                                    ((BiddingAdLoader) currentLoader).reportLoadResult();
                                }
                            } else if (currentLoader.finished) {
                                LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                                cacheLoader(slotKey, currentLoader);
                                releaseResult(currentLoader);
                            }
                        }
                        if (this.currentLoader2 != null) {
                            AdWaterfall chain = this.currentLoader2.getWaterfall();
                            if (chain != null) {
                                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeLoader(this.currentLoader2, false);
                            }
                        }
                        addLoader(this.currentLoader2);
                    }
                } else {
                    if (canDirectShow) {
                        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                    }
                    if (enableClustering && fallbackEnabled) {
                        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                    }
                    // Links after current whichever is worth more: findNextLoader's result or a
                    // cached, finished secondHighest. Example: a secondHighest at 4.0 beats a
                    // found loader at 3.0 and is linked. Against a found loader at 5.0, or when
                    // secondHighest is not cached or not finished, the found loader is linked.
                    AdLoader node = findNextLoader(currentLoader);
                    currentLoader.setNextLoader(secondHighest == null || !secondHighest.cached || !secondHighest.finished
                            || node != null && !(secondHighest.getEcpm() > node.getEcpm()) ? node : secondHighest);
                    if (currentLoader.isReady() && currentLoader.isBidding()) {
                        isLoading = true;
                    }
                    addLoader(currentLoader);
                }
            }
        } else {
            // No ready loader. With fallback enabled, startLoad handles the hand-out or failure
            // and this pass ends; otherwise currentLoader2 is moved in as the result.
            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            if (this.fallbackEnabled) {
                startLoad();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1709280217649L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId, this.reported);
            filledFromCache = true;
            if (this.currentLoader2 != null) {
                AdWaterfall chain = this.currentLoader2.getWaterfall();
                if (chain != null) {
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.removeLoader(this.currentLoader2, false);
                }
            }
            addLoader(this.currentLoader2);
        }

        // Collapses the chain to the loader linked after the head; this happens only on the first
        // call.
        finishLoading2();
        // With isLoading set, the winner is read again and marked used. An unfinished, ready,
        // bidding BiddingAdLoader delays the hand-out: startCurrentLoader is posted after its
        // bidTimeoutMs, its load result is requested and the start time is recorded.
        // delayedShowPending is set now, so other passes treat the slot as taken.
        if (this.isLoading) {
            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            AdLoader futureLoader = getCurrentLoader();
            if (futureLoader == null) {
                if (!this.filledFromCache) {
                    LogUtils2.warn(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                futureLoader.markUsed();
            }

            if (futureLoader instanceof BiddingAdLoader) {
                if (futureLoader.isReady() && futureLoader.isBidding()) {
                    if (!futureLoader.finished) {
                        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                        this.waitingLoader = futureLoader;
                        this.delayedShowPending = true;
                        // Unlike the pendingLoader timer, this task reads the currentLoader field
                        // only when it runs.
                        mainHandler.postDelayed(() -> startCurrentLoader(), futureLoader.bidTimeoutMs);
                        ((BiddingAdLoader) this.waitingLoader).reportLoadResult();
                        this.waitingLoader.getStatistics().setStartTime(SystemClock.uptimeMillis());
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709280217649L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        // Hand-out: a ready or displayed winner is swapped with currentLoader2 and marked used. It
        // is then passed to tryFill after onNoLoader, and reportAdLoaded is posted before the
        // controller is told.
        AdLoader next = pollLoader();
        if (next != null) {
            if (next.isReady() || next.isDisplayed()) {
                replaceLoader(next, this.currentLoader2);
            }
            next.markUsed();
        }

        onNoLoader();
        String logMsg = next != null
                ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}))
                : "";
        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg, this.reported);
        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        tryFill(next);
        AdLoader updated = pollLoader();
        String updatedLog = updated != null
                ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + updated.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + updated.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + updated.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}))
                : "";
        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + updatedLog, this.reported);
        ThreadUtils2.postToMain(() -> reportAdLoaded());
        this.delayedShowPending = true;
        AdLoadController2 controller = this.controller;
        if (controller != null) {
            controller.reportLoad(this.slotKey);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载完成后事件
     *
     * @param mAdLoader 广告
     */
    private void onLoaderReady2(AdLoader mAdLoader) {
        // Ends a bid wait started from startCurrentLoader or startLoader2. The loader is first
        // dispatched through onLoaderReady. Then delayedShowPending and filledFromCache are
        // cleared so a fresh selection pass is allowed, and forceNoLoader makes that pass skip
        // picking a loader.
        long stime = System.currentTimeMillis();
        //如果当前已经加载到一个广告则直接进行展示当前广告
        if (mAdLoader != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoaderReady(mAdLoader);
        }
        delayedShowPending = false;
        filledFromCache = false;

        forceNoLoader = true;
        if (sortEnabled) {
            postCleanup();
        } else {
            scheduleReload();
        }
        long etime = System.currentTimeMillis() - stime;
        if (etime > 1709280217648L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 记录已加载的广告并通知监听器
     */
    private void reportAdLoaded() {
        // Posted by tryShowAd after a hand-out. It writes the polled loader's source name, eCPM,
        // priority, the controller's ready value and the position id to the controller's log, then
        // calls onAdLoaded if a listener is set. The log lines are skipped when no loader is
        // polled, but the callback still runs.
        long stime = System.currentTimeMillis();
        AdLoader polledLoader = pollLoader();
        AdLoadController2 cache = this.controller;
        if (controller != null && polledLoader != null) {
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + polledLoader.getSource().getSourceName());
            this.controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + polledLoader.getEcpm());
            this.controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + polledLoader.getPriority());
            this.controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.controller.getReady());
            this.controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + polledLoader.getPositionId());
        }
        String name = polledLoader != null ? polledLoader.getPositionId() : "";
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
        AdEventListener adEventListener = this.eventCallback;
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }
        long etime = System.currentTimeMillis() - stime;
        if (etime > 1709280217649L) {
            System.out.println(etime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    private void performLoad() {
        // Selection pass for the sorted mode, queued by postCleanup. cachedLoader is the
        // top-priced ready loader, and bestLoader is the top-eCPM loader that is ready, succeeded
        // and available. The pass chooses among these and currentLoader2, may set isLoading, and
        // hands out the result through finishLoading.
        long start = System.currentTimeMillis();
        // 已标记时：从缓存中移除该广告位后返回
        if (delayedShowPending) {
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getCache() != null) {
                getCache().removeSlot(slotKey);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 未暂停且 hasNoCycle() 为 false 时不加载
        if (!isPaused && !hasNoCycle()) {
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader cachedLoader = findHighestPriority();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice());
        }
        boolean shouldUseBestLoader = false;
        // Without fallback, the pass continues only if reportPrice stored a floor and the best
        // price meets it. Example: a floor of 3.0 and a best of 3.5 go on to add the best loader;
        // a floor of -1, no best loader, or a best of 2.0 return here.
        if (!fallbackEnabled) {
            LogUtils2.debug(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastLoadTime >= 0 && bestLoader != null) {
                double bestPrice = bestLoader.getPrice();
                if (bestPrice >= lastLoadTime) {
                    shouldUseBestLoader = true;
                    LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLoadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (!shouldUseBestLoader) {
                LogUtils2.debug(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217649L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        boolean hasCache = cachedLoader != null;
        boolean shouldReplaceCache = false;
        if (fallbackEnabled) {
            // Example: a currentLoader2 priority of 10 against a cached loader priced 8 replaces
            // the cache; a priority of 5 does not. allowFallback false means the source gave a
            // loader.
            shouldReplaceCache = (hasCache && !allowFallback) && (currentLoader2.getPriority() > cachedLoader.getPrice());
            if (shouldReplaceCache) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            } else if (!hasCache) {
                LogUtils2.debug(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 有缓存且当前广告优先级高于缓存价格
        if (shouldReplaceCache) {
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            filledFromCache = true;
            AdWaterfall loaderStrategy = currentLoader2.getStrategy();
            if (loaderStrategy != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderStrategy.removeLoader(currentLoader2, false);
            }
            addLoader(currentLoader2);
        } else if (shouldUseBestLoader) {
            if (bestLoader.isBidding() && bestLoader.isPriced()) {
                isLoading = true;
            }
            addLoader(bestLoader);
        } else if (canShow() || isPaused) {
            if (bestLoader != null) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                if (fallbackEnabled && allowFallback) {
                    LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                    if (bestLoader.isBidding() && bestLoader.isPriced()) {
                        isLoading = true;
                    }
                    addLoader(bestLoader);
                } else {
                    LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getPrice(), reported);
                    // Example: a best of 2.5 against a currentLoader2 of 2.0 adds the best; a best
                    // of 1.5 moves currentLoader2 into this chain instead.
                    if (bestLoader.getPrice() >= currentLoader2.getPrice()) {
                        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                        if (bestLoader.isBidding() && bestLoader.isPriced()) {
                            isLoading = true;
                        }
                        addLoader(bestLoader);
                    } else {
                        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                        filledFromCache = true;
                        AdLoader cur = currentLoader2;
                        if (cur != null) {
                            AdWaterfall loaderStrategy = cur.getStrategy();
                            if (loaderStrategy != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                loaderStrategy.removeLoader(currentLoader2, false);
                            }
                        }
                        addLoader(currentLoader2);
                    }
                }
            } else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                // No ready loader: without a source loader, startLoad finishes the pass; otherwise
                // currentLoader2 becomes the result.
                if (allowFallback) {
                    startLoad();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709280217649L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, reported);
                    filledFromCache = true;
                    AdLoader cur = currentLoader2;
                    if (cur != null) {
                        AdWaterfall loaderStrategy = cur.getStrategy();
                        if (loaderStrategy != null) {
                            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loaderStrategy.removeLoader(currentLoader2, false);
                        }
                    }
                    addLoader(currentLoader2);
                }
            }
        } else {
            // Neither showable nor paused: wait for a later pass.
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // filledFromCache follows whether a best loader exists. A priced bidding winner becomes
        // currentLoader, so onLoadFinished can follow its outcome.
        if (isLoading) {
            AdLoader cur2 = findBestLoader();
            if (cur2 != null) {
                filledFromCache = true;
            } else {
                filledFromCache = false;
            }
            AdLoader cur3 = getCurrentLoader();
            if (cur3 instanceof BiddingAdLoader) {
                if (cur3.isBidding() && cur3.isPriced()) {
                    currentLoader = cur3;
                }
            }
        }
        finishLoading();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int MAX_LOADER_COUNT = 25;

    private void reportLoaded() {
        // Posted by onLoadFinished after the current loader succeeds. It logs the loader's
        // position, tag, unit, the controller's ready value and the fallback flag, then calls
        // onAdLoaded if a listener is set.
        long T = System.currentTimeMillis();
        if (controller != null) {
            AdLoader loader = pollLoader();
            if (loader != null) {
                controller.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getPositionId());
                controller.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getTagName());
                controller.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getUnitId());
                controller.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + controller.getReady());
                controller.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.isFallback());
            }
        }

        if (eventCallback != null) {
            final AdLoader loader = pollLoader();
            final String suffix = loader != null ? "" + loader.isFallback() : "";
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + suffix + StringDecoder.decode(new byte[]{},new byte[]{})
                    , reported);
            eventCallback.onAdLoaded();
        }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }



    private void applyTiming(final AdSlot2 loader) {
        // Posted to the main thread by update; forwards the event's price to reportPrice.
        long T = System.currentTimeMillis();
        reportPrice(loader.price);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void startCurrentLoader() {
        // Posted by tryShowAd to run when the bid timeout expires. It sets isLoading2 so the
        // following pass can run before isDone() is true, then ends the wait with the tracked
        // currentLoader.
        long T = System.currentTimeMillis();
        isLoading2 = true;
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reported);
        onLoaderReady2(currentLoader);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    private void startLoader2(AdLoader loader) {
        // Same as startCurrentLoader, but for the loader captured when the task was posted, which
        // keeps the pendingLoader path tied to that loader.
        long T = System.currentTimeMillis();
        isLoading2 = true;
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reported);
        onLoaderReady2(loader);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // Drops this placement from the cache once it is paused or showable and the chain needs preparing again
    private void refreshState() {
        long T = System.currentTimeMillis();
        LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));

        boolean isDestroyed = isPaused || canShow();

        final boolean needPrepare1 = !(this.chainHead != null);

        // Preparation is needed when there is no source and fallback is on, or when the source's
        // hasNoCycle() is true or its reportEnabled flag is set.
        final boolean needPrepare2 = (fallbackEnabled && this.adSource == null) || (this.adSource != null && (this.adSource.hasNoCycle() || this.adSource.reportEnabled));
        final boolean needPrepare = needPrepare1 || needPrepare2;

            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + isDestroyed + StringDecoder.decode(new byte[]{},new byte[]{}) + needPrepare);
            // The slot is removed only when both hold. Example: paused with no chainHead removes
            // it; showable with a chainHead and a source that has hasNoCycle() false and
            // reportEnabled false keeps it.
            if (isDestroyed && needPrepare) {
                this.getCache().removeSlot(this.placement);
                LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static Map getLoaderStates(BaseAdController controller) {
        // Static accessor used by loadResultHandler. It returns the controller's own map, so
        // writes through it change the marks that canShow and dispatchLoader read.
        long T = System.currentTimeMillis();
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return controller.loaderStates;
    }



    private void scheduleLoader(AdLoader loader) {
        // Sends a statusReady message carrying the loader, delayed by the inherited timestamp.
        // dispatchLoader cancels it with removeMessages(1, loader) when the loader reports before
        // it fires, and destroy clears all such messages.
        long T = System.currentTimeMillis();
        final Message message = Message.obtain(loadResultHandler, 1,
                loader);
        loadResultHandler.sendMessageDelayed(message, timestamp);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    // Returns the first priced loader that beats the best succeeded one, else that best succeeded loader
    private AdLoader findNextLoader(AdLoader excludeLoader) {
        // Walks the whole chain, skipping excludeLoader. A loaded, priced loader stops the walk
        // and is returned if no succeeded loader has been kept yet or if it is priced higher.
        // Otherwise, succeeded loaders with a price update the kept best. Example: [excluded, A
        // succeeded at 3.0 without hasPrice, B priced 4.0] returns B; with B at 2.0 it returns A.
        long T = System.currentTimeMillis();
        if (headLoader == null) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        AdLoader current = headLoader;
        AdLoader newBest = null;
        while (current != null) {
            if (current != excludeLoader) {
                if (current.isLoaded() && current.hasPrice()) {
                    // The price checks run before the succeeded check, so a priced loader found
                    // first ends the walk instead of becoming the kept best.
                    if (newBest == null && current.price != null) {
                        break;
                    }
                    if (current.price != null && current.price > newBest.price) {
                        break;
                    }
                }
                if (current.loaded && current.succeeded) {
                    if (newBest == null && current.price != null) {
                        newBest = current;
                    } else if (current.price != null && current.price > newBest.price) {
                        newBest = current;
                    }
                }
            }
            current = current.getNext();
        }
        if (current == null) {
            current = newBest;
        }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return current;
    }


    private boolean allExhausted() {
        // Returns true only when every loader has loaded and failed, which includes an empty
        // chain. A loader still loading, one that succeeded, or a loaded priced one whose
        // isExpired is true gives false. On true, onLoadFinished clears the chain and reports
        // failure.
        long T = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (current.isLoaded() && current.hasPrice() && current.isExpired()) {
                long DeltaT = System.currentTimeMillis() - T;
                if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
                return false;
            }
            if (!current.loaded || current.succeeded) {
                long DeltaT = System.currentTimeMillis() - T;
                if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
                return false;
            }
            current = current.getNext();
        }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return true;
    }

    private AdLoader findHighestPriority() {
        // Scans the whole chain, without the 25-loader cap, for the isLoaderReady loader with the
        // largest non-null price; on equal prices the earlier one stays. Example: ready prices 2,
        // 5, 5 return the first 5. Returns null when no loader qualifies.
        long T = System.currentTimeMillis();
        if (headLoader == null) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        AdLoader ans = null;
        AdLoader current = headLoader;
        while (current != null) {
            if (this.isLoaderReady(current) && current.price != null && (ans == null || current.price > ans.price)) {
                ans = current;
            }
            current = current.getNext();
        }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217649L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return ans;
    }

    private void setLoaderReady(AdLoader loader) {
        // Marks the loader active; loadAd calls this before dispatching, onLoaderReady after.
        long T = System.currentTimeMillis();
        loader.setActive(true);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void finishLoading2() {
        // Collapses the chain to the winner once. Without a head or a current loader, which needs
        // filledFromCache, it returns without setting finished, so a later call can still do the
        // work. Every other loaded loader that has a price, or that loaded and succeeded, is
        // cancelled with the winner before the chain is cleared.
        long T = System.currentTimeMillis();
        if (finished) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        if (headLoader == null) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        final AdLoader loader = this.getCurrentLoader();
        if (loader == null) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        AdLoader current = headLoader;
        while (current != null) {
            if (current != loader && current.isLoaded()) {
                if (current.hasPrice()) {
                    current.cancelWith(loader);
                } else if (current.loaded && current.succeeded) {
                    current.cancelWith(loader);
                }
            }
            current = current.getNext();
        }
        // Clearing comes before re-adding, so the winner ends up as the only entry.
        this.clearLoaders(false);
        this.addLoader(loader);
        LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        // Set only after the collapse, so the early returns above leave the step open for a retry.
        finished = true;
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return;
    }

    /**
     * 上报广告加载成功。
     */
    private void reportLoaded2() {
        // Posted by finishLoading. It logs the highest-priced ready loader's source type, style,
        // position, the controller's ready value and the loader name, then calls onAdLoaded if a
        // listener is set.
        long start = System.currentTimeMillis();
        AdLoader loader = findHighestPriority();

        // 记录到缓存日志
        if (controller != null && loader != null) {
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle());
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getReady());
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        // 记录到全局日志
        String loaderName = (loader != null) ? loader.getLoaderName() : "";
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName
                + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);

        // 回调监听器
        if (eventCallback != null) {
            eventCallback.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告加载失败。
     */
    private void reportFailed() {
        // Posted by startLoad when no ready loader exists; logs the failure and passes a fixed
        // message to onAdFailed.
        long start = System.currentTimeMillis();
        if (controller != null) {
            controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
        if (eventCallback != null) eventCallback.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendLogBuffer(AbstractAdChainController controller) {
        // Copies the source controller's log buffer into trace between two markers; nothing is
        // written when the controller or its buffer is null.
        long start = System.currentTimeMillis();
        StringBuffer logBuffer = (controller != null) ? controller.getLogBuffer() : null;
        if (logBuffer != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace.append(logBuffer);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录传入的价格，并在满足条件时将当前最优 Loader 加入并结束加载。
     */
    private void reportPrice(double elapsedSeconds) {
        // The value is stored before any early return, so performLoad's floor check sees it even
        // when this call does nothing else. The method stops when a result is already out, when
        // paused, or when canShow() is false. Otherwise the best loader is handed out only if the
        // value is non-negative and at most its eCPM. Example: 2.0 against 2.5 hands it out; 3.0
        // or -1 only logs.
        long start = System.currentTimeMillis();
        lastLoadTime = elapsedSeconds;

        if (delayedShowPending) {
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isPaused) {
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!canShow()) {
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = findBestLoader();
        if (loader != null) {
            if (loader.getEcpm() >= elapsedSeconds && elapsedSeconds >= 0.0) {
                LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
                finishLoading();
            } else {
                LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCurrentLoader() {
        // The winner is the loader linked after the head through setNextLoader, and it is read
        // only once filledFromCache is set. Returns null otherwise or when the chain is empty.
        long start = System.currentTimeMillis();
        if (filledFromCache && headLoader != null) {
            AdLoader cur = headLoader;
            AdLoader next = cur.getNextLoader();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return next;
        }
        {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        // Logs the loader's status and appends it to trace, then routes it like onLoaderReady: to
        // dispatchLoader in sorted mode, to onLoadFinished otherwise. onNoLoader follows unless
        // paused with fallback off. Unlike onLoaderReady, it does not mark the loader active.
        long start = System.currentTimeMillis();
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadStatus()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (sortEnabled) dispatchLoader(loader);
        else onLoadFinished(loader);

        if (!isPaused || fallbackEnabled) {
            onNoLoader();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择加载器
     */
    @Override
    public AdLoader selectLoader(boolean immediate) {
        // With filledFromCache set, returns the loader after the head. With an empty chain and
        // immediate true, it adds pickFirst(false)'s loader and returns what pollLoader then
        // yields. Every other case, including filledFromCache false, returns null.
        long startTime = System.currentTimeMillis();
        if (filledFromCache) {
            if (headLoader != null) {
                AdLoader result = headLoader.getNextLoader();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217648L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (!immediate) {
                // 加载队列为空，无可用广告
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217648L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader pick = pickFirst(false);
            if (pick != null) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getAdId(), reported);
                addLoader(pick);
                AdLoader result = pollLoader();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217648L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217648L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onFinish() {
        // Forwards the final failure to adConfig.onFailed; onLoadFinished calls this after
        // allExhausted clears the chain.
        long startTime = System.currentTimeMillis();
        adConfig.onFailed();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217648L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载完成回调
     */
    public void onLoadFinished(AdLoader loader) {
        // Result handler for the unsorted mode; it does nothing for an empty chain. Checks run in
        // order: the tracked currentLoader, the parked pendingLoader, the paused case, a ready
        // loader, any available loader once hasNoCycle() is true, and finally full exhaustion.
        // Each matching case returns. The currentLoader case falls through when it neither
        // collects nor hands out.
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 当前加载器请求完成
        if (currentLoader != null && loader == currentLoader) {
            // After a bid wait has ended, a finished, successful and readyToShow current loader is
            // only collected into loaders.
            if (isLoading2) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                if (loader.isLoadFinished() && loader.isLoadSucceeded()) {
                    if (loader.readyToShow) {
                        loaders.add(loader);
                    }
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217648L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (loader.isLoadFinished()) {
                if (loader.isLoadSucceeded()) {
                    // 当前加载器加载成功
                    // 取消延迟任务
                    mainHandler.removeCallbacksAndMessages(null);
                    // Ready to show: release the loader, swap it with currentLoader2, and pass the
                    // polled loader to tryFill. Then post reportLoaded and set delayedShowPending
                    // before reporting the slot.
                    if (loader.readyToShow) {
                        releaseResult(loader);
                        replaceLoader(loader, currentLoader2);
                        AdLoader pick = pollLoader();
                        String loaderInfo = "";
                        if (pick != null) {
                            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getLoadInfo()
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loaderInfo, reported);
                        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                        tryFill(pick);
                        pick = pollLoader();
                        loaderInfo = "";
                        if (pick != null) {
                            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getLoadInfo()
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, reported);
                        ThreadUtils2.postToMain(() -> reportLoaded());
                        delayedShowPending = true;
                        if (controller != null) {
                            controller.reportLoad(slotKey);
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1709280217648L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Succeeded but not readyToShow: end the wait now rather than on the timer
                    // cancelled above.
                    LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId());
                    LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId(), reported);
                    startCurrentLoader();
                }
            }
        }
        // The loader parked by tryShowAd. When readyToShow, its startLoader2 timer is cancelled
        // and it is cached; otherwise only a log line is written, and the timer still runs.
        if (pendingLoader != null && loader == pendingLoader) {
            if (loader.readyToShow) {
                // 成功，缓存
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(slotKey, loader);
                pendingLoader = null;
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            } else {
                // 失败
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 应用已在后台
        if (isPaused) {
            // The same uptime value is recorded as both start and finish before the statistics
            // report.
            if (loader.isLoadSucceeded() && loader.isAdShown() && !loader.isClosed) {
                // 获取系统时间
                long elapsedRealtime = SystemClock.uptimeMillis();
                // 记录展示状态
                loader.getStatistics().setStartTime(elapsedRealtime);
                if (loader.isLoadSucceeded()) {
                    // 记录展示状态
                    loader.getStatistics().setFinishTime(elapsedRealtime);
                }

                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                // 上报展示状态
                ReportSender.reportEvent(loader.getStatistics(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }

            if (fallbackEnabled) {
                checkAndFinish();
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 当前加载广告已就绪
        if (isLoaderReady(loader)) {
            // The highest-priced ready loader is removed and re-added. If hasNoCycle() is true,
            // timers are cancelled and tryShowAd is scheduled; otherwise the method waits for more
            // results.
            if (loader.readyToShow) {
                releaseResult(loader);
            }
            // 查找最高优先级广告
            AdLoader highest = findHighestPriority();
            if (highest != null) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(highest, false);
                addLoader(highest);
            }

            if (hasNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);

                // filledFromCache is set only when a highest loader was found, so getCurrentLoader
                // stays null otherwise.
                if (highest != null) {
                    filledFromCache = true;
                    LogUtils2.infoAndSave(logName, logPrefix + highest.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + highest.getSourceConfig().getName(), reported);
                }
                scheduleReload();
            } else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 有可展示的广告
        if (hasNoCycle() && hasAvailableLoader()) {
            // The reporting loader is not ready, but some loader is available and hasNoCycle() is
            // true, so selection runs anyway.
            mainHandler.removeCallbacksAndMessages(null);
            filledFromCache = true;
            scheduleReload();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 所有请求均已完成
        if (allExhausted()) {
            // Every loader failed: pending timers are cancelled, the chain is cleared and failure
            // is reported through onFinish.
            mainHandler.removeCallbacksAndMessages(null);
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            clearLoaders(true);
            onFinish();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217648L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader findBestLoader() {
        // Walks at most 25 loaders through getNextLoader and keeps the loader that is ready,
        // loadSucceeded and adAvailable with the largest non-null ecpm. A null ecpm never wins,
        // and equal values keep the earlier loader. Example: ecpm 2, null, 5, 5 returns the first
        // 5.
        long startTime = System.currentTimeMillis();

        AdLoader bestLoader = null;
        AdLoader head = headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            AdLoader loader = head;
            int iterations;

            // 最多检查25个加载器，选出价格最高的可用加载器
            for (iterations = 25; loader != null && iterations > 0; iterations--, loader = loader.getNextLoader()) {
                if (isLoaderReady(loader) && loader.loadSucceeded && loader.adAvailable) {
                    if (bestLoader != null || loader.ecpm == null) {
                        Double currentPrice = loader.ecpm;
                        if (currentPrice == null || !(currentPrice > bestLoader.ecpm)) {
                            continue;
                        }
                    }

                    bestLoader = loader;
                }
            }

            // iterations is 0 when 25 loaders were checked, whether or not more remain; only then,
            // and with logging on, a stack trace is logged.
            if (iterations == 0 && LogUtils2.isEnabled()) {
                LogUtils2.debugWithThrowable(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bestLoader;
        }
    }

    public void postCleanup() {
        // Queues performLoad through ThreadUtils2.runOnMainThread; this is the sorted-mode
        // counterpart of scheduleReload.
        long startTime = System.currentTimeMillis();

        ThreadUtils2.runOnMainThread(this::performLoad, false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onRequest() {
        // Starts a round. loaderStates is cleared first, so marks from an earlier round do not
        // count, and nothing more happens unless adConfig reports it is loaded. Each chained
        // loader is started with its type logged, and the cache's show count for placement is
        // incremented once per loader. A timeout task from adConfig is then posted and the
        // controller's listeners are flushed.
        long startTime = System.currentTimeMillis();

        loaderStates.clear();
        if (!adConfig.isLoaded()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        } else {
            AdLoader loader = headLoader;
            String prefix = logPrefix;
            LogUtils2.info(logName, prefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (sortEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));

            while(loader != null) {
                String type;
                if (loader.isBidding()) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (loader.isCached()) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (loader.isPreloaded()) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceConfig().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + type + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                loader.startLoad();
                getCache().incrementShowCount(placement);
                loader = loader.getNextLoader();
            }

            // The timeout fires after timestamp unless a handler clears it first with
            // removeCallbacksAndMessages(null) once a decision is made.
            mainHandler.postDelayed(adConfig.createTimeoutTask(), timestamp);
            new AdLoadController2.AdControllerProxy(controller).flushListeners();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void setConfig(AdListener config) {
        // Stores the listener and sets the inherited done flag when it is a WaterfallLoader or an
        // AdLoadTask.
        long startTime = System.currentTimeMillis();

        adConfig = config;
        done = config instanceof WaterfallLoader || config instanceof AdLoadTask;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setNextStrategy(AdWaterfall next) {
        // Replaces chainHead, which refreshState reads and destroy cascades to.
        long startTime = System.currentTimeMillis();

        this.chainHead = next;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public AdWaterfall getNextStrategy() {
        long startTime = System.currentTimeMillis();

        AdWaterfall result = this.chainHead;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217649L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void onNoLoader() {
        // In sorted mode this only calls refreshState. Otherwise it asks the cache to load the
        // placement when allowed. With a source, fallback must be on and the source must report
        // hasNoCycle() or reportEnabled; without a source, fallback must be on or the controller
        // paused. While isLoading, it loads only if a result is out and pollLoader still yields a
        // loader, and otherwise returns unless forceNoLoader is set. Last, it loads when paused or
        // when hasNoCycle() is true.
        long startTime = System.currentTimeMillis();

        if (sortEnabled) {
            refreshState();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            AdWaterfall chainSource = this.adSource;
            if (chainSource != null) {
                if (!fallbackEnabled) {
                    LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217649L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                if (!chainSource.reportEnabled && !chainSource.hasNoCycle()) {
                    LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217649L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            } else if (!fallbackEnabled && !isPaused) {
                LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217649L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            if (isLoading) {
                // A result is already out and the chain still yields a loader, so the cache loads
                // the placement without the later hasNoCycle() test.
                if (delayedShowPending && pollLoader() != null) {
                    LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getCache().loadAd(placement);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217649L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                if (!forceNoLoader) {
                    LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217649L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }

            if (!isPaused && !hasNoCycle()) {
                LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217649L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getCache().loadAd(placement);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217649L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    public void loadAd(AdLoader loader) {
        // Paused loaders are priced at 0 before being marked loaded and active, then routed to
        // dispatchLoader or onLoadFinished. The load state is set to 2 only after that routing, so
        // the handlers still see the earlier state.
        long startTime = System.currentTimeMillis();

        if (isPaused) {
            loader.updateEcpm(0.0);
        }

        loader.markLoaded();
        setLoaderReady(loader);
        if (sortEnabled) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }

        if (isPaused) {
            loader.setLoadState(2);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 分发加载结果，处理加载成功、失败或填充后的逻辑。
     * 该方法会根据Loader的状态和控制器状态来决定后续操作。
     *
     * @param loader 需要处理的广告加载器
     */
    public void dispatchLoader(com.talratra.guang.adcore.ad.loader.AdLoader loader) {
        // Order matters. A loader already taken by its statusReady message is cached first; then
        // come the paused case, the bid-floor check, the hasNoCycle() notice and the first-time
        // bidding schedule; last come readiness, availability and full failure. Nothing is done
        // when the chain is empty.
        final long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 获取当前Loader的分发状态
        Boolean isProcessed = loaderStates.get(loader);
        // 已加载成功的Loader，满足条件时直接放入缓存
        if (loader.loadSucceeded) {
            // Taken means prepared with its scheduled message already fired, which also drops the
            // entry. While paused, any cloud or preloaded success also counts as taken. Such a
            // loader goes straight to the cache.
            boolean alreadyTaken = (loader.isPrepared()
                    && Boolean.TRUE.equals(isProcessed));
            if (alreadyTaken) {
                // Removing the mark here means a later dispatch of this loader no longer counts it
                // as taken.
                loaderStates.remove(loader);
            }else if((loader.isCloudAd()
                    || loader.isPreloaded()) && isPaused){
                alreadyTaken = true;
            }
            if (alreadyTaken) {
                LogUtils2.warn(logName, logName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseResult(loader);
                cacheLoader(slotKey, loader);
                // 已调用过 startLoad 时上报一次
                if (delayedShowPending && controller != null) {
                    controller.reportLoad(slotKey);
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217648L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (isPaused) {
            // Statistics are reported once, for a prepared cached loader with no dispatch mark;
            // checkAndFinish runs in either case.
            if (loader.isPrepared() && loader.hasCache()
                    && !loaderStates.containsKey(loader)){
                long nowMs = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadEndTime(nowMs);
                if (loader.isPrepared()) {
                    loader.getStatistics().setReadyTime(nowMs);
                }
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                ReportSender.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }
            checkAndFinish();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 缓存过期时，ECPM低于竞价下限的Loader标记为竞价失败
        if (controller.isExpired() && loader.isCloudAd()) {
            Double newECPM = controller.getBidLimitEcpm();
            // When expired, a cloud loader below the floor becomes a finished, failed, lost bid,
            // so isLoaderReady rejects it. Example: a floor of 3.0 and an eCPM of 2.5 mark it
            // lost.
            if (loader.getEcpm() < newECPM) {
                loader.loadFinished = true;
                loader.loadSucceeded = false;
                loader.bidLost = true;
            }
        }
        // Any dispatch while hasNoCycle() is true cancels pending handler work and notifies
        // adConfig.onShow.
        if (hasNoCycle()) {
            // 移除所有待处理任务
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.onShow();
        }
        // 未分发过的 BiddingAdLoader，在满足条件且未加载成功、未竞价失败时先调度
        if (!loaderStates.containsKey(loader)
                && loader instanceof BiddingAdLoader
                && loader.isCloudAd()
                && loader.isPrepared()
                && !loader.loadSucceeded
                && !loader.bidLost) {
            // A false mark plus a delayed message. When the message fires, loadResultHandler sets
            // the mark true and a later success is cached at once; if the loader reports earlier,
            // the message and mark are removed below.
            loaderStates.put(loader, false);
            scheduleLoader(loader);
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).reportLoadResult();
            loader.getStatistics().setRequestTime(SystemClock.uptimeMillis());
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 移除对应的加载结果消息，避免重复处理
        loadResultHandler.removeMessages(1, loader);
        // 移除已分发状态记录
        loaderStates.remove(loader);
        // 检查Loader是否已准备好展示
        if (isLoaderReady(loader)) {
            // 已加载成功的Loader，释放其结果并放回缓存
            if (loader.loadSucceeded) {
                releaseResult(loader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                cacheLoader(slotKey, loader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            // 从缓存中查找最优的Loader
            AdLoader cachedLoader = findBestLoader();
            if (cachedLoader != null) {
                // The best loader is attached to this controller; while no result is out, it is
                // moved to the end of the chain.
                cachedLoader.attach(this);
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm(), reported);
                if (!delayedShowPending){
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(cachedLoader, false);
                    appendLoader(cachedLoader);
                }
            }

            // 如果可以展示，清理待处理消息并完成处理
            if (canShow()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (cachedLoader != null) {
                    this.filledFromCache = true;
                    LogUtils2.infoAndSave(logName, logPrefix + cachedLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPrice(), reported);
                }
                postCleanup();
            }else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 当前Loader未就绪但缓存中有可用的Loader，则直接使用它
        if (canShow() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            this.filledFromCache = true;
            postCleanup();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Every loader failed: pending work is cancelled and adConfig.onLoad is told.
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtils2.infoAndSave(logName, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            adConfig.onLoad();
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始广告加载流程。
     * 该方法会清空加载队列，并根据配置加载瀑布流中优先级最高的第一个广告。
     */
    public void startLoad() {
        // Hands out or fails without waiting. After onNoLoader and addLoader(null), the
        // highest-priced ready loader, if any, sets started and gets a posted notifyAdLoaded;
        // otherwise reportFailed is posted.
        final long startTime = System.currentTimeMillis();
        // 清空瀑布流
        onNoLoader();
        addLoader(null);
        AdLoader loader = findHighestPriority();
        if (loader != null) {
            started = true;
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            ThreadUtils2.postToMain(() -> notifyAdLoaded(loader));
        }else {
            LogUtils2.infoAndSave(logName, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, reported);
            LogUtils2.infoAndSave(logName, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            ThreadUtils2.postToMain(this::reportFailed);
        }
        // Set on both outcomes and followed by the slot report, so later passes do not select
        // again.
        delayedShowPending = true;
        if (controller != null) {
            controller.reportLoad(slotKey);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前是否有可用的广告加载器。
     *
     * @return 如果存在至少一个可用的加载器则返回 true，否则返回 false
     */
    public boolean hasAvailableLoader() {
        final long startTime = System.currentTimeMillis();
        // Delegates to the inherited firstAvailable; true whenever that returns a loader.
        AdLoader firstLoader = firstAvailable();
        boolean available = firstLoader != null;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 判断当前广告是否处于就绪状态。
     *
     * @param loader 广告加载器，用于检查特定广告的状态
     * @return 如果广告满足云端、已准备、有缓存且未竞价失败，或者已加载完成且加载成功，则返回true；否则返回false。
     */
    public boolean isLoaderReady(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        boolean cloud = loader.isCloudAd();

        // This branch does not require loadFinished, so a prepared cloud loader with a cache
        // counts as ready before it completes.
        if (cloud && loader.isPrepared() && loader.hasCache() && !loader.bidLost) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 已加载完成且加载成功，也视为就绪
        boolean canshow = loader.loadFinished;

        boolean ready = canshow && loader.loadSucceeded;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }


    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderReady(AdLoader loader) {
        // Logs through a format string, then routes the loader to dispatchLoader or
        // onLoadFinished. It runs onNoLoader unless paused with fallback off, and marks the loader
        // active last. onLoaderReady2 calls this to finish a bid wait.
        final long start = System.currentTimeMillis();
        LogUtils2.infoAndSave(logName, String.format(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                logPrefix, loader.getPriority(), loader.sourceName, loader.getAdSourceId(), loader.getStrategy().logName), reported);
        trace.append(StringDecoder.decode(
                new byte[]{},
                new byte[]{})).append(loader.getAdSourceId()).append(StringDecoder.decode(
                new byte[]{},
                new byte[]{})).append(loader.getTagName()).append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (sortEnabled) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }
        if (!isPaused || fallbackEnabled) {
            onNoLoader();
        }
        setLoaderReady(loader);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1709280217648L) {
            System.out.println(interval + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public void scheduleReload() {
        // Queues tryShowAd through runOnMainThread; this is the unsorted-mode trigger for a
        // selection pass.
        final long start = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::tryShowAd, false);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1709280217648L) {
            System.out.println(interval + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // After the parent cleanup and the chained strategy's destroy, both handlers are emptied,
        // so no bid-wait task, timeout or statusReady message runs on a destroyed controller.
        final long start = System.currentTimeMillis();
        super.destroy();
        if (chainHead != null) {
            chainHead.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadResultHandler.removeCallbacksAndMessages(null);
        long interval = System.currentTimeMillis() - start;
        if (interval > 1709280217649L) {
            System.out.println(interval + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean canShow() {
        // True when each of up to 25 loaders is finished, or is ready with a TRUE dispatch mark;
        // an empty chain also gives true. The first other loader returns false. Example:
        // [finished, ready marked TRUE] is true, and [finished, ready marked false] is false.
        final long start = System.currentTimeMillis();
        AdLoader cur = headLoader;
        int limit = 25;
        // Check at most 25 loaders of the chain
        while (cur != null && limit > 0) {
            Boolean isPlacedAndSuccess = loaderStates.get(cur);
            boolean success = cur.isReady() && Boolean.TRUE.equals(isPlacedAndSuccess);
            // A ready loader passes only after its statusReady message has fired; a false mark or
            // no mark stops the walk.
            if (cur.isFinished || success) {
                limit--;
                cur = cur.getNext();
            } else {
                long interval = System.currentTimeMillis() - start;
                if (interval > 1709280217648L) {
                    System.out.println(interval + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        if (limit == 0 && LogUtils2.isEnabled()) {
            LogUtils2.debugWithThrowable(logName, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), new Throwable());
        }
        long interval = System.currentTimeMillis() - start;
        if (interval > 1709280217648L) {
            System.out.println(interval + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable observable, Object obj) {
        // Ignores anything that is not an AdSlot2 and compares its slotId with four fixed strings.
        // The first reruns selection and then onNoLoader; the second copies the callback's log and
        // loads from that callback; the third posts applyTiming with the event's price; the fourth
        // only reruns selection. Other ids do nothing.
        final long start = System.currentTimeMillis();
        if (!(obj instanceof AdSlot2)) {
            long interval = System.currentTimeMillis() - start;
            if (interval > 1709280217649L) {
                System.out.println(interval + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AdSlot2 event = (AdSlot2) obj;
        String type = event.slotId;
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(type)) {
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (sortEnabled) {
                postCleanup();
            } else {
                scheduleReload();
            }
            onNoLoader();
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(type)) {
            appendLogBuffer(event.callback);
            loadFromSource(event.callback);
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(type)) {
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + event.price);
            ThreadUtils2.postToMain(() -> applyTiming(event));
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(type)) {
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (sortEnabled) {
                postCleanup();
            } else {
                scheduleReload();
            }
        }
        long interval = System.currentTimeMillis() - start;
        if (interval > 1709280217649L) {
            System.out.println(interval + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Called with the winner and currentLoader2 from finishLoading, tryShowAd and onLoadFinished.
     */
    public abstract void replaceLoader(AdLoader old, AdLoader loader);
}

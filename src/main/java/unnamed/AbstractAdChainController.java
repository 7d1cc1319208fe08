/*
 * Runs one level of an ad waterfall. onRequest starts every loader in the headLoader chain, and
 * each result returns through onLoaderReady or onLoaderStart into handleLoadedAd, which either
 * caches the result, commits it at once, or keeps it as a candidate in currentLoader. When a level
 * is done, onFinish either calls the parent waterfall's onRequest or, at the root, calls
 * deliverResult, which notifies observers or posts a loaded or failed callback to the main thread.
 * A delayed startLoadRound runs on mainHandler, and the branches that commit a result cancel it.
 * Each method times its own body and prints only past a fixed threshold, which never changes what
 * the method returns.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

/**
 * Outcomes go to listeners through observable when it has observers, and otherwise through
 * eventCallback and controller.reportLoad. Most methods check hasObservers first, so registering
 * any observer changes which of those paths runs.
 */
public abstract class AbstractAdChainController extends AdWaterfall {
    /**
     * Carries the delayed startLoadRound posted by scheduleLoadRound.
     * removeCallbacksAndMessages(null) drops every pending message on it, so anything else posted
     * here would be cancelled along with the round.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 means unset. onRequest overwrites it with getEcpmOrZero of the last loader in the chain,
     * for example 1.5 for a chain A to B where B reports 1.5. onFinish sends a price to observers
     * only when this is at least 0.
     */
    public double lastPrice = -1;
    public volatile boolean released = false;
    /**
     * Set once a result has been committed through an isPrecedingReady branch, or after the root's
     * onFinish has delivered. While it is true, neither handleLoadedAd nor onNewLoaderAvailable
     * commits a second result that way.
     */
    public boolean fallbackUsed;
    /**
     * Its primaryLoader and fallbackLoader are filled by selectBestLoader and onRequest.
     * getChainState can hand out an ancestor's instance instead of this one.
     */
    public final AdReporter chainState = new AdReporter();
    /**
     * Stays null until the first addObserver call. Every notifyObservers call in this class sits
     * behind hasObservers, so a null value is never dereferenced there.
     */
    public TrackingObservable observable;
    /**
     * The candidate held back for a later commit. handleLoadedAd replaces it when it is null, or
     * when isHigherPriced(currentLoader, newLoader) holds, meaning the stored loader's Il1I() is
     * greater than the new one's.
     */
    public AdLoader currentLoader;

    /**
     * Passes the Widget up to AdWaterfall. The fields above need no setup beyond their
     * initializers.
     */
    public AbstractAdChainController(Widget ctx) {
        super(ctx);
    }

    /**
     * Runs on the main thread, posted by onLoaderReady3. It fires onAdLoaded whether or not
     * pollLoader yields a loader. The controller log lines and the platform tag each call
     * pollLoader separately instead of sharing one result.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (this.controller != null) {
            AdLoader loader = pollLoader();
            if (loader != null) {
                // These five controller log lines are written only when a controller exists and
                // pollLoader returned a loader.
                this.controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceItem().adId());
                this.controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level);
                this.controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.Il1I());
                this.controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.controller.getReady());
                this.controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlatformAndAdId());
            }
        }
        AdLoader loader = pollLoader();
        // platformTag stays empty when the second pollLoader call returns null, and the log line
        // is still written.
        String platformTag = "";
        if (loader != null) {
            platformTag = loader.getPlatformAndAdId();
        }
        LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        AdEventListener adEventListener = this.eventCallback;
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted from deliverResult with the loader captured before posting, so the log names that
     * loader even if the waterfall's state changes before the main thread runs this.
     */
    private void reportLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        AdEventListener adEventListener = this.eventCallback;
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the selector rank is positive and no greater than level. Example: rank 2 with
     * level 3 gives true, and rank 0 gives false for any level. onRequest schedules a new load
     * round only when this is false.
     */
    private boolean isWithinLimit() {
        long startTime = System.currentTimeMillis();
        boolean z = selector.getRank() > 0 && selector.getRank() <= level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Posted from deliverResult when pollLoader found nothing. The controller log line is skipped
     * if there is no controller, and onAdFailed is skipped if there is no listener.
     */
    private void notifyAdFailed() {
        long startTime = System.currentTimeMillis();
        AdLoadController2 adLoadController2 = this.controller;
        if (adLoadController2 != null) {
            adLoadController2.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        AdEventListener adEventListener = this.eventCallback;
        if (adEventListener != null) {
            adEventListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from mainHandler after the timestamp delay. It resets reportEnabled to true and
     * filledFromCache to false before searching. It calls controller.getCurrentLoader without a
     * null check, so controller must be set whenever a round is scheduled.
     */
    private void startLoadRound() {
        long startTime = System.currentTimeMillis();
        this.reportEnabled = true;
        this.filledFromCache = false;
        AdLoader createLoader = createLoader(this.slotKey, 0);
        AdLoader cachedLoader = this.controller.getCurrentLoader();
        // The controller's current loader replaces the freshly created one only when its
        // getSourceAdId equals this placement.
        if (cachedLoader != null && cachedLoader.getSourceAdId().equals(this.placement)) {
            LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            createLoader = cachedLoader;
        }
        // A found loader is added and marked as a fill, then delivered through onLoaderReady3, and
        // onNoLoader runs afterwards in either case.
        if (createLoader != null) {
            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + createLoader.getPlatformAndAdId(), this.reported);
            addLoader(createLoader);
            this.filledFromCache = true;
            onLoaderReady3(createLoader);
            LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onNoLoader();
        } else {
            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            // Only the root waterfall searches further. It walks from getCache().getSlotConfig()
            // up through getParent() and stops at the first level with loaders for which pickBest
            // returns non-null. A non-root level with no loader does nothing in this branch.
            if (this.parent == null) {
                for (AdWaterfall slotConfig = getCache().getSlotConfig(); slotConfig != null; slotConfig = slotConfig.getParent()) {
                    if (slotConfig.loaders.size() > 0) {
                        AdLoader pickBest = pickBest(slotConfig.loaders);
                        if (pickBest != null) {
                            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickBest.getPlatformAndAdId(), this.reported);
                            addLoader(pickBest);
                            this.filledFromCache = true;
                            // Own loaders are cleared before delivery, so pickBest's choice stays
                            // the one loader added in this round.
                            this.loaders.clear();
                            onLoaderReady3(pickBest);
                            break;
                        }
                    }
                }
                // Runs after the parent walk whether or not a loader was found.
                LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onNoLoader();
            }
        }
        // onFinish runs when nothing was filled, or when the selector revision is still below
        // loaderCount. Example: filled, revision 1, loaderCount 3 gives onFinish; revision 3 with
        // loaderCount 3 skips it.
        if (!this.filledFromCache || this.selector.getRevision() < this.loaderCount) {
            onFinish();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the rank is positive and differs from level. Example: rank 2 with level 3 gives
     * true, rank 3 with level 3 gives false, and rank 0 always gives false.
     */
    public boolean isSlotCountChanged() {
        long startTime = System.currentTimeMillis();
        boolean z = selector.getRank() > 0 && selector.getRank() != level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Central handler for every loader result, reached from onLoaderReady and onLoaderStart. The
     * order of its branches decides whether a result is cached, committed at once, or kept as a
     * candidate.
     */
    public void handleLoadedAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // On an empty level, only loaders with holdsAd that are not isCacheEnabled are released
        // and cached, and reportLoad fires only if a result is available. The method returns here
        // without touching chainState or the revision.
        if (isEmpty()) {
            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            if (adLoader.holdsAd && !adLoader.isCacheEnabled()) {
                releaseResult(adLoader);
                cacheLoader(this.slotKey, adLoader);
                if (hasAvailableResult()) {
                    this.controller.reportLoad(this.slotKey);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // chainState is refreshed before branching, so selectBestLoader sees the chain as it was
        // before this result is processed.
        selectBestLoader();
        StringBuffer stringBuffer = this.trace;
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(adLoader.getPlatformAndAdId());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(adLoader.Il1I());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each result with holdsAd bumps the selector revision, which reportSlotStatus and
        // startLoadRound later compare with loaderCount.
        if (adLoader.holdsAd) {
            releaseResult(adLoader);
            this.selector.bumpRevision();
            // Checked first: during a round started by startLoadRound, the result goes straight to
            // addLoader2, and reportSlotStatus is skipped.
            if (this.reportEnabled) {
                addLoader2(adLoader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217651L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (isSlotCountChanged()) {
                LogUtils2.info(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selector.getRevision());
                this.mainHandler.removeCallbacksAndMessages(null);
                this.filledFromCache = true;
                releaseResult(adLoader);
                cacheLoader(this.slotKey, adLoader);
                addLoader(adLoader);
                this.currentLoader = adLoader;
                if (hasAvailableResult()) {
                    this.controller.reportLoad(this.slotKey);
                }
            } else if (!this.fallbackUsed && isPrecedingReady(adLoader)) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.filledFromCache = true;
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseResult(adLoader);
                cacheLoader(this.slotKey, adLoader);
                addLoader(adLoader);
                LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId(), this.reported);
                this.currentLoader = adLoader;
                onLoaderReady3(adLoader);
                this.fallbackUsed = true;
                this.selector.setRank(this.level);
            } else {
                // Otherwise the result is only cached and perhaps kept as the candidate.
                // onNewLoaderAvailable may commit it later.
                AdLoader adLoader2 = this.currentLoader;
                if (adLoader2 == null || isHigherPriced(adLoader2, adLoader)) {
                    this.currentLoader = adLoader;
                }
                LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId(), this.reported);
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseResult(adLoader);
                cacheLoader(this.slotKey, adLoader);
            }
            // Runs for the three non-reportEnabled branches above and may end the level through
            // onFinish.
            reportSlotStatus(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId(), this.reported);
        LogUtils2.info(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selector.getRevision());
        // A result without holdsAd during a startLoadRound round is only logged.
        if (this.reportEnabled) {
            LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside such a round, onNewLoaderAvailable decides whether the stored candidate can now
        // be committed.
        onNewLoaderAvailable(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook apart from timing. deliverResult and onLoaderReady3 call it as their last step,
     * and subclasses can override it.
     */
    public void onNotified() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from the root's onFinish. With observers present it only sends an AdSlot2 and skips
     * the listener callbacks and controller.reportLoad.
     */
    public void deliverResult() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlot2 adSlot2 = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.observable.notifyObservers(adSlot2);
        } else {
            // A successful tryFill(null) counts as a fill even if pollLoader then returns nothing.
            if (tryFill(null)) {
                this.filledFromCache = true;
            }
            AdLoader loader = pollLoader();
            // The listener callback is posted to the main thread, so onAdLoaded or onAdFailed runs
            // after this method returns, while reportLoad below runs at once.
            if (loader != null) {
                this.done = true;
                this.filledFromCache = true;
                LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                ThreadUtils2.postToMain(() -> reportLoaded(loader));
            } else {
                LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                ThreadUtils2.postToMain(() -> notifyAdFailed());
            }
            AdLoadController2 adLoadController2 = this.controller;
            if (adLoadController2 != null) {
                adLoadController2.reportLoad(this.slotKey);
            }
        }
        onNotified();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and traces the loader, then hands it to handleLoadedAd. Outside a startLoadRound round
     * it follows up: with no headLoader it only notifies observers, if there are any; otherwise it
     * calls onNoLoader.
     */
    @Override
    public void onLoaderStart(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        StringBuffer stringBuffer = this.trace;
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(adLoader.getPriorityLevel());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(adLoader.getPlatformAndAdId());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(adLoader.Il1I());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(adLoader);
        if (!this.reportEnabled) {
            if (this.headLoader == null) {
                if (hasObservers()) {
                    AdSlot2 adSlot2 = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.observable.notifyObservers(adSlot2);
                }
            } else {
                onNoLoader();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries this level's cache first and then asks each parent in turn. It returns null only when
     * no level up to the root yields a loader.
     */
    @Override
    public AdLoader selectLoader(boolean z) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollCachedLoader(z);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        AdWaterfall adWaterfall = this.parent;
        if (adWaterfall != null) {
            AdLoader parentLoader = adWaterfall.selectLoader(z);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Ends this level. Observers first get lastPrice if one was recorded. A non-root level clears
     * its trace and starts the parent's onRequest, so control climbs the waterfall one level per
     * call.
     */
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        if (hasObservers() && this.lastPrice >= 0.0) {
            AdSlot2 adSlot2 = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSlot2.price = this.lastPrice;
            this.observable.notifyObservers(adSlot2);
        }
        if (this.parent != null) {
            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            this.trace.setLength(0);
            this.parent.onRequest();
        } else {
            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            deliverResult();
            this.fallbackUsed = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Uses the parent's chain state when it already has a candidate.
    public AdReporter getChainState() {
        // The check recurses through every AbstractAdChainController ancestor, so the highest one
        // whose state has a primaryLoader wins. Example: if both root and parent have one, a child
        // gets the root's state. The walk stops at the first parent that is not an
        // AbstractAdChainController.
        long startTime = System.currentTimeMillis();
        AdWaterfall adWaterfall = this.parent;
        if (adWaterfall != null && adWaterfall instanceof AbstractAdChainController) {
            AdReporter parentState = ((AbstractAdChainController) adWaterfall).getChainState();
            if (parentState.primaryLoader != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217651L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentState;
            }
        }
        AdReporter state = this.chainState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * False before the first addObserver and again after destroy has deleted all observers.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        Observable observable = this.observable;
        boolean z = observable != null && observable.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Walks the chain from headLoader only while each loader's iIIIi1I is true, stopping at the
     * first false one. primaryLoader is never cleared here; it is only set when empty or replaced.
     */
    public void selectBestLoader() {
        long startTime = System.currentTimeMillis();
        for (AdLoader adLoader = this.headLoader; adLoader != null && adLoader.iIIIi1I; adLoader = adLoader.getChainNext()) {
            AdReporter adReporter = this.chainState;
            if (adReporter.primaryLoader != null) {
                // A later loader replaces the primary only when the current primary lacks holdsAd
                // and the later loader's canBeCached is false.
                if (!adReporter.primaryLoader.holdsAd && !adLoader.canBeCached()) {
                    this.chainState.primaryLoader = adLoader;
                }
            } else {
                adReporter.primaryLoader = adLoader;
            }
        }
        AdReporter adReporter2 = this.chainState;
        // The fallback is chosen only when a primary exists. The order is currentLoader, then the
        // primary's next loader, then the parent's headLoader; if none exists, the previous
        // fallback is left in place.
        if (adReporter2.primaryLoader != null) {
            if (this.currentLoader != null) {
                adReporter2.fallbackLoader = this.currentLoader;
            } else {
                AdLoader nextLoader = adReporter2.primaryLoader.getChainNext();
                if (nextLoader != null) {
                    this.chainState.fallbackLoader = nextLoader;
                } else {
                    AdWaterfall adWaterfall = this.parent;
                    if (adWaterfall != null) {
                        AdLoader adLoader2 = adWaterfall.headLoader;
                        if (adLoader2 != null) {
                            this.chainState.fallbackLoader = adLoader2;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a level. On an empty level it goes straight to onFinish, which climbs to the parent
     * or delivers at the root.
     */
    @Override
    public void onRequest() {
        long startTime = System.currentTimeMillis();
        this.loaders.clear();
        if (isEmpty()) {
            onFinish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader nextLoader;
        // Every loader in the chain is started and adds one to the placement's show count. The
        // next loader is read after beginLoad. lastPrice ends up holding the last loader's
        // getEcpmOrZero.
        for (AdLoader adLoader = this.headLoader; adLoader != null; adLoader = nextLoader) {
            LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceItem().adId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoader.beginLoad();
            getCache().incrementShowCount(this.placement);
            nextLoader = adLoader.getChainNext();
            if (nextLoader == null) {
                this.lastPrice = adLoader.getEcpmOrZero();
            }
        }
        // A delayed round is scheduled only when the selector rank lies outside 1..level.
        if (!isWithinLimit()) {
            scheduleLoadRound();
        } else {
            LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Overwrites any fallback chosen earlier by selectBestLoader with the head of this chain.
        this.chainState.fallbackLoader = this.headLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook apart from timing. onNewLoaderAvailable calls it just before clearLoaders(true).
     */
    public void onFallbackDone() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether getCache().loadAd runs for this placement. Observers take precedence, and
     * then nothing is loaded.
     */
    @Override
    public void onNoLoader() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlot2 adSlot2 = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.observable.notifyObservers(adSlot2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When all loaders are ready, only the root loads.
        if (isAllReady()) {
            if (this.parent == null) {
                getCache().loadAd(this.placement);
            }
        } else if (!hasNoCycle() || this.filledFromCache) {
            // During a startLoadRound round, any level loads when pollLoader yields a loader, and
            // the root loads even when it does not.
            if (this.reportEnabled) {
                if (pollLoader() != null) {
                    getCache().loadAd(this.placement);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217651L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else if (this.parent == null) {
                    getCache().loadAd(this.placement);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217651L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (hasNoCycle()) {
                getCache().loadAd(this.placement);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217651L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            if (this.parent == null) {
                getCache().loadAd(this.placement);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts startLoadRound after timestamp milliseconds. Each call adds another pending run, and
     * any removeCallbacksAndMessages(null) cancels all of them.
     */
    public void scheduleLoadRound() {
        long startTime = System.currentTimeMillis();
        this.mainHandler.postDelayed(() -> startLoadRound(), this.timestamp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live trace buffer, not a copy. onFinish clears it with setLength(0) before
     * climbing to the parent.
     */
    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = this.trace;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }

    /**
     * While the revision is below loaderCount and hasNoCycle holds, the level ends through
     * onFinish. Example: revision 1 with loaderCount 3 calls onFinish. Every other case only logs.
     */
    public void reportSlotStatus(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (this.selector.getRevision() < this.loaderCount && hasNoCycle()) {
            LogUtils2.infoBanner(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selector.getRevision() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFinish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hasNoCycle() && this.loaderCount > 1 && this.selector.getRevision() >= this.loaderCount) {
            LogUtils2.infoBanner(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selector.getRevision() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (hasNoCycle() && this.loaderCount <= 1) {
            LogUtils2.info(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used during a startLoadRound round. The loader is released, cached, appended and added to
     * loaders, and initialized is set. checkAndFinish runs even when the loader is null.
     */
    public void addLoader2(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId(), this.reported);
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseResult(adLoader);
            cacheLoader(this.slotKey, adLoader);
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(adLoader);
            this.initialized = true;
            this.loaders.add(adLoader);
            if (hasAvailableResult()) {
                this.controller.reportLoad(this.slotKey);
            }
        } else {
            LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        }
        checkAndFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the observable on first use, which hasObservers relies on being null until then.
     */
    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        if (this.observable == null) {
            this.observable = new TrackingObservable();
        }
        this.observable.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nothing unless this level has been filled. With a headLoader it returns that
     * loader's getLoadedLoader.
     */
    public AdLoader pollCachedLoader(boolean z) {
        long startTime = System.currentTimeMillis();
        if (this.filledFromCache) {
            AdLoader adLoader = this.headLoader;
            if (adLoader != null) {
                AdLoader nextReady = adLoader.getLoadedLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217651L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nextReady;
            } else if (!z) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217651L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // With z true, pickFirst(false) is added and the method calls itself again.
                // filledFromCache is still true, so that call takes the headLoader path if
                // addLoader has set a head.
                AdLoader pickFirst = pickFirst(false);
                if (pickFirst != null) {
                    LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pickFirst.getPlatformAndAdId(), this.reported);
                    this.filledFromCache = true;
                    addLoader(pickFirst);
                    AdLoader pollCachedLoader = pollCachedLoader(z);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217651L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return pollCachedLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reached from handleLoadedAd for a result without holdsAd. It commits the stored candidate,
     * not the new loader, when fallback has not been used and isPrecedingReady accepts the
     * candidate. reportSlotStatus still receives the new loader.
     */
    public void onNewLoaderAvailable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader2 = this.currentLoader;
        if (adLoader2 != null && !this.fallbackUsed && isPrecedingReady(adLoader2)) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filledFromCache = true;
            LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getLogPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPlatformAndAdId(), this.reported);
            addLoader(this.currentLoader);
            onLoaderReady3(this.currentLoader);
            this.fallbackUsed = true;
            this.selector.setRank(this.level);
            reportSlotStatus(adLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader is ready and there is no candidate, the round is cancelled and the
        // loaders are cleared with the fill flag reset. onFinish then runs unless a startLoadRound
        // round is active.
        if (isAllReady() && this.currentLoader == null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filledFromCache = false;
            onFallbackDone();
            clearLoaders(true);
            if (!this.reportEnabled) {
                LogUtils2.infoAndSave(this.logName, "" + this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                onFinish();
            }
        }
        // Runs on every path except the commit path, which returned above.
        checkAndFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as onLoaderStart, except that it logs the loader's getEcpmOrZero. The loader goes
     * through handleLoadedAd and the same follow-up on headLoader and observers.
     */
    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLogPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatformAndAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpmOrZero(), this.reported);
        StringBuffer stringBuffer = this.trace;
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(adLoader.getPriorityLevel());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(adLoader.getPlatformAndAdId());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(adLoader.Il1I());
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(adLoader);
        if (!this.reportEnabled) {
            if (this.headLoader == null) {
                if (hasObservers()) {
                    AdSlot2 adSlot2 = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.observable.notifyObservers(adSlot2);
                }
            } else {
                onNoLoader();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Strict comparison of the two loaders' Il1I() values, so equal values give false.
     */
    public boolean isHigherPriced(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        boolean z = adLoader.Il1I() > adLoader2.Il1I();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Cancels pending rounds and drops observers before super.destroy, so no delayed
     * startLoadRound or notification runs after teardown.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        TrackingObservable trackingObservable = this.observable;
        if (trackingObservable != null) {
            trackingObservable.deleteObservers();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, it sends an AdSlot2 whose callback is this controller, and no listener
     * callback or reportLoad happens here.
     */
    public void onLoaderReady3(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (this.loaderCount > 1) {
                LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selector.getRevision());
            }
            AdSlot2 adSlot2 = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSlot2.callback = this;
            this.observable.notifyObservers(adSlot2);
        } else {
            // Without observers, tryFill receives null when pollLoader finds nothing. onAdLoaded
            // is still posted and reportLoad still runs in that case.
            AdLoader loader = pollLoader();
            if (loader != null) {
                loader.triggerLoad();
            }
            tryFill(loader);
            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            ThreadUtils2.postToMain(() -> notifyAdLoaded());
            AdLoadController2 adLoadController2 = this.controller;
            if (adLoadController2 != null) {
                adLoadController2.reportLoad(this.slotKey);
            }
        }
        onNotified();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets AdWaterfall callers see the shared chain state chosen by getChainState, which may
     * belong to an ancestor.
     */
    @Override
    public AdReporter getReporter() {
        long startTime = System.currentTimeMillis();
        AdReporter state = getChainState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }
}

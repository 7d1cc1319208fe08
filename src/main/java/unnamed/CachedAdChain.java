/*
 * Decides which queued ad loader a widget's unit shows, working on the loader queue and slot cache
 * it inherits from BaseAdController. isReady and showAd both start from pollLoader. When the head
 * loader has already been shown or has expired, they swap in another candidate with detachLoader
 * and addLoader, then call themselves again on the changed queue. Before displaying, showAd may
 * prefer a better loader, either the next queued one or one from findNextLoader, or, with
 * sortEnabled, the pair from collectLoaders. It returns the losing loader to the cache under
 * slotKey and shows a copy built by createFromCache. replaceLoader moves loaders between owners,
 * the cache and this queue.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CachedAdChain extends BaseAdController {
    public CachedAdChain(Widget widget) {
        super(widget);
        // The prefix combines unitId, the widget name and placement, and is put in front of every
        // log line this controller writes.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + widget.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        // The start time feeds the elapsed-time print at each exit, which fires only when the
        // elapsed milliseconds exceed the fixed threshold.
        long start = System.currentTimeMillis();
        AdLoader ready = pollLoader();
        if (ready != null) {
            // The head is ready in two cases: it is a fresh loader that is not cached, not bidding
            // and may be cached, or it has not been shown and is not expired. For example, a
            // loader taken from cache that was already shown fails both halves and falls through
            // to the replacement search.
            if ((!ready.isCacheDisabled() && !ready.isFromCache() && !ready.isBidding()) || ((!ready.isShown() && !CachedAdLoader.isLoaderExpired(ready)))) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217669L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Asks for a replacement candidate, passing whether the stale head came from bidding.
            AdLoader switchLoader = pickFirst(ready.isBidding());
            if (switchLoader != null) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchLoader.getPositionId(), reported);
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stale head is detached before the candidate is added, so the recursive call
                // polls the updated queue and judges the candidate rather than the old head.
                detachLoader(ready);
                addLoader(switchLoader);
                boolean isReady = isReady();
                long j = System.currentTimeMillis() - start;
                if (j > 1709280217669L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isReady;
            }
            long j2 = System.currentTimeMillis() - start;
            if (j2 > 1709280217669L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // There is a head but no replacement, so the unit is reported not ready.
            return false;
        }
        long j3 = System.currentTimeMillis() - start;
        if (j3 > 1709280217669L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty queue means not ready; unlike showAd, no fallback through LoaderSelector is
        // tried here.
        return false;
    }

    @Override
    public void showAd(Activity activity, int adSpaceId) {
        long showAdstarttime = System.currentTimeMillis();
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
        AdLoader dislayLoader = pollLoader();
        if (dislayLoader == null) {
            // nothing queued, fall back to the loaders selected for this unit
            AdLoader[] selectADs = LoaderSelector.selectLoaders(this.unitId, this.controller, null, true, false);
            // Only the first selected loader is used. filledFromCache then records that the
            // display came from this fallback rather than from the queue.
            if (selectADs.length > 0) {
                dislayLoader = selectADs[0];
            }
            if (dislayLoader != null) {
                this.filledFromCache = true;
                addLoader(dislayLoader);
            } else {
                LogUtils2.info(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader nextLoader = null;
        if (this.loaders.size() > 0) {
            // Whatever is first in the queue after a possible fallback add becomes the candidate
            // that can replace or beat the display loader.
            nextLoader = this.loaders.get(0);
        }
        if (dislayLoader != null) {
            // Owning the loader ties its later callbacks, and replaceLoader, back to this
            // controller.
            dislayLoader.setOwner(this);
            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            boolean isLoaded = dislayLoader.isShown();
            boolean isExpired = CachedAdLoader.isLoaderExpired(dislayLoader);
            // A loader that was already shown or has expired cannot be displayed again, so it is
            // swapped out or the show fails with 503.
            if (isLoaded || isExpired) {
                String reason;
                if (isLoaded) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                LogUtils2.infoAndSave(this.logName, this.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + dislayLoader.getPositionId(), reported);
                if (nextLoader != null) {
                    LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), reported);
                } else {
                    detachLoader(dislayLoader);
                    nextLoader = pickLoader(dislayLoader.isBidding(), true);
                    // pickLoader may hand back the very loader just detached. It is treated as no
                    // candidate so the recursive showAd below cannot retry the same stale loader.
                    if (nextLoader == dislayLoader) {
                        nextLoader = null;
                    }
                    if (nextLoader != null) {
                        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), reported);
                    }
                }
                if (nextLoader != null) {
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(dislayLoader, false);
                    addLoader(nextLoader);
                    // The recursive call handles the new head from the start. The return after it
                    // skips the final timing print of this outer call.
                    showAd(activity, adSpaceId);
                } else {
                    LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                    // With no replacement, the reason (shown or expired) is stored on the loader
                    // and also carried in the 503 error.
                    dislayLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    dispatchEvent(new AdError2(503, reason));
                }
                long j = System.currentTimeMillis() - showAdstarttime;
                if (j > 1709280217669L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + dislayLoader.getPositionId());
            // The cache-config flag limits how findNextLoader or collectLoaders may look for
            // alternatives.
            boolean sameUnitLimit = AdCacheManager.hasConfig(dislayLoader);
            AdLoader nextLoader2 = null;
            if (!this.sortEnabled) {
                // A negative comparison means the next queued loader ranks above the display
                // loader, so it is moved through detach and add and takes over as the display
                // loader.
                if (this.compareLoaders(dislayLoader, nextLoader) < 0) {
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(nextLoader);
                    addLoader(nextLoader);
                    dislayLoader = nextLoader;
                }
                // A non-null result is a better loader to show. The current one then goes back to
                // the slot cache, unless caching is disabled, and the load is reported so the
                // cached copy is counted.
                nextLoader2 = findNextLoader(dislayLoader, sameUnitLimit);
                if (nextLoader2 != null) {
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(dislayLoader);
                    addLoader(nextLoader2);
                    if (!dislayLoader.isCacheDisabled()) {
                        cacheLoader(this.slotKey, dislayLoader);
                        getCache().reportLoad(this.slotKey);
                    }
                    LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dislayLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // A blocked loader with no alternative ends the call. filledFromCache is
                    // cleared, the session is reported, and the loader is cached or destroyed. The
                    // failure (-500) goes straight to eventCallback instead of through
                    // dispatchEvent.
                    if (dislayLoader.isBlocked()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils2.warn(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filledFromCache = false;
                        ReportSender.reportSession(dislayLoader.getSessionId(), 1);
                        if (!dislayLoader.isCacheDisabled()) {
                            cacheLoader(this.slotKey, dislayLoader);
                            getCache().reportLoad(this.slotKey);
                        } else {
                            LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            dislayLoader.destroy();
                        }
                        AdEventCallback listener = this.eventCallback;
                        if (listener != null) {
                            listener.onAdFailed2(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long j2 = System.currentTimeMillis() - showAdstarttime;
                        if (j2 > 1709280217669L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No better loader and not blocked: the display loader itself is shown.
                    nextLoader2 = dislayLoader;
                }
            } else {
                // [0] is the loader to show instead, [1] its paired loader
                AdLoader[] loaderPair = collectLoaders(dislayLoader, sameUnitLimit);
                nextLoader2 = loaderPair[0];
                AdLoader pairLoader = loaderPair[1];
                if (nextLoader2 != null) {
                    // In this branch a cache-disabled loader is destroyed before it is swapped
                    // out, while the non-sorted branch only skips caching it.
                    if (dislayLoader.isCacheDisabled()) {
                        dislayLoader.destroy();
                    }
                    this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(dislayLoader);
                    addLoader(nextLoader2);
                    if (!dislayLoader.isCacheDisabled()) {
                        cacheLoader(this.slotKey, dislayLoader);
                        getCache().reportLoad(this.slotKey);
                    }
                    // A blocked loader that was replaced still has its session reported, matching
                    // the failure path below.
                    if (dislayLoader.isBlocked()) {
                        ReportSender.reportSession(dislayLoader.getSessionId(), 1);
                    }
                    LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dislayLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (dislayLoader.isBlocked()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils2.warn(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filledFromCache = false;
                        ReportSender.reportSession(dislayLoader.getSessionId(), 1);
                        if (!dislayLoader.isCacheDisabled()) {
                            cacheLoader(this.slotKey, dislayLoader);
                            getCache().reportLoad(this.slotKey);
                        } else {
                            LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            dislayLoader.destroy();
                        }
                        AdEventCallback listener2 = this.eventCallback;
                        if (listener2 != null) {
                            listener2.onAdFailed2(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long j3 = System.currentTimeMillis() - showAdstarttime;
                        if (j3 > 1709280217669L) {
                            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nextLoader2 = dislayLoader;
                }
                // Status logging of the chosen, displaced and paired loaders happens only when the
                // chosen loader clears the eCPM limit, the same test that gates the show below.
                if (this.controller != null && !this.controller.isEcpmBelowLimit(null, nextLoader2)) {
                    AdLoaderHelper.logLoaderStatus(nextLoader2, dislayLoader, pairLoader);
                }
            }
            // Without a controller, or below the eCPM limit, nothing is shown and the load failure
            // is reported for the chosen loader.
            if (this.controller == null || this.controller.isEcpmBelowLimit(null, nextLoader2)) {
                reportLoadFailure(nextLoader2);
            } else {
                // A fresh loader is built from the chosen one and the cache and shown. Ownership
                // is set on this copy because it, not the queued loader, raises the show
                // callbacks.
                AdLoader realLoader2 = nextLoader2.createFromCache(this.context, getCache(), this.resource, this.placement, this.eventCallback);
                realLoader2.setOwner(this);
                realLoader2.show(activity, adSpaceId);
            }
        } else {
            LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            this.filledFromCache = false;
            int errorCode;
            String reason2;
            // Both the queue and the selector gave nothing. The error code separates a slot
            // disabled for this placement (509) from a plain lack of fill (500).
            if (!getCache().isSlotEnabled(this.placement)) {
                errorCode = 509;
                reason2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                reason2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorCode = 500;
            }
            dispatchEvent(new AdError2(errorCode, reason2));
        }
        long j4 = System.currentTimeMillis() - showAdstarttime;
        if (j4 > 1709280217669L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void replaceLoader(AdLoader prevLoader, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The incoming loader is taken from whichever controller owns it and is cached if caching
        // is allowed; a null loader skips this step.
        if (loader != null) {
            if (loader.getOwner() != null) {
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader.getOwner().detachLoader(loader);
            }
            if (!loader.isCacheDisabled()) {
                cacheLoader(this.slotKey, loader);
            }
        }
        // prevLoader is dereferenced without a null check, so callers must pass one. It is cached
        // and kept in this queue only when caching is allowed.
        if (!prevLoader.isCacheDisabled()) {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(prevLoader);
            cacheLoader(this.slotKey, prevLoader);
            // The detach before add keeps prevLoader from being queued twice if it was already
            // present.
            addLoader(prevLoader);
        }
        long j = System.currentTimeMillis() - start;
        if (j > 1709280217669L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Wraps one ad loader in a waterfall adapter and drives its load and show flow. The factory binds
 * the loader as both head and tail and makes this object its listener. Load callbacks go through
 * startLoad, which sets the filledFromCache flag and posts a loaded or failed notification to the
 * main thread. That flag then gates selectLoader and showAd. showAd replaces shown or expired
 * loaders from the pool and picks the loader to show, using either findNextLoader or
 * collectLoaders depending on sortEnabled. It caches the outgoing loader and shows a copy rebuilt
 * from cache only if the controller's eCPM check passes. A request must therefore complete a
 * successful load before showAd can do anything but fail with -500.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Relies on inherited state: headLoader, tailLoader, the loader pool reached through pollLoader,
 * addLoader and removeLoader, the trace buffer, eventCallback, logPrefix and the filledFromCache
 * flag.
 */
public class ChainedAdLoader extends AdWaterfall {

    public ChainedAdLoader(Widget widget) {
        super(widget);

        // The switch label starts as one decoded text and is replaced by another when
        // AdSwitchConfig.isEnabled() is true; it is used only inside logPrefix.
        String switchLabel = StringDecoder.decode(new byte[] {}, new byte[]{});
        if (AdSwitchConfig.isEnabled()) {
            switchLabel = StringDecoder.decode(new byte[] {}, new byte[]{});
        }
        // logPrefix is built once here from the inherited unitId and level and from the widget
        // name and switch label, so later changes to those values never reach the log lines.
        logPrefix = StringDecoder.decode(new byte[] {}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + widget.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + switchLabel + StringDecoder.decode(new byte[] {}, new byte[]{});
    }

    /**
     * Logs the load and forwards it to eventCallback. The field is copied to a local first, so the
     * null check and the call use the same reference.
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}), reported);
        AdEventListener eventListener = eventCallback;
        if (eventListener != null) {
            eventListener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217671L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    /**
     * Same pattern as notifyAdLoaded, but it passes a fixed decoded message to onAdFailed and
     * writes no log line of its own.
     */
    private void notifyAdFailed() {
        long start = System.currentTimeMillis();
        AdEventListener eventListener = eventCallback;
        if (eventListener != null) {
            eventListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217671L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Feeds the current headLoader back through onLoaderReady, which ignores a null head and
     * otherwise runs startLoad; onRequest schedules this on the main thread.
     */
    private void runLoaderLoad() {
        long start = System.currentTimeMillis();
        onLoaderReady(headLoader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217671L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    /**
     * Makes loader both head and tail of the chain. This object becomes its listener only when the
     * loader has no listener or one that is not a ChainedAdLoader. An existing ChainedAdLoader
     * listener, even another instance, is left in place, and then this object gets none of that
     * loader's callbacks.
     */
    private void bindLoader(AdLoader loader) {
        long start = System.currentTimeMillis();

        this.headLoader = loader;
        tailLoader = loader;
        if (loader.getListener() == null || !(loader.getListener() instanceof ChainedAdLoader)) {
            trace.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
            releaseResult(loader);
            // Head and tail are assigned again after releaseResult, so they end up pointing at
            // loader whatever that call does to them.
            this.headLoader = loader;
            tailLoader = loader;
            loader.setListener(this);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217670L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    /**
     * This factory is the only caller of bindLoader in this class, so instances built with the
     * plain constructor start with no head loader.
     */
    public static ChainedAdLoader createWithLoader(Widget widget, AdLoader loader) {
        long start = System.currentTimeMillis();

        ChainedAdLoader chainedAdLoader = new ChainedAdLoader(widget);
        chainedAdLoader.bindLoader(loader);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217670L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }

        return chainedAdLoader;
    }

    /**
     * Turns a finished load into a notification. An empty pool stops here with no callback at all.
     * Otherwise loader.loadSucceeded decides the outcome: true sets filledFromCache and posts
     * notifyAdLoaded, false clears it and posts notifyAdFailed.
     */
    private void startLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217671L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
            }
            return;
        } else if (loader.loadSucceeded) {
            // The flag is set synchronously, before the posted notification runs, so a
            // selectLoader or showAd call that arrives in between already sees the new state.
            filledFromCache = true;
            AdLoader pooledLoader = pollLoader();
            // pooledInfo stays empty when the pool yields nothing, so the second log line then
            // carries only the prefix and message.
            String pooledInfo = "";
            if (pooledLoader != null) {
                pooledInfo = StringDecoder.decode(new byte[] {}, new byte[]{}) + pooledLoader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[]{}) + pooledLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pooledLoader.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[]{}) + loader.getPositionId(), reported);

            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pooledInfo, reported);

            // Both notifications are posted to the main thread instead of being called inline, so
            // listeners always receive them there.
            ThreadUtils2.postToMain(() -> {
                notifyAdLoaded();
            });
        } else {
            filledFromCache = false;
            ThreadUtils2.postToMain(() -> {
                notifyAdFailed();
            });
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217671L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
        startLoad(loader);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217671L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader selectLoader(boolean fromPool) {
        long start = System.currentTimeMillis();

        if (filledFromCache) {
            if (headLoader != null) {
                AdLoader selected = headLoader.getLoadedLoader();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1709280217670L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
                }
                return selected;
            }

            if (!fromPool) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1709280217670L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader nextLoader = pickFirst(false);
            if (nextLoader != null) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), reported);

                // The candidate goes into the pool before polling, so the returned loader is
                // whatever the pool yields after that add.
                addLoader(nextLoader);
                AdLoader selected = pollLoader();

                long duration = System.currentTimeMillis() - start;
                if (duration > 1709280217670L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return selected;
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217670L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217670L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRequest() {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217670L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
            }

            return;
        }

        LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}) + headLoader.getPositionId());

        ThreadUtils2.runOnMainThread(() -> {
            runLoaderLoad();
        }, false);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217670L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    @Override
    public void onNoLoader() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217671L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();

        AdLoader currentLoader = pollLoader();
        if (currentLoader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217670L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
            }
            return false;
        } else if ((!currentLoader.isCached() && !currentLoader.isPreloaded() && !currentLoader.isBackup()) || (!currentLoader.hasShown() && !CachedAdLoader.isLoaderExpired(currentLoader))) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217670L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
            }
            return true;
        }

        // The replacement comes from pickFirst with the stale loader's backup flag. The stale
        // loader is released, and the method recurses to judge the newcomer. The recursion stops
        // when pickFirst returns null or a ready loader turns up.
        AdLoader nextLoader = pickFirst(currentLoader.isBackup());
        if (nextLoader != null) {
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}) + nextLoader.getPositionId(), reported);
            trace.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
            releaseResult(currentLoader);
            addLoader(nextLoader);
            boolean ready = isReady();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217670L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
            }
            return ready;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217670L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        AdLoader selectedLoader;
        long start = System.currentTimeMillis();
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}), reported);

        // A show before a successful load, or after a cache-time failure cleared the flag, is
        // rejected with code -500.
        if (!filledFromCache) {
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}), reported);
            dispatchEvent(new AdError2(-500, StringDecoder.decode(new byte[] {}, new byte[]{})));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217671L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
            }
            return;
        }

        AdLoader currentLoader = pollLoader();
        if (currentLoader == null) {
            // With an empty pool, a cache that is already showing gets error 506 sent directly to
            // the callback. Otherwise the call logs and dispatches 509.
            if (getCache() != null && getCache().isShowing2() && eventCallback != null) {
                eventCallback.onAdFailed2(new AdError2(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long duration = System.currentTimeMillis() - start;
                if (duration > 1709280217671L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}), reported);

            dispatchEvent(new AdError2(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217671L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
            }
            return;
        }

        // This object becomes the loader's listener before any branch below, so its later
        // callbacks route back here.
        currentLoader.setListener(this);

        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);

        boolean isShown = currentLoader.hasShown();
        boolean isExpired = CachedAdLoader.isLoaderExpired(currentLoader);

        // An already shown or expired ad is replaced by another loader, or the show fails
        if (isShown || isExpired) {
            String reason;
            if (isShown) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogUtils2.infoAndSave(logName, logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId(), reported);
            releaseResult(currentLoader);
            // A pickLoader result equal to the stale loader is treated as no replacement, so that
            // same shown or expired loader is never retried.
            AdLoader nextLoader = pickLoader(currentLoader.isBackup(), true);
            if (nextLoader == currentLoader) {
                nextLoader = null;
            }
            if (nextLoader != null) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), reported);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The stale loader leaves the pool and the replacement enters it. The recursive
                // showAd then runs every check again on the new loader, including the
                // filledFromCache gate.
                removeLoader(currentLoader, false);
                addLoader(nextLoader);
                showAd(activity, index);
            } else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                // While the cache is showing, the failure is recorded and 506 goes straight to the
                // callback. Otherwise a 503 carrying the shown or expired reason is dispatched.
                if (getCache() != null && getCache().isShowing2() && eventCallback != null) {
                    currentLoader.recordShowFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    eventCallback.onAdFailed2(new AdError2(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1709280217671L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                currentLoader.recordShowFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                dispatchEvent(new AdError2(503, reason));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217671L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId());

        // Whether AdCacheManager has a config for this loader is passed to both selection
        // strategies below.
        boolean cacheLoad = AdCacheManager.hasConfig(currentLoader);
        if (!sortEnabled) {
            // Unsorted strategy: findNextLoader may return a better loader. If so, the current one
            // is released and swapped out, and it is cached under slotKey and reported when it was
            // not cached yet.
            selectedLoader = findNextLoader(currentLoader, cacheLoad);
            if (selectedLoader != null) {
                trace.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
                releaseResult(currentLoader);
                addLoader(selectedLoader);
                if (!currentLoader.isCached()) {
                    cacheLoader(slotKey, currentLoader);
                    getCache().reportLoad(slotKey);
                }
                LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getEcpm() + StringDecoder.decode(new byte[] {}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[] {}, new byte[]{}));
            } else {
                // With no better loader, a current loader outside its cache time is shown itself.
                // Inside cache time, the show is abandoned instead.
                if (!AdCacheManager.isWithinCacheTime(currentLoader)) {
                    LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}));
                    selectedLoader = currentLoader;
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils2.warn(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (currentLoader.isCached()) {
                        LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // It is removed from cache and its session is reported. filledFromCache is
                        // cleared, so later showAd calls fail at the first check until startLoad
                        // sees another successful load.
                        currentLoader.removeFromCache();
                    }
                    ReportSender.reportSession(currentLoader.getSessionId(), 1);
                    filledFromCache = false;
                    AdEventCallback adEventCallback = eventCallback;
                    if (adEventCallback != null) {
                        adEventCallback.onAdFailed2(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1709280217671L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            // Sorted strategy: collectLoaders must return at least two slots. Index 0 is the
            // loader to show, and index 1, the lowest loader, is used only for status logging.
            AdLoader[] selectionPair = collectLoaders(currentLoader, cacheLoad);
            selectedLoader = selectionPair[0];
            AdLoader lowestLoader = selectionPair[1];

            if (selectedLoader != null) {
                // Unlike the unsorted branch, a cached current loader is removed from cache before
                // the swap. Its session is reported only when it is still within cache time.
                if (currentLoader.isCached()) {
                    currentLoader.removeFromCache();
                }
                trace.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
                releaseResult(currentLoader);
                addLoader(selectedLoader);
                if (!currentLoader.isCached()) {
                    cacheLoader(slotKey, currentLoader);
                    getCache().reportLoad(slotKey);
                }
                if (AdCacheManager.isWithinCacheTime(currentLoader)) {
                    ReportSender.reportSession(currentLoader.getSessionId(), 1);
                }
                LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getEcpm() + StringDecoder.decode(new byte[] {}, new byte[]{}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[] {}, new byte[]{}));
            } else {
                // The no-replacement case follows the same rule as the unsorted branch: outside
                // cache time the current loader is shown, inside cache time the show fails with
                // -500.
                if (!AdCacheManager.isWithinCacheTime(currentLoader)) {
                    LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}));
                    selectedLoader = currentLoader;
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils2.warn(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (currentLoader.isCached()) {
                        LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        currentLoader.removeFromCache();
                    }
                    ReportSender.reportSession(currentLoader.getSessionId(), 1);
                    filledFromCache = false;
                    AdEventCallback adEventCallback = eventCallback;
                    if (adEventCallback != null) {
                        adEventCallback.onAdFailed2(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1709280217671L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Status is logged only when a controller exists and accepts the chosen loader's eCPM,
            // the same test applied below.
            if (controller != null && !controller.isEcpmBelowLimit(null, selectedLoader)) {
                AdLoaderHelper.logLoaderStatus(selectedLoader, currentLoader, lowestLoader);
            }
        }

        // Final gate: the selected loader is shown only when a controller exists and its eCPM is
        // not below the limit. A null controller therefore always ends in reportLoadFailure.
        if (controller != null && !controller.isEcpmBelowLimit(null, selectedLoader)) {
            // A fresh loader is built from the cache with this adapter's context, cache, resource,
            // placement and callback. It gets this object as listener before show is called.
            AdLoader readyLoader = selectedLoader.createFromCache(context, getCache(), resource, placement, eventCallback);

            readyLoader.setListener(this);
            readyLoader.show(activity, index);
        } else {
            reportLoadFailure(selectedLoader);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217671L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();

        if (loader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217671L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
            }
            return;
        }

        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[] {}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[]{}), reported);

        startLoad(loader);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217671L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }
}

/*
 * Chooses which ad loader a chain controller should show, then starts showing it or reports a
 * failure. showAd hands control to the static dispatchLoad. dispatchLoad takes a loader from
 * pollCachedLoader or, when that finds none, the first result of LoaderSelector.selectLoaders, and
 * keeps the best entry of the controller's loaders list, ranked by selectBestLoader, as a stand-by
 * replacement. A cached loader that already failed to show or has expired is swapped out;
 * otherwise collectLoaders or findNextLoader may offer a substitute before createFromCache builds
 * the loader that is started. isReady answers the same question without showing, replacing an
 * unusable loader and recursing, or deferring to the parent controller.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载控制器：从缓存或候选中选择 loader，必要时替换或上报失败，再发起展示。
 */
public class AdLoadController3 extends AbstractAdChainController {

    /**
     * logPrefix joins decoded fragments with unitId, the context name and placement; every log
     * call in this class prepends it.
     */
    public AdLoadController3(Widget adContext) {
        super(adContext);
        this.logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + unitId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adContext.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 在候选中选出 getEcpmOrZero 最大者；相同时取 getPriorityLevel 更大者，再相同时取 Il1I 更大者。
     */
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        // Wall-clock start, used only for the elapsed-time print at the end.
        long start = System.currentTimeMillis();
        AdLoader result = null;
        for (AdLoader l : loaders) {
            // The first element seeds the result; an empty list leaves it null, which dispatchLoad
            // treats as having no stand-by replacement.
            if (result == null) {
                result = l;
                continue;
            }
            // Ranks by ecpm, then priority level, then Il1I, with the higher value winning. A
            // loader replaces the current best only when it is strictly greater at the first key
            // that differs, so a full tie keeps the earlier list element. Example: ecpm 5 with
            // priority 3 beats ecpm 5 with priority 1, and ecpm 6 with priority 0 beats both.
            if (result.getEcpmOrZero() == l.getEcpmOrZero()) {
                if (result.getPriorityLevel() == l.getPriorityLevel()) {
                    if (result.Il1I() < l.Il1I()) {
                        result = l;
                    }
                } else if (result.getPriorityLevel() < l.getPriorityLevel()) {
                    result = l;
                }
            } else if (result.getEcpmOrZero() < l.getEcpmOrZero()) {
                result = l;
            }
        }
        long time = System.currentTimeMillis() - start;
        // Prints only when the elapsed milliseconds exceed a fixed threshold; every method here
        // ends with the same pattern.
        if (time > 1709280217674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载广告核心逻辑：选择 loader → 检查状态 → 必要时替换或上报失败 → 让所选 loader 开始展示。
     */
    public static void dispatchLoad(AbstractAdChainController thiz, Activity tAc, int enterType) {
        long start = System.currentTimeMillis();
        LogUtils2.info(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // polls an exist loader in the cache.
        AdLoader bestCached = thiz.pollCachedLoader(true);

        // Computed before anything changes the list, so it ranks the loaders present on entry; it
        // is the first choice of replacement when the cached loader turns out unusable.
        AdLoader bestLoaders = selectBestLoader(thiz.loaders);


        // When the loaders list is non-empty, the slot for slotKey is removed before the selector
        // fallback below runs.
        if (thiz.loaders.size () > 0) {
            thiz.getCache().removeSlot(thiz.slotKey);
        }
        if (bestCached == null) {
            // Fallback used only when pollCachedLoader returned nothing; only the first array
            // element is used, and an empty array leaves bestCached null.
            AdLoader[] selected = LoaderSelector.selectLoaders(thiz.unitId, thiz.controller, null, true, false);
            if (selected.length > 0) {
                bestCached = selected[0];
            }
            if (bestCached != null) {
                // Marks that the loader came from the selector; the failure branches further down
                // reset this flag to false.
                thiz.filledFromCache = true;
                thiz.addLoader(bestCached);
            } else {
                LogUtils2.info(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (bestCached != null) {
            // The loader is bound to this controller before its show and expiry state is
            // inspected.
            bestCached.setChainController(thiz);
            LogUtils2.info(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean noFill = bestCached.hasShowFailed();
            boolean expired = CachedAdLoader.isLoaderExpired(bestCached);

            // A loader that already failed to show, or has expired, is never shown; this branch
            // either substitutes another loader or reports error 503, and always returns before
            // createFromCache.
            if (noFill || expired) {
                // When both flags hold, the show-failed reason is used because noFill is tested
                // first.
                String reason = noFill
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.info(thiz.logName, thiz.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestCached.getPlatformAndAdId());

                // Substitute preference: the selectBestLoader result, taken out of the loaders
                // list; otherwise pickLoader, called with the cached loader's backup flag after
                // that loader is detached.
                if (bestLoaders != null) {
                    thiz.loaders.remove(bestLoaders);
                    LogUtils2.infoAndSave(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaders.getPlatformAndAdId(), thiz.reported);
                } else {
                    thiz.detachLoader(bestCached);
                    bestLoaders = thiz.pickLoader(bestCached.isBackupLoader(), true);
                    // pickLoader can hand back the very loader that just failed; treating that as
                    // no substitute sends control to the 503 path instead of showing it again.
                    if (bestLoaders == bestCached) {
                        bestLoaders = null;
                    }
                    if (bestLoaders != null) {
                        LogUtils2.infoAndSave(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaders.getPlatformAndAdId(), thiz.reported);
                    }
                }

                if (bestLoaders != null) {
                    LogUtils2.info(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoaders.getPlatformAndAdId());
                    thiz.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The failed loader is removed and the substitute added before showAd is
                    // called; for this class showAd re-enters dispatchLoad with the updated
                    // loaders.
                    thiz.removeLoader(bestCached, false);
                    thiz.addLoader(bestLoaders);
                    thiz.showAd(tAc, enterType);
                } else {
                    LogUtils2.info(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The failed loader is marked with the reason, and the listener, if set, gets
                    // code 503 carrying the same reason.
                    bestCached.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    AdEventCallback listener4Err = thiz.eventCallback;
                    if (listener4Err != null) {
                        listener4Err.onAdFailed2(new AdError2(503, reason));
                    }
                }

                long time = System.currentTimeMillis() - start;
                if (time > 1709280217673L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils2.debugChunked(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestCached.getPlatformAndAdId());
            // The value comes from AdCacheManager.hasConfig and is only forwarded to
            // collectLoaders or findNextLoader.
            boolean expiredNow = AdCacheManager.hasConfig(bestCached);

            AdLoader cachedLoader = null;
            // sortEnabled chooses collectLoaders, which returns a replacement plus a details
            // loader, over findNextLoader, which returns only a replacement.
            if (thiz.sortEnabled) {
                AdLoader[] results = thiz.collectLoaders(bestCached, expiredNow);
                // Index 0 is the replacement candidate and index 1 goes to logLoaderStatus later,
                // so the array must hold at least two entries.
                cachedLoader = results[0];
                AdLoader loaderDetails = results[1];
                if (cachedLoader != null) {
                    // A loader with the cache flag set is unmarked here; one without the flag is
                    // instead handed to cacheLoader after the swap below.
                    if (bestCached.isCacheEnabled()) {
                        bestCached.unmarkCached();
                    }
                    thiz.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    thiz.detachLoader(bestCached);
                    thiz.addLoader(cachedLoader);

                    if (!bestCached.isCacheEnabled()) {
                        thiz.cacheLoader(thiz.slotKey, bestCached);
                        thiz.getCache().removeSlot(thiz.slotKey);
                    }
                    // A session report with value 1 is sent only while the displaced loader is
                    // still within its cache time.
                    if (AdCacheManager.isWithinCacheTime(bestCached)) {
                        ReportSender.reportSession(bestCached.getAccountRecord(), 1);
                    }

                    LogUtils2.debugChunked(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpmOrZero() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestCached.getEcpmOrZero() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {

                    // No replacement found: if the cached loader is still within cache time, the
                    // show is abandoned with error -500 and the loader is either returned to the
                    // slot or unmarked; otherwise the cached loader itself goes on to be shown.
                    if (AdCacheManager.isWithinCacheTime(bestCached)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils2.warn(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ReportSender.reportSession(bestCached.getAccountRecord(), 1);
                        if (!bestCached.isCacheEnabled()) {

                            thiz.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            thiz.detachLoader(bestCached);
                            thiz.cacheLoader(thiz.slotKey, bestCached);
                            thiz.getCache().removeSlot(thiz.slotKey);
                        } else {
                            LogUtils2.debugChunked(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bestCached.unmarkCached();
                        }
                        thiz.filledFromCache = false;
                        // 通知监听器本次展示失败
                        AdEventCallback listener = thiz.eventCallback;
                        if (listener != null) {
                            listener.onAdFailed2(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long time = System.currentTimeMillis() - start;
                        if (time > 1709280217674L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    LogUtils2.debugChunked(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // From here the original cached loader continues to the ecpm check and
                    // createFromCache.
                    cachedLoader = bestCached;
                }
                // loaderDetails exists only on the sorted path, so status logging happens here,
                // under the same cache and ecpm condition that the show step uses.
                if (thiz.getCache() != null && !thiz.getCache().isEcpmBelowLimit(null, cachedLoader)) {
                    // 所选 loader 未被缓存时，将其与原 loader 及配对 loader 关联
                    AdLoaderHelper.logLoaderStatus(cachedLoader, bestCached, loaderDetails);
                }
            } else {
                // Mirrors the sorted path, except that a successful swap skips unmarkCached, the
                // session report and the status logging.
                AdLoader fallback = thiz.findNextLoader(bestCached, expiredNow);
                cachedLoader = fallback;
                if (cachedLoader != null) {
                    thiz.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    thiz.detachLoader(bestCached);
                    thiz.addLoader(cachedLoader);

                    if (!bestCached.isCacheEnabled()) {
                        thiz.cacheLoader(thiz.slotKey, bestCached);
                        thiz.getCache().removeSlot(thiz.slotKey);
                    }
                    LogUtils2.debugChunked(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpmOrZero() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestCached.getEcpmOrZero() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {

                    // Same no-replacement handling as the sorted branch, including the -500
                    // failure and early return.
                    if (AdCacheManager.isWithinCacheTime(bestCached)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtils2.warn(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ReportSender.reportSession(bestCached.getAccountRecord(), 1);
                        if (!bestCached.isCacheEnabled()) {

                            thiz.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                            thiz.detachLoader(bestCached);
                            thiz.cacheLoader(thiz.slotKey, bestCached);
                            thiz.getCache().removeSlot(thiz.slotKey);
                        } else {
                            LogUtils2.debugChunked(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            bestCached.unmarkCached();
                        }
                        thiz.filledFromCache = false;
                        // 通知监听器本次展示失败
                        AdEventCallback listener = thiz.eventCallback;
                        if (listener != null) {
                            listener.onAdFailed2(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long time = System.currentTimeMillis() - start;
                        if (time > 1709280217674L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils2.debugChunked(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedLoader = bestCached;
                }
            }


            // The loader is shown only when a cache exists and the candidate's ecpm is not below
            // its limit; createFromCache builds a fresh loader that is bound to this controller
            // and started, and any other case goes to reportLoadFailure with the candidate.
            if (thiz.getCache() != null && !thiz.getCache().isEcpmBelowLimit(null, cachedLoader)) {
                AdLoader newLoader = cachedLoader.createFromCache(thiz.context, thiz.getCache(), thiz.resource, thiz.placement, thiz.eventCallback);
                newLoader.setChainController(thiz);
                newLoader.startShow(tAc, enterType);
            } else {
                thiz.reportLoadFailure(cachedLoader);
            }

        } else {
            // Neither the cache nor the selector yielded a loader: a parent controller receives
            // the show request, and without one the failure goes to the listener.
            if (thiz.parent != null) {
                LogUtils2.info(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                thiz.parent.showAd(tAc, enterType);
            } else {
                LogUtils2.info(thiz.logName, thiz.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                thiz.filledFromCache = false;
                // Example: isSlotEnabled returning false makes cachedNowFailed true, giving code
                // 509 and the first message; otherwise the code stays 500.
                boolean cachedNowFailed = !thiz.getCache().isSlotEnabled(thiz.placement);
                int code = 500;
                if (cachedNowFailed) {
                    code = 509;
                }
                String err = cachedNowFailed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AdEventCallback listener = thiz.eventCallback;
                if (listener != null) {
                    listener.onAdFailed2(new AdError2(code, err));
                }
            }
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1709280217674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否有可展示的 loader；当前 loader 不可用时尝试按来源替换，无 loader 时询问回退控制器。
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Polls the same cached loader that dispatchLoad would start from.
        AdLoader opt = pollCachedLoader(true);
        if (opt != null) {
            // && binds tighter than ||, so the loader is ready when it lacks the cache flag, was
            // not shown and is not a backup, or when it has not failed to show and has not
            // expired. Example: a shown loader that never failed and has not expired passes
            // through the second group.
            if (!opt.isCacheEnabled() && !opt.wasShown() && !opt.isBackupLoader() || !opt.hasShowFailed() && !CachedAdLoader.isLoaderExpired(opt)) {
                long time = System.currentTimeMillis() - start;
                if (time > 1709280217673L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // pickFirst receives the unusable loader's backup flag; a non-null result replaces
            // that loader and isReady recurses to judge the controller again, otherwise the answer
            // is false.
            AdLoader fallback = pickFirst(opt.isBackupLoader());
            if (fallback != null) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getPlatformAndAdId(), this.reported);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(opt);
                addLoader(fallback);
                boolean ready = isReady();
                long time = System.currentTimeMillis() - start;
                if (time > 1709280217673L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ready;
            }
            long time = System.currentTimeMillis() - start;
            if (time > 1709280217673L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // With no cached loader, readiness is the parent's answer, or false when no parent is set,
        // matching dispatchLoad's final branch.
        AdWaterfall currentFallback = this.parent;
        if (currentFallback != null) {
            boolean fallbackReady = currentFallback.isReady();
            long time = System.currentTimeMillis() - start;
            if (time > 1709280217673L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallbackReady;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217673L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 展示广告，交由 {@link #dispatchLoad} 处理。
     */
    @Override
    public void showAd(Activity tAc, int enterType) {
        long start = System.currentTimeMillis();
        // All show logic lives in the static dispatchLoad, with this instance passed as the
        // controller, so dispatchLoad's own showAd calls on it come back here.
        dispatchLoad(this, tAc, enterType);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

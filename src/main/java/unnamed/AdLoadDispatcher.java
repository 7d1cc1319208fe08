/*
 * Builds the ad-loading structure for one ad position from its PositionConfigBean and returns its
 * entry point. loadAds first turns bid configs into loaders held by one bidding controller:
 * TimedAdStrategy in parallel mode, CachedAdChain otherwise. It then turns normal configs into a
 * forward-linked list of priority groups, whose class depends on the auto-strategy, bid and
 * parallel flags. When a bidding controller exists, the group list becomes its next strategy and
 * the controller is returned; otherwise the first group is returned. tryLoadItem, createLoader and
 * createAdLoader share the work of vetting each item, resolving its platform adapter and producing
 * a configured loader, with a placeholder only as a reported fallback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Has only static methods and no static fields, so each loadAds call builds a fresh structure and
 * shares nothing with earlier calls.
 */
public class AdLoadDispatcher {

    /**
     * Chooses the listener installed on a bidding controller. The auto strategy gives
     * WaterfallLoader. Otherwise, AdLoadTask is used when bid configs are active (loadAds passes
     * useBidConfigs in as preference), and AdLoadTask2 for plain bidding. Each call makes a new
     * instance bound to the given controller.
     */
    private static AdListener buildChain(BaseAdController settings, boolean visible, boolean preference) {
        long begin = System.currentTimeMillis();
        AdListener settings2 = visible
                ? new WaterfallLoader(settings)
                : preference ? new AdLoadTask(settings) : new AdLoadTask2(settings);
        long end = System.currentTimeMillis();
        if (end - begin > 1709280217672L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings2;
    }

    /**
     * params.positionConfig and params.session are dereferenced without checks, so both must be
     * set. The result is null when no bidding-capable loader was collected and no normal group was
     * built. For example, an empty bid list plus every normal item rejected by tryLoadItem gives
     * null.
     */
    public static AdWaterfall loadAds(LoadParams params) {
        long begin = System.currentTimeMillis();

        String requestId = params.requestId;
        boolean isParallel = params.isParallel;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        // The session supplies the position name and both listeners, and it is also handed to
        // every Widget as its settings.
        AdLoadController2 adLoaderCallback = params.session;
        String positionName = adLoaderCallback.getPositionName();
        String pageId = params.pageId;
        AdEventCallback positionAdListener = adLoaderCallback.getAdListener();
        ResourceState showStateListener = adLoaderCallback.getAdCallback();
        StringHolder callback = params.callback;
        long startTime = params.startTime;

        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean visible = positionConfig.isAutoStrategy();
        boolean preference = positionConfig.isBidStrategy();
        // True only with the bid strategy, at least one bid config, and a config not read from
        // cache. For example, bid strategy with two cached bid configs gives false, and the
        // warning branch below then logs the cache case rather than the empty-list case.
        boolean useBidConfigs = preference && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && positionConfig.isConfigFromCache() == false;
        if (LogUtils2.isEnabled()) {
            if (preference && useBidConfigs == false) {
                if (positionConfig.isConfigFromCache()) {
                    LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Collects the normal loaders accepted by tryLoadItem. Outside auto-strategy mode it is
        // later bound to the bidding controller.
        LoaderBinder binder = new LoaderBinder(positionName);

        int adPositionType = positionConfig.getAdPositionType();
        // Timeouts come from the source config of the position type. expireTime goes to every
        // created loader, while overTime goes to the controllers, the groups and each accepted
        // loader's stats.
        PositionAdConfig.PositionAdType adType = EcpmProvider.getInstance().findSourceConfig(adPositionType);
        int expireTime = adType.expireTime;
        int overTime = adType.overTime;

        // A null bid list becomes empty, so the bid loop is simply skipped.
        ArrayList<PositionConfigBean.PositionConfigItem> preferenceConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> normalConfigs = positionConfig.getAdConfig();
        // With active bid configs, the normal list is replaced by one blank item. The second loop
        // then builds exactly one group, at priority 1 and holding no loaders, which observes the
        // bidding controller.
        if (useBidConfigs) {
            normalConfigs = new ArrayList<>();
            normalConfigs.add(new PositionConfigBean.PositionConfigItem());
        }

        // The config filter exists only in debug mode. When it is null, no item is marked as
        // skipped and no toast appears.
        PositionConfigFilter filter = null;
        if (SdkCore.isDebugMode()) {
            filter = new PlatformBlockFilter();
        }

        boolean skippedByFilter = false;

        // This one Meta, carrying the callback and the start time, is shared by every Widget built
        // below, for both the controller and the groups.
        Widget.Meta meta = new Widget.Meta();
        meta.setPayload(callback);
        meta.setTimestamp(startTime);
        // At most one of these two is ever created, because each is built lazily inside its own
        // isParallel branch.
        CachedAdChain cachedChain = null;
        TimedAdStrategy chain = null;
        // Bid configs are collected into one shared bid controller
        for (PositionConfigBean.PositionConfigItem item : preferenceConfigs) {
            // A debug-filter match drops the item before any loader is built, but it still
            // triggers the toast shown after both loops.
            if (filter != null && filter.matches(item)) {
                skippedByFilter = true;
            } else {
                AdLoader adLoader = createLoader(requestId, context, item
                        , positionAdListener, showStateListener, callback, startTime, positionName, adLoaderCallback, expireTime);
                // createLoader returns null both when the platform has no adapter and when only a
                // placeholder could be made. Both cases are logged here and the item is dropped.
                if (adLoader == null) {
                    String adPlatform = item.getAdPlatform();
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                    LogUtils2.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The loader keeps the whole position config, not just its own item.
                    adLoader.setPositionConfig(positionConfig);
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
                    // The three PlatformFilter checks run in a fixed order. Each rejection sends
                    // its own status code (1 blocked, 2 filtered, 3 excluded) and skips the item
                    // without touching any controller.
                    PlatformFilter platformFilter = new PlatformFilter();
                    if (platformFilter.isBlockedPlatform(item)) {
                        ReportSender.sendStatusReport(adLoader.getStatBean(), 1);
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    if (platformFilter.isFilteredPlatform(item)) {
                        ReportSender.sendStatusReport(adLoader.getStatBean(), 2);
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    if (platformFilter.isExcludedItem(item)) {
                        ReportSender.sendStatusReport(adLoader.getStatBean(), 3);
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A bid item whose loader lacks bidding support is left out silently. Bid
                    // items never reach the normal groups either, so such an item is not loaded at
                    // all.
                    if (adLoader.supportsBidding()) {
                        // The controller's config uses priority 0, whereas normal groups use the
                        // item priority, or 1 in grouped mode.
                        Widget config = new Widget();
                        config.setSettings(adLoaderCallback);
                        config.setPriority(0);
                        config.setTitle(positionName);
                        config.setPath(pageId);
                        config.setBadge(positionAdListener);
                        config.setContext(context);
                        config.setListener(showStateListener);
                        config.setName(positionConfig.getStgId());
                        config.setVersion(adPositionType);
                        config.setLabel(requestId);
                        config.setIndex(positionConfig.getFillAdTargetNum());
                        config.setMeta(meta);
                        config.setVisible(visible);
                        config.setOffset(autoStrategyType);
                        config.setSummary(autoStrategyId);
                        config.setEnabled(preference);
                        // In parallel mode, a loader that cannot run in parallel is switched to
                        // non-parallel, reported with event 508, and then dropped instead of being
                        // added.
                        if (isParallel) {
                            if (!adLoader.supportsParallel()) {
                                adLoader.setParallelLoad(false);
                                ReportSender.reportEvent(adLoader.getStatBean(), 508,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                                continue;
                            }
                            // Created with the first accepted bid loader and reused for the rest.
                            // Its timeout is set to overTime before its listener is chosen and
                            // installed.
                            if (chain == null) {
                                chain = new TimedAdStrategy(config);
                                chain.setTimestamp(overTime);
                                chain.setConfig(buildChain(chain, visible, useBidConfigs));
                            }
                            chain.addLoader(adLoader);
                            // Each loader's stats record the controller's timeout as an int, which
                            // equals the overTime the controller was given.
                            adLoader.getStatBean().setOverTime((int) chain.getTimestamp());
                        } else {
                            if (cachedChain == null) {
                                cachedChain = new CachedAdChain(config);
                                cachedChain.setTimestamp(overTime);
                                cachedChain.setConfig(buildChain(cachedChain, visible, useBidConfigs));
                            }
                            cachedChain.addLoader(adLoader);
                            adLoader.getStatBean().setOverTime((int) cachedChain.getTimestamp());
                        }
                    }
                }
            }
        }

        // Normal configs are grouped by priority into a linked list of groups
        int lastPriority = -1;
        AdWaterfall head = null;
        AdWaterfall tail = null;
        // Groups open only when an item's priority differs from the previous surviving item. For
        // example, priorities 1, 1, 2, 1 give three groups: [1,1] then [2] then [1]. Equal
        // priorities that are not adjacent are never merged.
        for (PositionConfigBean.PositionConfigItem item : normalConfigs) {
            // Grouped mode means the auto strategy or active bid configs. In that mode items are
            // not loaded here, and every item maps to priority 1, so exactly one group results;
            // its class receives positionConfig in its constructor.
            boolean grouped = visible || useBidConfigs;
            AdLoader loader;
            if (!grouped) {
                // A rejected item is skipped before any group work, so it neither opens a group
                // nor changes lastPriority. A list whose items are all rejected therefore yields
                // no groups.
                LoadResult result = tryLoadItem(params, item, adType, filter);
                // The flag is ORed across items, so a single debug-filter hit anywhere is enough
                // to show the toast.
                skippedByFilter |= result.skipped;
                loader = result.loader;
                if (loader == null) {
                    continue;
                }
                // Only accepted loaders from non-grouped mode reach the binder, and they reach it
                // in config order.
                binder.appendLoader(loader);
            } else {
                loader = null;
            }
            int priorityS = item.getPriorityS();
            if (grouped) {
                priorityS = 1;
            }
            AdWaterfall group;
            // lastPriority starts at -1, so the first surviving item always opens a group.
            if (lastPriority != priorityS) {
                Widget config = new Widget();
                config.setSettings(adLoaderCallback);
                config.setPriority(priorityS);
                config.setTitle(positionName);
                config.setPath(pageId);
                config.setBadge(positionAdListener);
                config.setContext(context);
                config.setListener(showStateListener);
                config.setName(positionConfig.getStgId());
                config.setLabel(requestId);
                config.setMeta(meta);
                config.setVersion(adPositionType);
                config.setIndex(positionConfig.getFillAdTargetNum());
                config.setMeta(meta);
                config.setVisible(visible);
                config.setOffset(autoStrategyType);
                config.setSummary(autoStrategyId);
                config.setEnabled(preference);
                // Group class by mode. Auto strategy gives CachedAdWrapper when parallel, else
                // ChainAdLoader. Active bid configs give PositionAdHandler or FallbackAdLoader.
                // Otherwise the choice is AdLoadStrategy or AdLoadController3.
                if (visible) {
                    if (isParallel) {
                        group = new CachedAdWrapper(config, positionConfig);
                    } else {
                        group = new ChainAdLoader(config, positionConfig);
                    }
                } else if (useBidConfigs) {
                    if (isParallel) {
                        group = new PositionAdHandler(config, positionConfig);
                    } else {
                        group = new FallbackAdLoader(config, positionConfig);
                    }
                } else if (isParallel) {
                    group = new AdLoadStrategy(config);
                } else {
                    group = new AdLoadController3(config);
                }
                // Every new group observes the bidding controller of the current mode, if one was
                // built during the bid loop.
                BaseAdController bidController;
                if (isParallel) {
                    bidController = chain;
                } else {
                    bidController = cachedChain;
                }
                if (bidController != null) {
                    group.addObserver(bidController);
                }
                group.setTimestamp(overTime);
                // Groups are linked forward: the previous tail receives the new group through
                // setParent, so head reaches every group in config order.
                if (head == null) {
                    head = group;
                } else {
                    tail.setParent(group);
                }
                lastPriority = priorityS;
            } else {
                // Same priority as the previous surviving item, so the current tail group is
                // reused.
                group = tail;
            }
            // Groups receive loaders only in non-grouped mode. In grouped mode the group stays
            // empty here.
            if (!grouped && loader != null) {
                group.addLoader(loader);
            }
            tail = group;
        }

        // One short toast after both loops reports that at least one item was skipped by the debug
        // filter.
        if (skippedByFilter) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BaseAdController baseAdController;
        if (isParallel) {
            baseAdController = chain;
        } else {
            baseAdController = cachedChain;
        }
        // Outside auto-strategy mode the binder is bound even when no bidding controller exists,
        // in which case null is passed.
        if (!visible) {
            binder.bindChain(baseAdController, positionName);
        }

        // With a bidding controller, the group list, if any, is chained after it and the
        // controller becomes the entry point. Otherwise the first group is returned directly,
        // possibly null.
        if (baseAdController != null) {
            if (head != null) {
                baseAdController.setNextStrategy(head);
            }
            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseAdController;
        } else {
            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return head;
        }
    }

    /**
     * Returns a configured loader, or null in two cases: no adapter is registered for the item's
     * platform (event 501), or createAdLoader fell back to a placeholder (event 502). It therefore
     * never hands a placeholder to its callers.
     */
    private static AdLoader createLoader(String requestId, Context context, PositionConfigBean.PositionConfigItem item
            , AdEventCallback positionAdListener, ResourceState showStateListener, StringHolder callback
            , long startTime, String positionName, AdLoadController2 adLoaderCallback, int expireTime) {
        long begin = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();

        // The adapter lookup is keyed by the item's platform string.
        AdLoaderBase adLoaderAdapter = AdManager2.requireInstance().findAdapter(adPlatform);
        if (adLoaderAdapter == null) {
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            // This placeholder is built only so the 501 report has a stat bean to carry. It is
            // discarded right after the report.
            NamedAdSlot slot = new NamedAdSlot(adPlatform);
            AdLoader placeholderLoader = new PlaceholderAdLoader(context, slot, item, positionAdListener, showStateListener, positionName);

            ReportSender.reportEvent(placeholderLoader.getStatBean(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A loader is always returned here, because createAdLoader falls back to a placeholder
        // instead of returning null.
        AdLoader loader = createAdLoader(context, adLoaderAdapter, item, positionAdListener, showStateListener, positionName);
        loader.setCallback(callback);
        loader.setStartTime(startTime);
        // Ties the loader to the session and the request id. expireTime comes from the position
        // type's source config.
        loader.bindSession(adLoaderCallback, requestId);
        loader.setRequestId(requestId);
        loader.setExpireTime(expireTime);

        // The request id is written into the stats before the placeholder check, so the 502 report
        // below carries it.
        loader.getStatBean().setRequestId(requestId);
        // A placeholder means neither factory recognised the adapter. The loader is reported and
        // dropped instead of being used.
        if (loader instanceof PlaceholderAdLoader) {
            ReportSender.reportEvent(loader.getStatBean(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
    }

    /**
     * Never returns null. result.loader is set only when every check passes, result.skipped only
     * on a debug-filter match, and result.message explains the other rejections. The filter and
     * price checks run before any loader is created, so they cost no adapter lookup or event
     * report.
     */
    public static LoadResult tryLoadItem(LoadParams loadParams
            , PositionConfigBean.PositionConfigItem item, PositionAdConfig.PositionAdType adType, @Nullable PositionConfigFilter filter) {
        long begin = System.currentTimeMillis();

        LoadResult result = new LoadResult();
        String requestId = loadParams.requestId;
        PositionConfigBean positionConfig = loadParams.positionConfig;
        // The local named preference holds isParallel here, not the bid-strategy flag.
        boolean preference = loadParams.isParallel;
        Context context = loadParams.context;
        AdLoadController2 adLoaderCallback = loadParams.session;
        String positionName = adLoaderCallback.getPositionName();
        String positionTag = positionName;
        AdEventCallback positionAdListener = adLoaderCallback.getAdListener();
        ResourceState callback = adLoaderCallback.getAdCallback();
        StringHolder stringHolder = loadParams.callback;
        long startTime = loadParams.startTime;

        int expireTime = adType.expireTime;
        int overTime = adType.overTime;
        // A debug-filter match returns with skipped set and no loader, before the price or
        // platform checks.
        if (filter != null && filter.matches(item)) {
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Double thirdEcpm = item.getThirdEcpm();
        // Applies only when the session is clicked and both prices are known. If the session price
        // is at least the item's third-party eCPM, the item is rejected. For example, a session
        // price of 12.0 against 10.0 rejects it, while 15.0 lets it continue.
        if (adLoaderCallback.isClicked() && adLoaderCallback.getPrice() != null && thirdEcpm != null) {
            if (adLoaderCallback.getPrice() >= thirdEcpm) {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderCallback.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});

                long end = System.currentTimeMillis();
                if (end - begin > 1709280217672L) {
                    System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        // The position tag passed on is the session's position name.
        AdLoader loader = createLoader(requestId, context, item, positionAdListener, callback, stringHolder, startTime, positionTag, adLoaderCallback, expireTime);
        if (loader == null) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            LogUtils2.error(null, result.message);

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        loader.setPositionConfig(positionConfig);

        // In parallel mode, a loader without parallel support is set to non-parallel, reported as
        // event 508 and rejected, as in the bid loop.
        if (preference && loader.supportsParallel() == false) {
            loader.setParallelLoad(false);
            ReportSender.reportEvent(loader.getStatBean(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            LogUtils2.error(null, result.message);

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
        // The same three platform checks as the bid loop, in the same order and with the same
        // status codes 1, 2 and 3. Each also sets result.message.
        PlatformFilter platformFilter = new PlatformFilter();
        boolean blockedPlatform = platformFilter.isBlockedPlatform(item);
        if (blockedPlatform) {
            ReportSender.sendStatusReport(loader.getStatBean(), 1);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        boolean filteredPlatform = platformFilter.isFilteredPlatform(item);
        if (filteredPlatform) {
            ReportSender.sendStatusReport(loader.getStatBean(), 2);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        boolean excludedItem = platformFilter.isExcludedItem(item);
        if (excludedItem) {
            ReportSender.sendStatusReport(loader.getStatBean(), 3);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Show-count control is off by default and is turned on only when the item qualifies
        // below.
        loader.setShowCountControlled(false);
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Without a record key, no show-count limit is applied and the item goes straight to
        // acceptance.
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // An ecpmLimit of Integer.MAX_VALUE disables the limit. A null third-party eCPM also
            // bypasses it.
            if (ecpmLimit != Integer.MAX_VALUE) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    // Only items priced at or above the limit are counted. For example, a limit of
                    // 50, an eCPM of 60, maxShowCount 3 and a cached count of 3 reject the item
                    // with status 4. A cached count of 2 accepts it with show-count control on.
                    if (thirdEcpm >= ecpmLimit) {
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);

                        int cachedCount = CountTracker.getInstance().getCachedCount(recordShowCountKey);
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCount);

                        // The flag is set before the count comparison. In the rejecting branch the
                        // loader is discarded anyway, so only accepted loaders carry it.
                        loader.setShowCountControlled(true);
                        if (cachedCount >= maxShowCount) {
                            ReportSender.sendStatusReport(loader.getStatBean(), 4);
                            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

                            long end = System.currentTimeMillis();
                            if (end - begin > 1709280217672L) {
                                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The accepted loader's stats record the position type's overTime, matching what the bid
        // loop records from its controller.
        loader.getStatBean().setOverTime(overTime);
        result.loader = loader;

        long end = System.currentTimeMillis();
        if (end - begin > 1709280217672L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries PrimaryLoaderFactory first, then AdLoaderManager, and builds a PlaceholderAdLoader
     * only if both return null. The result is therefore never null, and createLoader detects the
     * fallback with instanceof.
     */
    public static AdLoader createAdLoader(Context context, AdLoaderBase adLoaderAdapter, PositionConfigBean.PositionConfigItem item, AdEventListener positionAdListener, ResourceState showStateListener, String positionName) {
        long begin = System.currentTimeMillis();
        AdLoader factoryAdLoader2 = PrimaryLoaderFactory.createAdLoader(context, adLoaderAdapter, item, positionAdListener, showStateListener, positionName);
        if (factoryAdLoader2 != null) {
            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return factoryAdLoader2;
        }

        AdLoader loader = AdLoaderManager.createAdLoader(context, adLoaderAdapter, item, positionAdListener, showStateListener, positionName);
        if (loader != null) {
            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        PlaceholderAdLoader placeholderAdLoader = new PlaceholderAdLoader(context, adLoaderAdapter, item, positionAdListener, showStateListener, positionName);
        long end = System.currentTimeMillis();
        if (end - begin > 1709280217672L) {
            System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeholderAdLoader;
    }

    /**
     * Per-item platform checks used by both the bid loop and tryLoadItem, with a fresh instance
     * per item. The constructor is private, so only the enclosing class creates instances.
     */
    public final static class PlatformFilter {
        /**
         * Compares the item's platform with a fixed string and logs on a match. The platform must
         * be non-null, because equals is called on it.
         */
        public boolean isFilteredPlatform(PositionConfigBean.PositionConfigItem item) {
            long begin = System.currentTimeMillis();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - begin > 1709280217672L) {
                    System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public boolean isExcludedItem(PositionConfigBean.PositionConfigItem item) {
            long begin = System.currentTimeMillis();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs, then compares the item's platform with a fixed string. A null platform would throw
         * here, since equals is called on the getter's result directly.
         */
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem item) {
            long begin = System.currentTimeMillis();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long end = System.currentTimeMillis();
                if (end - begin > 1709280217672L) {
                    System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long end = System.currentTimeMillis();
            if (end - begin > 1709280217672L) {
                System.out.println(end - begin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        private PlatformFilter() {
        }
    }

    /**
     * Mutable input filled in by the caller before loadAds. isParallel selects the parallel or
     * sequential controller and group classes. callback and startTime are copied into every loader
     * and into the shared Meta, and pageId goes into every Widget's path.
     */
    public final static class LoadParams {
        public String requestId;
        public boolean isParallel;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadController2 session;
        public String pageId;
        public StringHolder callback;
        public long startTime;
    }

    /**
     * Outcome of tryLoadItem. loader is non-null only when the item was accepted, skipped is true
     * only for a debug-filter match, and message is set for the other rejections.
     */
    public final static class LoadResult {
        public boolean skipped;
        public String message;
        public AdLoader loader;
    }
}

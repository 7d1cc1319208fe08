package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class BaseAdController extends AdStrategy implements Observer {

    private double lastLoadTime = -1;
    private static final int MAX_LOAD_COUNT = 25;
    private boolean isLoading = false;
    private AdLoader currentLoader;
    public boolean allowFallback;
    public boolean fallbackEnabled;
    public boolean delayedShowPending;

    public AdLoader currentLoader2;
    public boolean isPaused;

    private void performLoad() {
        long start = System.currentTimeMillis();
        // 已标记时：从缓存中移除该广告位后返回
        if (delayedShowPending) {
            Logger3.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getCache() != null) {
                getCache().remove(slotKey);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 未暂停且 hasNoCycle() 为 false 时不加载
        if (!isPaused && !hasNoCycle()) {
            Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger3.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader cachedLoader = findHighestPriority();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            Logger3.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger3.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice());
        }
        boolean shouldUseBestLoader = false;
        if (!fallbackEnabled) {
            Logger3.debug(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastLoadTime >= 0 && bestLoader != null) {
                double bestPrice = bestLoader.getPrice();
                if (bestPrice >= lastLoadTime) {
                    shouldUseBestLoader = true;
                    Logger3.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLoadTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            if (!shouldUseBestLoader) {
                Logger3.debug(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
            shouldReplaceCache = (hasCache && !allowFallback) && (currentLoader2.getPriority() > cachedLoader.getPrice());
            if (shouldReplaceCache) {
                Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            } else if (!hasCache) {
                Logger3.debug(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 有缓存且当前广告优先级高于缓存价格
        if (shouldReplaceCache) {
            Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            filledFromCache = true;
            AdStrategy loaderStrategy = currentLoader2.getStrategy();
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
                Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                if (fallbackEnabled && allowFallback) {
                    Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                    if (bestLoader.isBidding() && bestLoader.isPriced()) {
                        isLoading = true;
                    }
                    addLoader(bestLoader);
                } else {
                    Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader2.getPrice(), reported);
                    if (bestLoader.getPrice() >= currentLoader2.getPrice()) {
                        Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                        if (bestLoader.isBidding() && bestLoader.isPriced()) {
                            isLoading = true;
                        }
                        addLoader(bestLoader);
                    } else {
                        Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                        filledFromCache = true;
                        AdLoader cur = currentLoader2;
                        if (cur != null) {
                            AdStrategy loaderStrategy = cur.getStrategy();
                            if (loaderStrategy != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                loaderStrategy.removeLoader(currentLoader2, false);
                            }
                        }
                        addLoader(currentLoader2);
                    }
                }
            } else {
                Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                if (allowFallback) {
                    startLoad();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709280217649L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, reported);
                    filledFromCache = true;
                    AdLoader cur = currentLoader2;
                    if (cur != null) {
                        AdStrategy loaderStrategy = cur.getStrategy();
                        if (loaderStrategy != null) {
                            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loaderStrategy.removeLoader(currentLoader2, false);
                        }
                    }
                    addLoader(currentLoader2);
                }
            }
        } else {
            Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217649L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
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
}

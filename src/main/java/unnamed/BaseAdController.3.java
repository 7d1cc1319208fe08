package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class BaseAdController extends AdWaterfall implements Observer {

    private static final int MAX_LOAD_COUNT = 25;

    public boolean isPaused;
    private boolean isLoading;
    public boolean isLoading2;
    public boolean delayedShowPending;
    private boolean forceNoLoader;
    public boolean fallbackEnabled;
    public boolean enableClustering;
    public AdWaterfall next;

    public AdLoader currentLoader2;
    private AdLoader pendingLoader;
    private AdLoader waitingLoader;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    //显示广告
    private void tryShowAd() {
        long start = System.currentTimeMillis();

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

        if (!isPaused && !isLoading2 && !isWaterfallFinished()) {
            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdLoader currentLoader = forceNoLoader ? null : findHighestPriority();
        if (currentLoader == null) {
            LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm());
        }

        AdLoader secondHighest = null;
        boolean canDirectShow = false;

        if (!enableClustering) {
            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            if (currentLoader != null && next != null) {
                AdReporter reporter = next.getReporter();
                AdLoader highest = reporter.firstLoader;
                secondHighest = reporter.secondLoader;
                double currentEcpm = currentLoader.getPrice();
                if (highest != null) {
                    double highestEcpm = highest.getPrice();
                    LogUtils2.info(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + highest.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpm);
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

        if (currentLoader != null) {
            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
            boolean showFallback = !this.loadController.isExpired();
            boolean showBidding = this.loadController.isExpired();
            Double minEcpm = this.loadController.getBidLimitEcpm();

            if (showBidding) {
                if (minEcpm != null && currentLoader.getEcpm() < minEcpm) {
                    LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.loadController.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                    // below the bid floor: every ready bidding or cached loader in the chain is beaten
                    AdLoader node = currentLoader;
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
                            + this.loadController.getBidLimitEcpm(), this.reported);
                    showFallback = true;
                }
            }

            if (showFallback) {
                if (!canDirectShow && (!enableClustering || !fallbackEnabled)) {
                    LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.currentLoader2.getEcpm(), this.reported);
                    if (currentLoader.getEcpm() >= this.currentLoader2.getEcpm()) {
                        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                        AdLoader node = findNextLoader(currentLoader);
                        AdLoader candidate = this.currentLoader2;
                        currentLoader.setNextLoader(node == null || !(node.getEcpm() > this.currentLoader2.getEcpm())
                                ? candidate : node);
                        if (currentLoader.isReady() && currentLoader.isBidding()) {
                            isLoading = true;
                        }
                        addLoader(currentLoader);
                    } else {
                        LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
                        filledFromCache = true;
                        if (this.loadController.isExpired() && this.loadController.getBidLimitEcpm() != null
                                && currentLoader.getPrice() >= this.loadController.getBidLimitEcpm()) {
                            LogUtils2.infoAndSave(TAG, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.loadController.getBidLimitEcpm(), this.reported);
                            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(currentLoader, false);
                            currentLoader.setNextLoader(null);
                            if (currentLoader.isBidding()) {
                                if (!currentLoader.finished) {
                                    this.delayedShowPending = true;
                                    this.pendingLoader = currentLoader;
                                    AdLoader loader = currentLoader;
                                    mainHandler.postDelayed(() -> startLoader2(loader), bidWaitMillis);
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

        finishLoading2();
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
                        mainHandler.postDelayed(() -> startCurrentLoader(), bidWaitMillis);
                        ((BiddingAdLoader) this.waitingLoader).reportLoadResult();
                        this.waitingLoader.timer.setStartTime(SystemClock.uptimeMillis());
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709280217649L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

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
        LoadController controller = this.loadController;
        if (controller != null) {
            controller.reportLoad(this.slotKey);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class BaseAdController extends AdWaterfall implements Observer {
    // 主线程Handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean isLoading;
    private boolean forceNoLoader;

    private AdListener adConfig;

    public boolean isPaused;
    public boolean delayedShowPending;
    public boolean fallbackEnabled;

    private AdLoader currentLoader;

    public AbstractAdChainController adSource;
    public AdWaterfall chainHead;

    public AdLoader findBestLoader() {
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
        long startTime = System.currentTimeMillis();

        ThreadUtils2.runOnMainThread(this::performLoad, false);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onRequest() {
        long startTime = System.currentTimeMillis();

        pendingResults.clear();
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
                        + loader.getAdProvider().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + type + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                loader.startLoad();
                getCache().onLoadStarted(placement);
                loader = loader.getNextLoader();
            }

            mainHandler.postDelayed(adConfig.createTimeoutTask(), timestamp);
            new AdLoadController2.AdControllerProxy(cache).flushListeners();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void setConfig(AdListener config) {
        long startTime = System.currentTimeMillis();

        adConfig = config;
        done = config instanceof WaterfallLoader || config instanceof AdLoadTask;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setNextStrategy(AdWaterfall next) {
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
                if (delayedShowPending && pollLoader() != null) {
                    LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getCache().notifyReady(placement);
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
                getCache().notifyReady(placement);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217649L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    public void loadAd(AdLoader loader) {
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
}

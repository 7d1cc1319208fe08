package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class BaseAdController extends AdWaterfall implements Observer {
    private static final int MAX_LOAD_COUNT = 25;
    public static final int statusReady = 1;
    public static final int statusNone = -1;
    private AdLoader pendingLoader;
    private boolean isLoading;
    private AdLoader currentLoader;
    public boolean allowFallback;
    public AbstractAdChainController adSource;
    public boolean fallbackEnabled;
    public AdWaterfall chainHead;
    public boolean isLoading2;
    public boolean delayedShowPending;
    public AdLoader currentLoader2;
    private boolean stopped;
    private AdListener adConfig;
    public boolean isPaused;
    private boolean finished = false;

    /**
     * 主线程 handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loadResultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long currentTimeMillis = System.currentTimeMillis();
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

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double lastLoadTime = -1;
    public boolean isFailed = false;


    public BaseAdController(Widget widget) {
        super(widget);
    }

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
        if (i == 0 && LogUtils2.isEnabled()) {
            LogUtils2.debugWithThrowable(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217648L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollLoader = pollLoader();
        if (pollLoader != null) {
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
        AdLoadController2 adLoadController2 = this.cache;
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

    private void notifyAdLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        AdEventListener adEventListener = this.eventListener;
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217649L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

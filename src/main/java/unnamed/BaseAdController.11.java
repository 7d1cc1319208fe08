package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Ad controller that walks a chain of {@link AdLoader}s and reacts to ad slot events it observes.
 */
@SuppressWarnings("deprecation")
public abstract class BaseAdController extends AdWaterfall implements Observer {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public boolean fallbackEnabled;
    public boolean isPaused;

    public AdWaterfall chainHead;


    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderReady(AdLoader loader) {
        final long start = System.currentTimeMillis();
        LogUtils2.infoAndSave(logName, String.format(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                logPrefix, loader.getPriority(), loader.sourceName, loader.getAdSourceId(), loader.getStrategy().getName()), reported);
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
        final long start = System.currentTimeMillis();
        AdLoader cur = headLoader;
        int limit = 25;
        // Check at most 25 loaders of the chain
        while (cur != null && limit > 0) {
            Boolean isPlacedAndSuccess = loaderStates.get(cur);
            boolean success = cur.isReady() && Boolean.TRUE.equals(isPlacedAndSuccess);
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

    public abstract void replaceLoader(AdLoader old, AdLoader loader);

}

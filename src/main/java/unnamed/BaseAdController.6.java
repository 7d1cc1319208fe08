package unnamed;

import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

// Drives the ad loader chain: starting and scheduling loaders, picking the next or
// highest-priority loader, and tracking which loaders are ready, finished or failed.
public abstract class BaseAdController extends AdWaterfall implements Observer {
    private static final int MAX_LOADER_COUNT = 25;

    public AdWaterfall chainHead;

    private AdLoader currentLoader;

    public boolean isLoading2;
    private boolean finished = false;


    public boolean fallbackEnabled;
    public boolean isPaused;
    public AbstractAdChainController adSource;

    private void reportLoaded() {
        long T = System.currentTimeMillis();
        if (cache != null) {
            AdLoader loader = pollLoader();
            if (loader != null) {
                cache.append(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getConfig().getPositionId());
                cache.append(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getTagName());
                cache.append(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getUnitId());
                cache.append(StringDecoder.decode(new byte[]{},new byte[]{}) + cache.size());
                cache.append(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.isFallbackAvailable());
            }
        }

        if (listener != null) {
            final AdLoader loader = pollLoader();
            final String suffix = loader != null ? loader.isFallbackAvailable() : "";
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + suffix + StringDecoder.decode(new byte[]{},new byte[]{})
                    , reported);
            listener.onAdLoaded();
        }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }



    private void applyTiming(final AdSlot2 loader) {
        long T = System.currentTimeMillis();
        reportPrice(loader.price);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void startCurrentLoader() {
        long T = System.currentTimeMillis();
        isLoading2 = true;
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reported);
        onLoaderReady2(currentLoader);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    private void startLoader2(AdLoader loader) {
        long T = System.currentTimeMillis();
        isLoading2 = true;
        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reported);
        onLoaderReady2(loader);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // Drops this placement from the cache once it is paused or showable and the chain needs preparing again
    private void refreshState() {
        long T = System.currentTimeMillis();
        LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));

        boolean isDestroyed = isPaused || canShow();

        final boolean needPrepare1 = !(this.chainHead != null);

        final boolean needPrepare2 = (fallbackEnabled && this.adSource == null) || (this.adSource != null && (this.adSource.hasNoCycle() || this.adSource.reportEnabled));
        final boolean needPrepare = needPrepare1 || needPrepare2;

            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + isDestroyed + StringDecoder.decode(new byte[]{},new byte[]{}) + needPrepare);
            if (isDestroyed && needPrepare) {
                this.getCache().remove(this.placement);
                LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public static Map getLoaderStates(BaseAdController controller) {
        long T = System.currentTimeMillis();
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return controller.loaderStates;
    }



    private void scheduleLoader(AdLoader loader) {
        long T = System.currentTimeMillis();
        final Message message = Message.obtain(loadResultHandler, 1,
                loader);
        loadResultHandler.sendMessageDelayed(message, timestamp);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    // Returns the first priced loader that beats the best succeeded one, else that best succeeded loader
    private AdLoader findNextLoader(AdLoader excludeLoader) {
        long T = System.currentTimeMillis();
        if (headLoader == null) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        AdLoader current = headLoader;
        AdLoader newBest = null;
        while (current != null) {
            if (current != excludeLoader) {
                if (current.isLoaded() && current.hasPrice()) {
                    if (newBest == null && current.price != null) {
                        break;
                    }
                    if (current.price != null && current.price > newBest.price) {
                        break;
                    }
                }
                if (current.loaded && current.succeeded) {
                    if (newBest == null && current.price != null) {
                        newBest = current;
                    } else if (current.price != null && current.price > newBest.price) {
                        newBest = current;
                    }
                }
            }
            current = current.getNext();
        }
        if (current == null) {
            current = newBest;
        }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return current;
    }


    private boolean allExhausted() {
        long T = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (current.isLoaded() && current.hasPrice() && current.isExpired()) {
                long DeltaT = System.currentTimeMillis() - T;
                if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
                return false;
            }
            if (!current.loaded || current.succeeded) {
                long DeltaT = System.currentTimeMillis() - T;
                if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
                return false;
            }
            current = current.getNext();
        }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return true;
    }

    private AdLoader findHighestPriority() {
        long T = System.currentTimeMillis();
        if (headLoader == null) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        AdLoader ans = null;
        AdLoader current = headLoader;
        while (current != null) {
            if (this.isLoaderReady(current) && current.price != null && (ans == null || current.price > ans.price)) {
                ans = current;
            }
            current = current.getNext();
        }
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217649L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return ans;
    }

    private void setLoaderReady(AdLoader loader) {
        long T = System.currentTimeMillis();
        loader.setActive(true);
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void finishLoading2() {
        long T = System.currentTimeMillis();
        if (finished) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        if (headLoader == null) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        final AdLoader loader = this.getCurrentLoader();
        if (loader == null) {
            long DeltaT = System.currentTimeMillis() - T;
            if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        AdLoader current = headLoader;
        while (current != null) {
            if (current != loader && current.isLoaded()) {
                if (current.hasPrice()) {
                    current.cancelWith(loader);
                } else if (current.loaded && current.succeeded) {
                    current.cancelWith(loader);
                }
            }
            current = current.getNext();
        }
        this.clearLoaders(false);
        this.addLoader(loader);
        LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        finished = true;
        long DeltaT = System.currentTimeMillis() - T;
        if(DeltaT>1709280217648L + 1L) System.out.println(DeltaT + StringDecoder.decode(new byte[]{},new byte[]{}));
        return;
    }
}

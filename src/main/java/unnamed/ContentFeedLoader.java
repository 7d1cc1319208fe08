/*
 * Wraps a NativeCPUManager to fetch content items for one channel and hand them to a
 * ContentCallback. The constructor reads the channel, source id and request settings from a
 * CpuRequestBuilder and installs an AdListener2 whose callbacks cancel pending handler work and
 * then either report an error or wrap each IBasicCPUData in a BaiduContentItem. requestLoad asks
 * the manager for the next page and posts a delayed retry on the main-thread Handler, which a
 * later response clears. The listener reaches the loader's private loading, pendingCount,
 * mainHandler and channelId through the static accessors at the bottom.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 内容流加载器，负责构建请求和管理加载状态
 */
public final class ContentFeedLoader {
    
    /**
     * Stays null when the constructor returns early because the builder is null or the source id
     * is empty; requestLoad checks for that.
     */
    private NativeCPUManager cpuManager;
    /**
     * Main-looper Handler that carries the delayed retry; both the load and error callbacks remove
     * all of its pending work.
     */
    private Handler mainHandler;
    /**
     * True while the constructor sets up the manager and false once it finishes; onAdLoaded sends
     * its tracking event and clears the flag only if it is still true.
     */
    private boolean loading;
    /**
     * Page number passed to loadAd. requestLoad pre-increments it, so from 0 the first request
     * asks for page 1; onAdError decrements it back to 0, so the next request asks for page 1
     * again.
     */
    private int pendingCount = 0;
    /**
     * Holds the builder's getMaxItems() value, which is also given to setRequestTimeoutMillis;
     * requestLoad waits this many milliseconds plus 1000 before it retries.
     */
    private int contentListener;
    /**
     * Channel passed to every loadAd call and reported to the listener, as a string, together with
     * the loaded items.
     */
    private int channelId;

    public ContentFeedLoader(Context context, CpuRequestBuilder builder, final ContentCallback listener) {
        // With a null builder nothing is set up: cpuManager and mainHandler stay null, and the
        // channel id logged here is still 0.
        if (builder == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})+channelId);
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        channelId = builder.getChannelId();
        String sourceId = builder.getSourceId();
        contentListener = builder.getMaxItems();

        // A null or empty source id is reported to the listener, if there is one, and logged,
        // leaving cpuManager null.
        if (TextUtils.isEmpty(sourceId)) {

            if (listener != null) {
                listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.printError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        loading = true;
        
        // onLpCustomEventCallBack and onExitLp only run the elapsed-time check.
        AdListener2 adListener = new AdListener2() {
            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long startTime = System.currentTimeMillis();

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                // The elapsed time is printed only when it exceeds the fixed threshold; most
                // methods below end with the same check.
                if (executionTime > 1709280223292L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
            // On failure, every pending handler callback is removed first, which cancels the retry
            // from requestLoad; then the code and message are logged and the listener is told.
            @Override
            public void onAdError(String message, int code) {
                long startTime = System.currentTimeMillis();
                // 移除所有回调
                getHandler(ContentFeedLoader.this).removeCallbacksAndMessages(null);
                
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})+getChannelId(ContentFeedLoader.this));
                LogUtil.printError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                
                if (listener != null) {
                    // A message containing the marker string is replaced by a fixed text; a null
                    // or empty message skips the check and is passed on unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        listener.onLoadedContentError(message);
                    }
                }

                // Stepping pendingCount back makes the next requestLoad ask for the page that
                // failed.
                decrementPendingCount(ContentFeedLoader.this);

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1709280223292L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                long startTime = System.currentTimeMillis();

                // A response has arrived, so the pending retry is cancelled.
                getHandler(ContentFeedLoader.this).removeCallbacksAndMessages(null);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})+getChannelId(ContentFeedLoader.this));
                
                // A null or empty page is reported as an error; pendingCount is not decremented,
                // so the next request moves on to the following page.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1709280223292L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                
                // Each SDK item is wrapped in SDK order and carries the builder's content config.
                List<ContentItem2> contentItems = new ArrayList<>();
                for (IBasicCPUData item : list) {
                    BaiduContentItem contentItem = new BaiduContentItem(item);
                    contentItem.setContentConfig(builder.getContentConfig());
                    contentItems.add(contentItem);
                }
                
                if (isLoading(ContentFeedLoader.this)) {
                    EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(builder.getContentConfig()).send();
                    setLoading(ContentFeedLoader.this,false);
                }
                
                if (listener != null) {
                    listener.onLoadedContent(String.valueOf(getChannelId(ContentFeedLoader.this)), contentItems);
                }

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1709280223292L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1709280223292L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        
        // The manager is built only after the listener exists: the layout mode goes to
        // setPageSize, getMaxItems to the request timeout, and buildRequest supplies the request
        // parameters.
        cpuManager = new NativeCPUManager(context, sourceId, adListener);
        cpuManager.setPageSize(builder.getLayoutMode());
        cpuManager.setRequestTimeoutMillis(builder.getMaxItems());
        cpuManager.setRequestParameter(builder.buildRequest());
        
        loading = false;
    }

    /**
     * 请求加载
     */
    public void requestLoad() {
        long startTime = System.currentTimeMillis();

        // Without a manager the call only logs the channel id and returns.
        if (cpuManager == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})+channelId);

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709280223292L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The pre-increment requests the next page. A retry is then scheduled after
        // contentListener plus 1000 ms, for example 3000 becomes 4000, unless a callback clears
        // the handler first.
        cpuManager.loadAd(++pendingCount, channelId, true);
        
        // 设置超时处理
        mainHandler.postDelayed(()->retryLoad(), contentListener+1000);
        

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280223292L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The decrement followed by a pre-increment leaves pendingCount unchanged, so the same page is
     * requested again. It runs only from the Handler post in requestLoad, which comes after that
     * method's null check on cpuManager, and it schedules no further retry.
     */
    private void retryLoad() {
        long startTime = System.currentTimeMillis();

        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})+channelId);
        pendingCount--;
        cpuManager.loadAd(++pendingCount, channelId, true);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280223292L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors give the anonymous listener access to the loader's private state through
     * ContentFeedLoader.this; setLoading returns the value it stored.
     */
    public static boolean setLoading(ContentFeedLoader instance, boolean loading) {
        long startTime = System.currentTimeMillis();

        instance.loading = loading;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280223292L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loading;
    }

    public static Handler getHandler(ContentFeedLoader instance) {
        long startTime = System.currentTimeMillis();

        Handler handler=instance.mainHandler;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280223292L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }

    public static boolean isLoading(ContentFeedLoader instance) {
        long startTime = System.currentTimeMillis();

        boolean loading =  instance.loading;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280223292L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loading;
    }



    public static int decrementPendingCount(ContentFeedLoader instance) {
        long startTime = System.currentTimeMillis();

        // Post-decrement returns the count from before the change; a count of 3 returns 3 and
        // leaves 2.
        int temp= instance.pendingCount--;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280223292L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    public static int getChannelId(ContentFeedLoader instance) {
        long startTime = System.currentTimeMillis();

        int channelId=instance.channelId;

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280223292L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return channelId;
    }
}

/*
 * Turns an ad cache monitor on or off from configuration events on the default EventBus. register
 * must run before such events are posted, and unregister stops their delivery. In between, each
 * StateHolderWrapper event is handled on the main thread and either creates, initialises and
 * starts one monitor, or stops, releases and drops it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {

    /**
     * Non-null only while monitoring is on; both branches of the event handler share it, so
     * repeated enable events reuse the running monitor.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregister() {

        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280217762L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void register() {

        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280217762L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(StateHolderWrapper adConfig) {

        long startTime = System.currentTimeMillis();
        PositionAdConfig config = adConfig.getHolder();

        if (config != null) {
            PositionAdConfig.AdReqFreqConfig adReqFreqConfig = config.adReqFreqConfig;

            if (adReqFreqConfig != null) {
                // status 1 turns the cache monitor on, anything else turns it off
                if (adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    // The null check keeps a second status-1 event from starting a second monitor.
                    if (cacheMonitor == null) {
                        cacheMonitor = new AdCacheMonitor();
                        cacheMonitor.init();
                        cacheMonitor.startMonitor();
                    }
                } else {
                    AdCacheMonitor monitor = cacheMonitor;
                    if (monitor != null) {
                        monitor.stopMonitor();
                        cacheMonitor.release();
                    }

                    // Cleared even when nothing was running, so the next status of 1 builds and
                    // starts a fresh monitor.
                    cacheMonitor = null;
                    LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280217762L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

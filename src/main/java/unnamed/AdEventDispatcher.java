/*
 * Fans ad configuration, error records and events out to a fixed list of listeners built in the
 * constructor: a FrequencyCapper followed by a DailyLimitFilter. getInstance lazily creates one
 * shared dispatcher with double-checked locking. The constructor is public, so a separately built
 * dispatcher gets its own listener list. dispatchStatistics routes settings to each listener by
 * its concrete type. queryFirstResult asks listeners in list order and stops at the first positive
 * status.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 广告事件分发器，负责将广告事件分发到各个监听者。
 */
public class AdEventDispatcher {
    private ArrayList<AdLogger> listeners = new ArrayList<>();

    /**
     * volatile, so a thread passing the unsynchronized first null check sees a fully constructed
     * dispatcher.
     */
    private static volatile AdEventDispatcher instance;

    public static AdEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdEventDispatcher.class) {
                if (instance == null) {
                    instance = new AdEventDispatcher();
                }
            }
        }
        return instance;
    }

    public AdEventDispatcher() {
        // Order matters: queryFirstResult asks the capper before the daily filter, so a positive
        // status from the capper hides the filter's.
        listeners.add(new FrequencyCapper());
        listeners.add(new DailyLimitFilter());
    }

    /**
     * 将展示次数配置分发给各监听者
     */
    public void dispatchStatistics(int maxShowTimes, int showWindow, int perDayMaxShowTimes, List<String> adPosList) {
        for (AdLogger listener : listeners) {
            // A listener of any other type would receive no configuration here.
            if (listener instanceof FrequencyCapper) {
                ((FrequencyCapper) listener).configure(maxShowTimes, showWindow);
            } else if (listener instanceof DailyLimitFilter) {
                ((DailyLimitFilter) listener).configure(perDayMaxShowTimes, adPosList);
            }
        }
    }

    /**
     * 分发错误记录
     */
    public void dispatchRecord(String tag, String adPos, String message) {
        for (AdLogger listener : listeners) {
            listener.logError(tag, adPos, message);
        }
    }

    /**
     * 输出日志
     */
    public void writeLog(String tag, String content) {
        // The decoded prefix is joined in front of the tag before logging.
        LogUtils2.info(StringDecoder.decode(new byte[0], new byte[0]) + tag, content);
    }

    /**
     * 依次询问各监听者，返回第一个大于 0 的状态码，都没有则返回 0
     */
    public int queryFirstResult(String adPos, String platform, String position, boolean isAdSourceEnable, boolean isAdPositionValid) {
        for (AdLogger listener : listeners) {

            int status = listener.reportStatus(adPos, platform, position, isAdSourceEnable, isAdPositionValid);
            // Zero and negative statuses both count as no result; for example, statuses -1 then 3
            // give 3, and -1 then 0 give 0.
            if (status > 0) {
                return status;
            }
        }
        return 0;
    }


    /**
     * 分发事件
     */
    public void dispatchEvent(String adPos, String platform, String position, int type, String e) {
        for (AdLogger listener : listeners) {
            listener.logEvent(adPos, platform, position, type, e);
        }
    }

}

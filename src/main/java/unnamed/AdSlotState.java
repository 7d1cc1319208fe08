/*
 * Mutable holder for one ad slot: its ad source, position config item and index, the active loader
 * and the request metric.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotState {
    /**
     * Starts false, and because it is atomic, threads can flip it without a lock.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public PlaceLookup.PlaceInfo adSource;
    public PositionConfigBean.PositionConfigItem positionItem;
    public int positionIndex;
    public AdLoader loader;
    public Report.Metric request;
}

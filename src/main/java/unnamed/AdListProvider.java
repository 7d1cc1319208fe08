/*
 * Declares a provider of ad slot states that fetches its list asynchronously through a callback,
 * holds a position config plus extra string pairs, and offers filtering, de-duplication and
 * comparator-based sorting of slot lists.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListProvider {
    List<AdSlotState> filterAds(List<AdSlotState> adSlotStateList);

    List<AdSlotState> getAds();

    void setPositionConfig(PositionConfigBean positionConfigBean);

    void putExtra(String key, String value);

    void requestAds(ResultCallback8<List<AdSlotState>> callback);

    List<AdSlotState> removeDuplicates(List<AdSlotState> adSlotStateList);

    List<AdSlotState> sortAds(List<AdSlotState> adSlotStateList, Comparator<AdSlotState> comparator);
}

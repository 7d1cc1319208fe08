/*
 * Contract for an ad channel that reports each loader's load result, checks whether a loader is
 * valid and carries an integer weight.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannel {
    String getChannelName();

    void onLoaded(AdLoader loader, boolean engineRet);

    void setWeight(int weight);

    int getWeight();

    boolean isLoaderValid(AdLoader loader);
}

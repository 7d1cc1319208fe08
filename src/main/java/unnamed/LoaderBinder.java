/*
 * Numbers loaders in the order they are appended, with one counter per position. A chain bound
 * later continues from the current count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 给一个广告位的加载器按加入的先后编号（{@link AdLoader#getRank()}，瀑布流里的名次）；
 * 竞价链的加载器排在瀑布流之后。
 */
public class LoaderBinder {
    private final String positionName;
    private int count;

    public LoaderBinder(String positionName) {
        this.positionName = positionName;
    }

    public void appendLoader(AdLoader loader) {
        // The post-increment gives the first loader 0, the next 1, and so on.
        loader.setPosition(count++);
    }

    /**
     * The positionName argument is only the log tag; the field and the final count form the logged
     * message.
     */
    public void bindChain(BaseAdController chain, String positionName) {
        if (chain == null) {
            return;
        }
        for (AdLoader loader : chain.loaders) {
            appendLoader(loader);
        }
        LogUtils2.debugChunked(positionName, this.positionName + " " + count);
    }
}

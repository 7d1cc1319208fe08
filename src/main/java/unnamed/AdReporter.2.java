package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdReporter {
    /**
     * 主加载器，可能为空
     */
    public AdLoader primaryLoader;
    /**
     * 补充加载器，可能为空
     */
    public AdLoader fallbackLoader;
}

/*
 * Declares what a manager of AdLoader instances must offer: setting a unit id and a list of
 * AdSlotState entries, starting, refreshing and destroying loading, marking loaders as loaded or
 * showing, comparing two loaders, and reporting events and load errors.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载器管理接口
 */
public interface AdLoaderManager2 {
    void setUnitId(String unitId);
    
    void destroy();
    
    void onLoadError(AdLoader loader, int code);
    
    String getPlatformName(AdLoader loader);
    
    void reportEvent(String eventName, String adUnitId, String platformName);
    
    boolean isLoading();
    
    void startLoad();
    
    void clearCache();
    
    void setLoaderList(List<AdSlotState> loaders);
    
    void refresh();
    
    boolean isValid(AdLoader loader);
    
    void setAdLoaded(AdLoader loader, boolean loaded);
    
    boolean isBetterThan(AdLoader loader, AdLoader other);
    
    void setShowing(AdLoader loader, boolean showing);
}

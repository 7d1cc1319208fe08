package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A cached ad as the cache reports it: the loader (or the loaded ad's info), the event type, the ad position type,
 * and its value (the ecpm) by which cached ads are ordered.
 */
public class CacheEvent {
    public final AdLoader loader;
    public final AdLoaderBase info;
    public final int type;
    public final int positionType;
    public final double value;

    public CacheEvent(AdLoader loader) {
        this.loader = loader;
        this.info = null;
        this.type = 0;
        this.positionType = 0;
        // A null loader gets the value 0, so it ranks as having no ecpm.
        this.value = loader == null ? 0 : loader.getEcpm();
    }

    public CacheEvent(AdLoaderBase info, int type, int positionType) {
        this.loader = null;
        this.info = info;
        this.type = type;
        this.positionType = positionType;
        // Entries built from the ad info always have the value 0 and no loader; only loader
        // entries carry an ecpm.
        this.value = 0;
    }
}

/*
 * Acts as a loader that never fetches an ad: loadAd only logs the load id, source tag and
 * platform, then calls finishLoad at once, and getSourceType reports AdSourceType.ERROR on every
 * call. The constructor records the config's platform name and the slot's platform. It also keeps
 * a config that is never null, which getSourceConfig hands back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    /**
     * Platform name read from the loader config, or an empty string when no config was passed.
     */
    public String sourceTag;
    /**
     * Platform taken from the slot config at construction.
     */
    public String platformName;
    /**
     * Never null: holds the passed config or, without one, the TimingChecker fallback.
     */
    public AdLoaderBase sourceConfig;

    /**
     * slotConfig must not be null, since getAdPlatform is called on it without a check. config may
     * be null, and the superclass receives it unchanged even though sourceConfig gets a fallback.
     */
    public PlatformAdLoader(Context context, AdLoaderBase config, PositionConfigBean.PositionConfigItem slotConfig, AdEventListener listener, ResourceState state, String activityTag) {
        super(context, config, slotConfig, listener, state, activityTag);
        this.sourceTag = config != null ? config.getPlatformName() : "";
        this.platformName = slotConfig.getAdPlatform();
        // The fallback is what lets getSourceConfig return a non-null value for a loader built
        // without a config.
        this.sourceConfig = config == null ? new TimingChecker() : config;
    }

    /**
     * Returns ERROR on every call, whatever the config or load state.
     */
    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.ERROR;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709280217689L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceType;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadId);
        logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Ends the load right after logging, with no request made, so no ad is produced.
        finishLoad();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709280217689L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Nothing happens when an activity starts.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709280217689L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the config kept by the constructor, which is the TimingChecker fallback when none
     * was passed.
     */
    @Override
    public AdLoaderBase getSourceConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBase config = this.sourceConfig;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709280217689L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }
}

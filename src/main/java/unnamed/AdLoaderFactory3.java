/*
 * Creates an ad loader for one ad position, or returns null. It first checks the parent's platform
 * name against a constant from StringDecoder, and only on a match picks a concrete class from the
 * config's ad type. Every candidate class receives the same six arguments unchanged, so callers
 * must handle null both for another platform and for an unknown type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, AdLoaderBase parent, PositionConfigBean.PositionConfigItem config, AdEventListener listener, ResourceState state, String bidAdm) {
        // A null parent gives an empty name, so the equals call cannot throw. A null config gives
        // -1, which matches no case and so yields null.
        String platform = parent != null ? parent.getPlatformName() : "";
        int adType = config != null ? config.getAdType() : -1;

        // Each class built in createForAdType is assignable to RewardVideoBidAd, and the result is
        // returned as the wider AdLoader type.
        RewardVideoBidAd loader = null;
        if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            loader = createForAdType(context, parent, config, listener, state, bidAdm, adType);
        }
        return loader;
    }

    private static RewardVideoBidAd createForAdType(Context context, AdLoaderBase parent, PositionConfigBean.PositionConfigItem config, AdEventListener listener, ResourceState state, String bidAdm, int adType) {
        // Eleven codes map to ten classes, because 11 and 7 both build GdtNativeAd. Any other
        // code, including -1, falls through to the null return.
        switch (adType){
            case 9:
                return new InterstitialAd(context, parent, config, listener, state, bidAdm);
            case 22:
                return new SplashAdSource(context, parent, config, listener, state, bidAdm);
            case 3:
                return new AdViewHolder2(context, parent, config, listener, state, bidAdm);
            case 6:
                return new RewardVideoAdapter(context, parent, config, listener, state, bidAdm);
            case 8:
                return new SplashAdLoader2(context, parent, config, listener, state, bidAdm);
            case 12:
                return new GdtInterstitialAd(context, parent, config, listener, state, bidAdm);
            case 11:
                return new GdtNativeAd(context, parent, config, listener, state, bidAdm);
            case 10:
                return new TencentBannerAd(context, parent, config, listener, state, bidAdm);
            case 23:
                return new GdtInterstitialAd2(context, parent, config, listener, state, bidAdm);
            case 13:
                return new RewardVideoSource(context, parent, config, listener, state, bidAdm);
            case 7:
                return new GdtNativeAd(context, parent, config, listener, state, bidAdm);
        }

        return null;
    }
}

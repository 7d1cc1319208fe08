/*
 * Builds the ad loader for one ad position. The platform name from adConfig4 picks the platform
 * branch, and the position's ad type then picks one of nine loader classes. Each loader gets the
 * same six arguments unchanged. Any platform or ad type that does not match yields null, so
 * callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {
    /**
     * Returns null rather than throwing when no loader fits; nothing is validated beyond the two
     * null checks below.
     */
    public static AdLoader createAdLoader(final Context context, final AdLoaderBase adConfig4, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdEventListener adListener, final ResourceState adContainer, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        // A null adConfig4 gives an empty platform name instead of a NullPointerException.
        final String s2 = (adConfig4 != null) ? adConfig4.getPlatformName() : "";
        int n;
        // Without a position item the type is -1, which no case matches, so the result is null.
        if (positionConfigItem != null) {
            n = positionConfigItem.getAdType();
        } else {
            n = -1;
        }
        AdLoader baseAdSource;
        switch (s2.hashCode()) {
            // The hash case only narrows the search; the equals check confirms the exact name,
            // because different strings can share a hash.
            case 1202078029:
                if (s2.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Pick the loader implementation by the position's ad type
                    switch (n) {
                        case 1:
                            baseAdSource = new KsRewardVideoProvider(context, adConfig4, positionConfigItem, adListener, adContainer, s);
                            break;
                        case 2:
                            baseAdSource = new KsFullScreenVideoAdAdapter(context, adConfig4, positionConfigItem, adListener, adContainer, s);
                            break;
                        case 3:
                            baseAdSource = new NativeAdLoader2(context, adConfig4, positionConfigItem, adListener, adContainer, s);
                            break;
                        case 4:
                            baseAdSource = new KsFeedAdLoader(context, adConfig4, positionConfigItem, adListener, adContainer, s);
                            break;
                        case 5:
                            baseAdSource = new DrawAdPresenter(context, adConfig4, positionConfigItem, adListener, adContainer, s);
                            break;
                        // For example, a matching platform with ad type 7 returns a
                        // SplashAdWrapper.
                        case 7:
                            baseAdSource = new SplashAdWrapper(context, adConfig4, positionConfigItem, adListener, adContainer, s);
                            break;
                        case 9:
                            baseAdSource = new InterstitialAdWrapper(context, adConfig4, positionConfigItem, adListener, adContainer, s);
                            break;
                        case 10:
                            baseAdSource = new KsFullScreenVideoAdWrapper(context, adConfig4, positionConfigItem, adListener, adContainer, s);
                            break;
                        case 11:
                            baseAdSource = new InteractionAdLoader(context, adConfig4, positionConfigItem, adListener, adContainer, s);
                            break;
                        // Types 6 and 8, like any other unlisted value, have no loader here.
                        default:
                            baseAdSource = null;
                            break;
                    }
                    break;
                }
            // Reached both for unknown hashes and by fall-through when the hash matched but the
            // equals check failed.
            default:
                baseAdSource = null;
                break;
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1709280218217L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdSource;
    }
}

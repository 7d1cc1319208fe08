/*
 * Picks and builds an AdLoader from the platform name held by the ad config and the ad type held
 * by the position item. Every constructor receives all six arguments unchanged. A null config or a
 * null item falls back to an empty name or a type of -1 instead of throwing. Only one platform
 * string leads to the type switch, and any other name or unlisted type returns null, so callers
 * must handle a null loader. The time taken is measured and printed only when it passes a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderBuilder {
  public static AdLoader createLoader(Context context, AdLoaderBase adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, ResourceState resourceState, String tag) {
        // Start time for the elapsed-time check just before the return.
        long g = System.currentTimeMillis();

        String platformName;

        // A null config gives an empty platform name, so the method itself never dereferences a
        // null adConfig.
        if (adConfig != null) {
            platformName = adConfig.getPlatformName();
        } else {
            platformName = "";
        }

        int adType;

        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        } else {
            // -1 matches no case in the switch, so a missing position item reaches the default
            // branch and yields null.
            adType = -1;
        }

        AdLoader adLoader;

        // Only one platform is served here; any other platform yields no loader
        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                // Types 2 through 15 each map to one loader class, and the class names do not
                // track the numbers: for example, 5 builds BaiduFeedAd4, 12 builds BaiduFeedAd and
                // 13 builds BaiduFeedAd2. Type 1, negatives and anything above 15 give null.
                switch (adType) {
                    case 2:
                        adLoader = new Type2AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 3:
                        adLoader = new Type3AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 4:
                        adLoader = new Type4AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 5:
                        adLoader = new BaiduFeedAd4(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 6:
                        adLoader = new Type6AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 7:
                        adLoader = new Type7AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 8:
                        adLoader = new Type8AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 9:
                        adLoader = new Type9AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 10:
                        adLoader = new Type10AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 11:
                        adLoader = new Type11AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 12:
                        adLoader = new BaiduFeedAd(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 13:
                        adLoader = new BaiduFeedAd2(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 14:
                        adLoader = new Type14AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    case 15:
                        adLoader = new Type15AdLoader(context, adConfig, positionConfigItem, listener, resourceState, tag);
                        break;
                    default:
                        adLoader = null;
                        break;
                }

        } else {
                adLoader = null;
        }

        // Milliseconds spent choosing and constructing the loader.
        long g2 = System.currentTimeMillis() - g;

        // Prints only when the elapsed time is greater than this fixed constant, and otherwise
        // returns silently.
        if (g2 > 1709280217971L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }
}

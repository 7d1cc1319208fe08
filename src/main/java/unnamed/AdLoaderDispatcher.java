/*
 * Picks and builds the ad loader for one ad position from two inputs: the ad source's platform
 * name and the position config item's numeric ad type. createAdLoader reads both values with null
 * fallbacks and logs them under a tag built from positionKey. If the platform gate fails, it
 * returns null before building anything. Otherwise a switch maps the ad type to one concrete
 * loader class, each given the same six arguments, and the chosen class name or a warning is
 * logged. A null return means no loader exists for that platform and type, so callers must handle
 * it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderDispatcher implements AdLoaderFactory2 {

    @Override
    public AdLoader createAdLoader(Context context, AdLoaderBase adSource, PositionConfigBean.PositionConfigItem item, AdEventListener adEventListener, ResourceState state, String positionKey) {
        long varInputString = System.currentTimeMillis();
        // An empty string rather than null keeps the equalsIgnoreCase call below from throwing
        // when adSource is null.
        String platformName = "";
        if (adSource != null) {
            platformName = adSource.getPlatformName();
        }
        // -1 marks a missing item; it matches no switch case, so it ends in the warning path and a
        // null result.
        int adType = -1;
        if (item != null) {
            adType = item.getAdType();
        }
        // The tag wraps positionKey in constant text so every log line from one call carries the
        // position; a null positionKey is rendered as the text null.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // A source from any other platform stops here with an error log and a null return, before
        // any loader object is created.
        if (!platformName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long varOutputString = System.currentTimeMillis();
            if (varOutputString - varInputString > 1709280218279L) {
                System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loaderBase = null;
        // The name and type are read again with the same null fallbacks as above, so they normally
        // equal platformName and adType.
        String platform = adSource != null ? adSource.getPlatformName() : "";
        int loaderType = item != null ? item.getAdType() : -1;
        // This comparison is case-sensitive, unlike the gate above; when it does not match,
        // loaderBase stays null and the warning branch runs.
        if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Each listed code maps to exactly one loader class; unlisted codes such as 3, 9
                // to 11, 13, 14, 18, 19, 24 or the -1 fallback hit default and leave loaderBase
                // null.
                switch (loaderType) {
                    case 1:
                        // Every branch forwards the six arguments unchanged, so adding a type
                        // means adding a case with the same constructor shape.
                        loaderBase = new CsjSplashLoader(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 2:
                        loaderBase = new ExpressInterstitialAd(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 4:
                        loaderBase = new NativeAdLoader3(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 5:
                        loaderBase = new BannerAdLoader(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 6:
                        loaderBase = new RewardVideoAdLoader(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 7:
                        loaderBase = new NativeAdLoader(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 8:
                        loaderBase = new InterstitialAdLoader(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 12:
                        loaderBase = new TtFullScreenVideoAd(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 15:
                        loaderBase = new NativeBannerAd(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 16:
                        loaderBase = new TtFeedAdSource(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 17:
                        loaderBase = new FullScreenVideoAdAdapter(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 20:
                        loaderBase = new FullScreenVideoAdAdapter2(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 21:
                        loaderBase = new BannerExpressAd(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 22:
                        loaderBase = new ToutiaoNativeExpressAd(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 23:
                        loaderBase = new DrawFeedAdLoader(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 25:
                        loaderBase = new ExpressFeedAd(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 26:
                        loaderBase = new FullScreenVideoAd2(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    case 27:
                        loaderBase = new SplashClickAdLoader(context, adSource, item, adEventListener, state, positionKey);
                        break;
                    default:
                        break;
                }
        }
        // A null loader is only logged at warn level with the ad type; it is still returned to the
        // caller as null.
        if (loaderBase != null) {
            LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderBase.getClass().getSimpleName());
        } else {
            LogUtils2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long varOutputString = System.currentTimeMillis();
        if (varOutputString - varInputString > 1709280218279L) {
            System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderBase;
    }

}

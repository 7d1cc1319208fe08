/*
 * Builds a loading strategy on the shared ad-chain controller that accepts only available loaders
 * and caches loaders once they report ready. It always says it is not ready, never fills from a
 * loader and shows nothing. The constructor sets a log prefix that the loader logging uses. Every
 * method measures the time between two clock reads and prints that figure only when it exceeds a
 * fixed limit.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadStrategy extends AbstractAdChainController {
    public AdLoadStrategy(Widget widget) {
        super(widget);
        String strDecode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The switches are tested in a fixed priority order and the first one that is on picks the
        // tag.
        String strDecode2;
        if (AdSwitchConfig.isPrimarySwitchOn()) {
            strDecode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isSecondarySwitchOn()) {
            strDecode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isTertiarySwitchOn()) {
            strDecode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isOverrideSwitchOn()) {
            // Only the override branch also replaces the leading part of the prefix.
            strDecode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            strDecode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // With no switch on, the tag adds nothing to the prefix.
            strDecode2 = "";
        }
        // The prefix joins unitId, the widget name and adSourceId with the chosen tag, so log
        // lines from this strategy can be told apart by unit, widget and source.
        this.logPrefix = strDecode + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + widget.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + strDecode2 + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        // Both branches return false, so this strategy reports not ready whatever the timing check
        // shows.
        if (jCurrentTimeMillis2 <= 1709280217674L) {
            return false;
        }
        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        // Apart from the timing print, showing an ad does nothing here.
        if (jCurrentTimeMillis2 > 1709280217674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        // Both paths return false, so the loader is never used to fill.
        if (jCurrentTimeMillis2 <= 1709280217674L) {
            return false;
        }
        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Unavailable loaders are logged with the prefix and dropped; only available ones reach
        // the parent's appendLoader.
        if (!adLoader.isAvailable()) {
            LogUtils2.info(this.logName, this.logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709280217674L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendLoader(adLoader);
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1709280217674L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady3(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reported);
        // With no observable attached, the ready loader is only cached under slotKey.
        if (this.observable == null) {
            cacheLoader(this.slotKey, adLoader);
        } else {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With an observable, the loader is removed with the false flag, then cached and added
            // back, so it ends up both cached and in the loader set.
            removeLoader(adLoader, false);
            cacheLoader(this.slotKey, adLoader);
            addLoader(adLoader);
        }
        // The parent runs after the caching, so it already finds the loader stored under slotKey.
        super.onLoaderReady3(adLoader);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709280217674L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

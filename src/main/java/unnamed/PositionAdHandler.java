/*
 * Handles one ad position by accepting only available loaders and caching each loader that reports
 * ready under slotKey. The constructor builds a log prefix once from the position id, the widget's
 * name and the placement. canLoadAds always returns true, while isReady and tryFill always return
 * false, and showAd does nothing beyond timing itself. appendLoader filters loaders before the
 * base class sees them, and onLoaderReady3 caches the ready loader before handing it to the base
 * class. Every method uses the same elapsed-time print as the wrapper.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAdHandler extends BaseAdLoader {

    public PositionAdHandler(Widget widget, PositionConfigBean positionConfig) {

        super(widget, positionConfig);
        // positionId and placement are read from the base class after super(...) has run, and the
        // finished prefix starts every log line this handler writes.
        logPrefix = new StringBuilder()
                .append(StringDecoder.decode(new byte[0], new byte[0])).append(positionId)
                .append(StringDecoder.decode(new byte[0], new byte[0])).append(widget.getName())
                .append(StringDecoder.decode(new byte[0], new byte[0])).append(placement)
                .append(StringDecoder.decode(new byte[0], new byte[0]))
                .toString();
    }

    /**
     * Always true, so the position never refuses a load request at this level.
     */
    @Override
    public boolean canLoadAds() {

        long startTime = System.currentTimeMillis();
        boolean result;
        result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Always false, whatever loaders have been appended or cached.
     */
    @Override
    public boolean isReady() {

        long startTime = System.currentTimeMillis();
        boolean result;
        result = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Nothing is shown for any activity or showIndex; only the timing code runs.
     */
    @Override
    public void showAd(Activity activity, int showIndex) {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Always false, so no loader is ever accepted through this path.
     */
    @Override
    public boolean tryFill(AdLoader adLoader) {

        long startTime = System.currentTimeMillis();
        boolean result;
        result = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {

        long startTime = System.currentTimeMillis();
        // Loaders that are not available are only logged, not appended
        if (!adLoader.isAvailable()) {
            LogUtils2.info(logName, new StringBuilder()
                    .append(logPrefix).append(adLoader)
                    .append(StringDecoder.decode(new byte[0], new byte[0])).toString());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Only loaders that passed the availability check reach the base class.
        super.appendLoader(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onLoaderReady3(AdLoader adLoader) {

        long startTime = System.currentTimeMillis();
        // The log line is also saved, with the current reported value passed along.
        LogUtils2.infoAndSave(logName, new StringBuilder()
                .append(logPrefix).append(StringDecoder.decode(new byte[0], new byte[0])).toString(), reported);
        // With no current loader, the ready loader is just cached under slotKey.
        if (currentLoader == null) {
            cacheLoader(slotKey, adLoader);
        } else {
            // When a loader is already current, the event is recorded in trace. The ready loader
            // is then removed (passing false), cached, and passed to addLoader, in that order.
            trace.append(StringDecoder.decode(new byte[0], new byte[0]));
            removeLoader(adLoader, false);
            cacheLoader(slotKey, adLoader);
            addLoader(adLoader);
        }
        // The base handler runs in both branches, after the loader has been cached.
        super.onLoaderReady3(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}

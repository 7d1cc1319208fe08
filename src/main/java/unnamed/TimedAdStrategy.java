/*
 * Filters which loaders a BaseAdController passes on, judged by their eCPM and the AdSwitchConfig
 * switches. releaseResult and cacheLoader hand a loader to the superclass unless it is ready
 * (loaded or cached) and isEcpmQualified accepts it. In that case only a warning is logged and the
 * superclass never sees it. replaceLoader drops an accepted current loader with detachLoader,
 * while a rejected one is detached, cached and re-added. isReady and tryFill return false on every
 * call and showAd does nothing, so this controller never shows or fills an ad itself.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdStrategy extends BaseAdController {

    /**
     * Builds logPrefix from decoded text, unitId, the widget name, level and a suffix. The suffix
     * is chosen by the first switch that is on, checked in the order primary, secondary, tertiary,
     * quaternary. Only the quaternary case also replaces the prefix, and with no switch on the
     * suffix is empty.
     */
    public TimedAdStrategy(Widget widget) {
        super(widget);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix;
        if (AdSwitchConfig.isPrimarySwitch()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isSecondarySwitch()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isTertiarySwitch()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdSwitchConfig.isQuaternarySwitch()) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            suffix = "";
        }

        this.logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + widget.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * True when the loader's eCPM is under the active threshold. The secondary switch is tested
     * first, so it wins if the quaternary one is also on. Under it, equality passes: with
     * threshold 2.0, eCPM 2.0 gives true and 2.5 false. Under the quaternary switch, a null
     * threshold gives false and equality fails: with threshold 2.0, eCPM 2.0 gives false and 1.9
     * true. With neither switch on, nothing qualifies.
     */
    private boolean isEcpmQualified(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        double ecpm = loader.getEcpm();
        LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        if (AdSwitchConfig.isSecondarySwitch()) {
            double threshold;
            // With no configured threshold the bound is 0, so only an eCPM of 0 or less qualifies.
            if (AdSwitchConfig.getThreshold() != null) {
                threshold = AdSwitchConfig.getThreshold();
            } else {
                threshold = 0;
            }
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            boolean result = ecpm <= threshold;
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1709280217670L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (AdSwitchConfig.isQuaternarySwitch()) {
            Double threshold = AdSwitchConfig.getEcpmThreshold();
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            boolean result = threshold != null && ecpm < threshold;
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1709280217670L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1709280217670L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Ready means non-null and either loaded or cached. Callers test this first with &&, so
     * isEcpmQualified is never reached with a null loader.
     */
    private boolean isLoaderReady2(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = loader != null && (loader.isLoaded() || loader.isCached());
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709280217670L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Always false, so this controller never reports an ad as ready.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = false;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709280217670L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Ignores the activity and testDid and shows nothing.
     */
    @Override
    public void showAd(Activity activity, int testDid) {
        long currentTimeMillis = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709280217670L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A ready loader whose eCPM qualifies is only logged as a warning with its source, status and
     * eCPM. Any other loader, including null, goes to super.releaseResult.
     */
    @Override
    public void releaseResult(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isLoaderReady2(loader) && isEcpmQualified(loader)) {
            LogUtils2.warn(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1709280217670L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            super.releaseResult(loader);
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1709280217670L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * When current is null nothing is done.
     */
    @Override
    public void replaceLoader(AdLoader current, AdLoader candidate) {
        long currentTimeMillis = System.currentTimeMillis();
        if (current != null) {
            double currentEcpm = current.getEcpm();
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A qualifying loader is detached and not kept. Its trace entry depends on which
            // switch made it qualify.
            if (isEcpmQualified(current)) {
                if (AdSwitchConfig.isSecondarySwitch()) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdSwitchConfig.isQuaternarySwitch()) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.isLoading + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                detachLoader(current);
            } else {
                // A non-qualifying loader is detached and then put back. The cacheLoader call is
                // this class's override. With the same eCPM and switches its gate is false again,
                // so the loader reaches super.cacheLoader before addLoader re-adds it.
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(current);
                cacheLoader(slotKey, current);
                addLoader(current);
            }
        }

        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709280217670L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Always false; no loader is accepted as a fill.
     */
    @Override
    public boolean tryFill(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = false;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1709280217670L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Uses the same gate as releaseResult: a ready, qualifying loader is only logged and never
     * cached under slotKey. Anything else, including null, is passed to super.cacheLoader.
     */
    @Override
    public void cacheLoader(String slotKey, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isLoaderReady2(adLoader) && isEcpmQualified(adLoader)) {
            LogUtils2.warn(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1709280217670L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            super.cacheLoader(slotKey, adLoader);
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1709280217670L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}

/*
 * Adapts a BaseAdController to the AdListener callbacks by reading and writing the controller's
 * fields directly. The runnable from createTimeoutTask runs loadAd, which pauses the controller
 * and records whether a loader can fill the slot. loadAd and onFailed branch the same way: with a
 * chainHead they call postCleanup, and without one they call scheduleReload. onLoad and isLoaded
 * both end in onFailed under their own conditions.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask2 implements AdListener {
    /**
     * Shared controller state; every callback mutates its fields rather than keeping state in this
     * class.
     */
    private final BaseAdController adController;

    public AdLoadTask2(BaseAdController adController) {
        this.adController = adController;
    }

    /**
     * Only reached through the runnable from createTimeoutTask; isPaused is set before either
     * branch runs.
     */
    private void loadAd(){
        long t = System.currentTimeMillis();
        adController.isPaused = true;
        LogUtils2.infoAndSave(adController.logName, adController.logPrefix +StringDecoder.decode(new byte[]{},new byte[]{}) + adController.slotKey, adController.reported);
        // With a chain, filledFromCache means findBestLoader found a loader; without one, it takes
        // the hasAvailableLoader answer and schedules a reload instead of cleanup.
        if (adController.chainHead != null) {
            AdLoader adLoader = adController.findBestLoader();
            adController.filledFromCache = adLoader != null;
            adController.postCleanup();
        } else {
            adController.filledFromCache = adController.hasAvailableLoader();
            adController.scheduleReload();
        }
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217682L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Notifies the chain head, or enables both fallback flags when there is no chain. It then
     * returns false and runs onFailed when canShow() is true, and returns true otherwise.
     */
    @Override
    public boolean isLoaded() {
        long t = System.currentTimeMillis();
        AdWaterfall head = adController.chainHead;
        if (head != null) {
            head.onRequest();
        } else {
            adController.allowFallback = true;
            adController.fallbackEnabled = true;
        }
        if (adController.canShow()) {
            onFailed();
            long c = System.currentTimeMillis() - t;
            if (c > 1709280217682L) {
                System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        } else {
            long c = System.currentTimeMillis() - t;
            if (c > 1709280217682L) {
                System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public void onShow() {
        long t = System.currentTimeMillis();
        // Setting isFailed before postCleanup makes later calls no-ops until isFailed is cleared
        // elsewhere; a finished controller is skipped too.
        if (!adController.isFailed && !adController.isDone()) {
            adController.isFailed = true;
            LogUtils2.debugChunked(adController.logName, adController.logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
            adController.postCleanup();
        }
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217682L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Runnable createTimeoutTask() {
        long t = System.currentTimeMillis();
        // Creating the lambda has no side effects; loadAd runs only when the caller executes it.
        Runnable runnable = ()-> loadAd();
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217682L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onLoad() {
        long t = System.currentTimeMillis();
        // Loaders are cleared with the true flag before the failure path decides between cleanup
        // and reload.
        adController.clearLoaders(true);
        onFailed();
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217682L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onFailed() {
        long t = System.currentTimeMillis();
        // Reset first so the branch below never sees a stale cache result from loadAd.
        adController.filledFromCache = false;
        if (adController.chainHead != null) {
            adController.postCleanup();
        } else {
            adController.scheduleReload();
        }
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217682L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        // Has no effect on the controller; only the timing check runs.
        long t = System.currentTimeMillis();
        long c = System.currentTimeMillis() - t;
        if (c > 1709280217682L) {
            System.out.println(c +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}

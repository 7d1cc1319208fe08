/*
 * A loader node that never loads ads itself. It reports readiness from a cached child loader: if
 * the current child is unusable, it swaps in a replacement and checks again. With no child it
 * defers to its parent waterfall, and showing an ad is passed to AdLoadController3.dispatchLoad.
 * Its state comes from BaseAdLoader: logPrefix, trace, parent and the attached loaders.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends BaseAdLoader {
    public FallbackAdLoader(Widget adContext, PositionConfigBean positionConfigBean) {
        super(adContext, positionConfigBean);
        // Builds the log prefix from unitId, the context's name and level, joined with decoded
        // text pieces; isReady puts it at the start of its swap log line.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoadAds() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217668L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader cachedLoader = pollCachedLoader(true);
        if (cachedLoader != null) {
            // A loader counts as ready in two cases. One is a fresh loader that was never shown,
            // did not fail and did not come from cache. The other is any loader that is not yet
            // consumed and not expired. For example, a cached loader that is unconsumed and
            // unexpired passes the second test; a shown and consumed one fails both.
            if (!cachedLoader.isShown() && !cachedLoader.isLoadFailed() && !cachedLoader.isFromCache() || !cachedLoader.isConsumed() && !CachedAdLoader.isLoaderExpired(cachedLoader)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Swap the unusable loader for another one and check again
            AdLoader fallbackLoader = pickFirst(cachedLoader.isFromCache());
            if (fallbackLoader != null) {
                LogUtils2.infoAndSave(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getPositionId(), this.reported);
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The old loader is detached before the replacement is added, so the recursive
                // isReady below checks the new one. The recursion stops once a usable loader is
                // found or pickFirst returns null.
                detachLoader(cachedLoader);
                addLoader(fallbackLoader);
                boolean ready = isReady();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217668L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ready;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217668L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // With no cached loader, readiness comes from the parent waterfall; with no parent it is
        // false.
        AdWaterfall nextGroup = this.parent;
        if (nextGroup != null) {
            boolean ready = nextGroup.isReady();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217669L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        // Hands this node, the activity and the int argument to dispatchLoad; this class has no
        // display logic of its own.
        AdLoadController3.dispatchLoad(this, activity, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217669L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Position-based ad loader that never starts loads itself. It answers readiness from the cached
 * loader it holds, swapping out a used or expired one, or else defers to its parent chain. The
 * constructor builds a log prefix from the unit id, widget name and position id. isReady polls the
 * cached loader, may replace it with one from pickFirst and re-checks recursively. showAd hands
 * the whole show to AdLoadController3.dispatchLoad.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainAdLoader extends PositionAdLoader {
    public ChainAdLoader(Widget widget, PositionConfigBean positionConfig) {
        super(widget, positionConfig);
        // unitId and positionId are read from superclass state set by the super call above, so the
        // prefix reflects this loader's unit and position.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + widget.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoadAds() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217668L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always false, so callers that gate on canLoadAds never start a load through this loader
        // directly.
        return false;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // A null result means nothing is held locally, and the check falls through to the parent
        // further down.
        AdLoader loader = pollCachedLoader(true);
        if (loader != null) {
            // Only loaders flagged cached, shared or preloaded are checked for staleness. Any
            // other non-null loader counts as ready at once.
            if (loader.isCached() || loader.isShared() || loader.isPreloaded()) {
                // A shown or expired loader is swapped for another one and checked again
                if (loader.isShown() || CachedAdLoader.isLoaderExpired(loader)) {
                    // pickFirst receives whether the old loader was preloaded. A null result means
                    // no substitute exists, and the slot reports not ready.
                    AdLoader subLoader = pickFirst(loader.isPreloaded());
                    if (subLoader != null) {
                        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + subLoader.getSourceId(), reported);
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The stale loader is detached before the substitute is added, so it is no
                        // longer held when isReady runs again. For example, a shown cached loader
                        // A is dropped, B is added, and the recursive call then judges B.
                        detachLoader(loader);
                        addLoader(subLoader);
                        // The recursion ends once the polled loader is neither shown nor expired,
                        // or once pickFirst returns null.
                        boolean ready = isReady();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709280217668L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return ready;
                    } else {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709280217668L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217668L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // With no local loader, readiness is taken from the parent chain. Without a parent the
        // answer is false.
        if (parent != null) {
            boolean ready = parent.isReady();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217668L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ready;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217668L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int eventType) {
        long startTime = System.currentTimeMillis();
        // Showing is delegated entirely, passing this loader, the activity and the event type.
        AdLoadController3.dispatchLoad(this, activity, eventType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217668L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

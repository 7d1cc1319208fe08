package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The loader factory of the app's primary ad platform (CSJ, built into the app): creates the loader of a source of
 * that platform, null for any other platform (the platforms registered at start are created by
 * {@link AdLoaderManager}).
 */
public final class PrimaryLoaderFactory {
    /**
     * One shared dispatcher serves every call. It gives null for sources of other platforms, so
     * callers must check the result.
     */
    private static final AdLoaderFactory2 FACTORY = new AdLoaderDispatcher();

    /**
     * Static entry point only; it is never instantiated.
     */
    private PrimaryLoaderFactory() {
    }

    public static AdLoader createAdLoader(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem item,
                                          AdEventListener listener, ResourceState state, String positionId) {
        return FACTORY.createAdLoader(context, source, item, listener, state, positionId);
    }
}

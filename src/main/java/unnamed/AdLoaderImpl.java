/*
 * Routes four launch entry points into ContentConfigLoader. Each call builds a fresh loader on the
 * given Activity or Context, sets a slot id taken from the config object, hands the config itself
 * to one of three loader setters and calls load. launchLegacy forwards to start, so both
 * text-config paths use the info loader. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AdLoaderImpl implements ReaderLauncher {
    private AdLoaderConfig adLoader;

    @Override
    public void launch(Activity activity, RequestConfig requestConfig) {
        long jStartTimeMillis = System.currentTimeMillis();
        // A null requestConfig gives a null slot id, but it is still passed on to setVideoLoader.
        new ContentConfigLoader(activity)
                .setActivity(activity)
                .setSlotId(requestConfig == null ? null : requestConfig.getName())
                .setVideoLoader(requestConfig)
                .load();
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217992L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void launchLegacy(Activity activity, TextConfig textConfig) {
        long jStartTimeMillis = System.currentTimeMillis();
        // The Activity widens to a Context here, so this path never calls setActivity.
        start(activity, textConfig);
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217992L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void prefetch(Activity activity, AdConfig adConfig) {
        long jStartTimeMillis = System.currentTimeMillis();
        new ContentConfigLoader(activity)
                .setActivity(activity)
                .setSlotId(adConfig == null ? null : adConfig.getSlotId())
                .setFeedLoader(adConfig)
                .load();
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217992L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void start(Context context, TextConfig textConfig) {
        long jStartTimeMillis = System.currentTimeMillis();
        // Only a Context is available, so there is no setActivity step, and the text config's key
        // serves as the slot id.
        new ContentConfigLoader(context)
                .setSlotId(textConfig == null ? null : textConfig.getKey())
                .setInfoLoader(textConfig)
                .load();
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217992L) {
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}

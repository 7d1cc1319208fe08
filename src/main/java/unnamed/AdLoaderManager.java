/*
 * Turns a platform name into live objects by reflection. AdManager2.getSourceInfo maps the name to
 * a ReflectTarget. findChannel instantiates its returnType class as an AdLoaderBase.
 * createAdLoader instantiates its ownerClass as an AdLoaderFactory2 and hands loader creation to
 * that factory. Unknown platforms and failed instantiation are reported by returning null rather
 * than by throwing. The class keeps no state, and each call builds fresh objects.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderManager {
    /**
     * Uses Class.newInstance, so the target needs an accessible no-argument constructor. Any
     * Exception is turned into null: a constructor failure, an inaccessible constructor, or a
     * ClassCastException when the class is not an AdLoaderBase. A null class skips the attempt and
     * also yields null.
     */
    private static AdLoaderBase instantiateChannel(Class<?> clazz) {
        long start = System.currentTimeMillis();
        AdLoaderBase channel = null;
        if (clazz != null) {
            try {
                channel = (AdLoaderBase)clazz.newInstance();
            }
            catch (Exception e) {
                channel = null;
            }
        }
        // Logs only on success, recording the channel's platform name and its toString.
        if (channel != null) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217656L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Returns null when the platform has no ReflectTarget or when instantiation fails. Callers
     * therefore cannot tell an unknown platform from a broken class.
     */
    public static AdLoaderBase findChannel(String platform) {
        long start = System.currentTimeMillis();
        ReflectTarget reflectTarget = AdManager2.getSourceInfo(platform);
        if (reflectTarget != null) {
            AdLoaderBase retVal = instantiateChannel(reflectTarget.returnType);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217656L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retVal;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217656L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Unlike instantiateChannel there is no null check on clazz. A null class throws
     * NullPointerException inside the try, and the catch converts it to a null factory.
     */
    private static AdLoaderFactory2 instantiateLoaderFactory(Class<?> clazz) {
        long start = System.currentTimeMillis();
        AdLoaderFactory2 factory = null;
        try {
            factory = (AdLoaderFactory2)clazz.newInstance();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217656L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        catch (Exception e) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217656L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            factory = null;
        }
        return factory;
    }

    public static AdLoader createAdLoader(Context context, AdLoaderBase channel, PositionConfigBean.PositionConfigItem order, AdEventListener adEventListener, ResourceState resState, String reportPvUrl) {
        long start = System.currentTimeMillis();
        AdLoader retVal = null;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportPvUrl
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null channel becomes an empty platform name instead of throwing, so the lookup still
        // runs and an unmatched name leads to the warning path.
        String platform = (channel != null) ? channel.getPlatformName() : "";
        ReflectTarget reflectTarget = AdManager2.getSourceInfo(platform);
        AdLoaderFactory2 factory = null;
        if (reflectTarget != null) {
            // The same ReflectTarget serves both lookups: ownerClass supplies the factory here,
            // while findChannel uses returnType for the channel itself.
            factory = instantiateLoaderFactory(reflectTarget.ownerClass);
        }
        if (factory != null) {
            // Exceptions thrown by the factory are not caught here and propagate to the caller.
            retVal = factory.createAdLoader(context, channel, order, adEventListener, resState, reportPvUrl);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217656L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retVal;
        }
        // Reached when there is no ReflectTarget or the factory could not be built; the tag embeds
        // reportPvUrl so the warning can be tied to the request.
        LogUtils2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217656L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}

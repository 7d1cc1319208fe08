/*
 * Exposes one shared registry object through a lazily loaded holder class and forwards listener
 * and ad lookup calls to other components. Adding and removing listeners go to the
 * PositionCacheManager singleton, and ad lookups by type go to LoaderSelector, so the state these
 * calls touch lives in those components rather than in this object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdListenerRegistry2 {

    private final List<EventListener2<CacheEvent>> listeners = new ArrayList<>();


    /**
     * Returns the holder's instance, so repeated calls give the same object because it sits in a
     * static final field of InstanceHolder.
     */
    public static AdListenerRegistry2 getInstance() {
        long start = System.currentTimeMillis();
        AdListenerRegistry2 instance = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217757L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    /**
     * Returns PositionCacheManager's result for the removal unchanged.
     */
    public boolean removeListener(EventListener2<CacheEvent> listener) {
        long start = System.currentTimeMillis();
        boolean result = PositionCacheManager.getInstance().removeListener(listener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217757L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * The adType and capacity reach LoaderSelector.collectLoaders as given, and the list that call
     * produces is returned as is.
     */
    public List<CacheEvent> getAdsByType(@NonNull String adType, int capacity) {
        long start = System.currentTimeMillis();
        List<CacheEvent> cache = LoaderSelector.collectLoaders(adType, capacity);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217757L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }


    public void addListener(EventListener2<CacheEvent> listener) {
        long start = System.currentTimeMillis();
        PositionCacheManager.getInstance().addListener(listener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217757L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The JVM runs this class's static initializer on first access, so INSTANCE is built once, on
     * the first getInstance call, and class-initialization locking keeps it to one object across
     * threads.
     */
    public static final class InstanceHolder {
        private static final AdListenerRegistry2 INSTANCE = new AdListenerRegistry2();

        private InstanceHolder() {}


        public static AdListenerRegistry2 getInstance() {
            long start = System.currentTimeMillis();
            AdListenerRegistry2 instance = INSTANCE;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217757L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}

/*
 * Gives EventBus a precomputed table of subscriber methods for SplashScreen and MainActivity, so
 * their handlers do not have to be found by reflection. The static block fills a map keyed by
 * subscriber class, with one SimpleSubscriberInfo per class. getSubscriberInfo answers from that
 * map and returns null for any other class. Method names come from StringDecoder.decode, so each
 * decoded name must match a real handler method on its class.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class AppSubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap;

    static {
        subscriberInfoMap = new HashMap<>();

        // The true flag asks EventBus to check superclasses as well. The trailing 0 and true give
        // priority 0 and sticky delivery on the main thread.
        putIndex(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}), PrivacyEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Four of the six handlers are sticky with priority 0. MainEvent and DetailEvent use the
        // three-argument form, so they are non-sticky with default priority.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), HomeEvent.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}), MainEvent.class,
                        ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), OneOfHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}), DetailEvent.class,
                        ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StatusEvent.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), Placeholder.class, ThreadMode.MAIN, 0, true),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by subscriber class, so a second entry for the same class would replace the first.
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (null != info) {
            return info;
        }
        return null;
    }
}

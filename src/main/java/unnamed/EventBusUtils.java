/*
 * Thin wrappers around the default greenrobot EventBus: one posts an int wrapped in a
 * TypedRequest, the others register and unregister subscribers.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    /**
     * Each call posts a new TypedRequest to every subscriber registered on the default bus for
     * that event type.
     */
    public static void postEvent(final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().post(new TypedRequest(n));
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1709280218346L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Use on the same object that register2 received; EventBus only logs a warning for an object
     * that was never registered.
     */
    public static void unregister2(final Object o) {
        final long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().unregister(o);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280218346L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register2(final Object o) {
        final long currentTimeMillis = System.currentTimeMillis();
        EventBus.getDefault().register(o);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280218346L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

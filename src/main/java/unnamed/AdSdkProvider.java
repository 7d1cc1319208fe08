/*
 * Lazily creates and hands out one shared EventReporter2. getInstance uses double-checked locking
 * on the volatile field, and initInstance chooses the implementation. It builds EventReporter4
 * when the registered AdSdkInterface enables custom ads or names no class, and otherwise builds an
 * instance of that class by reflection, falling back to EventReporter4 if construction throws.
 * Both methods time themselves and print the elapsed milliseconds only past a fixed limit.
 */
package unnamed;

public class AdSdkProvider {
    private static volatile EventReporter2 instance;

    public static EventReporter2 getInstance() {
        long m = System.currentTimeMillis();
        // The first null check skips the lock once the instance exists; the second, inside the
        // lock, stops two racing threads from both initializing.
        if (instance == null) {
            synchronized (EventReporter2.class) {
                try {
                    if (instance == null) {
                        initInstance();
                    }
                } catch (Throwable e) {
                    long l = System.currentTimeMillis() - m;
                    if (l > 1709280217956L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The failure propagates after the timing check; if the field was never
                    // assigned, a later call enters initialization again.
                    throw e;
                }
            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1709280217956L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private static void initInstance() {
        long m = System.currentTimeMillis();
        AdSdkInterface component = ComponentRegistry.getComponent(AdSdkInterface.class);
        if (component.isCustomAdEnabled() || component.getAdActivityClass() == null) {
            instance = new EventReporter4();
            long l = System.currentTimeMillis() - m;
            if (l > 1709280217956L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Class<? extends EventReporter2> adActivityClass = component.getAdActivityClass();
        try {
            // newInstance needs an accessible no-argument constructor, and any Exception it raises
            // selects the EventReporter4 fallback below.
            instance = adActivityClass.newInstance();
            long m2 = System.currentTimeMillis() - m;
            if (m2 > 1709280217956L) {
                System.out.println(m2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            instance = new EventReporter4();
            long m3 = System.currentTimeMillis() - m;
            if (m3 > 1709280217956L) {
                System.out.println(m3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

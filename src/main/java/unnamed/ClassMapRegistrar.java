/*
 * Registers four pairs of classes with ComponentRegistry. registerAll calls registerMapping once
 * per pair, in a fixed order. Each call uses the first class's canonical name as the key and
 * stores the second class as the value.
 */
package unnamed;

/**
 * 类映射表
 */
public class ClassMapRegistrar {

    /**
     * 注册类映射
     */
    private static void registerMapping(Class<?> cls, Class<?> cls2) {
        long startTime = System.currentTimeMillis();
        String canonicalName = cls.getCanonicalName();
        cls2.getCanonicalName();
        // The key comes from getCanonicalName, so a nested class is keyed by its dotted name. A
        // local or anonymous class would give a null key.
        ComponentRegistry.register(canonicalName, cls2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerMapping(AdSdkInterface.class, SdkConfigImpl.class);
        registerMapping(AdSource2.class, CityAdProvider.class);
        registerMapping(AdController.class, SceneAdProxy.class);
        registerMapping(UserService.class, TimedUserDelegate.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

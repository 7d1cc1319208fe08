/*
 * Registers a fixed set of interface-to-implementation pairs in ComponentRegistry, keyed by each
 * interface's canonical name, so later lookups by interface type can find the implementation.
 * registerAll makes five registerMapping calls in order.
 */
package unnamed;

public class ClassRegistry {

    private static void registerMapping(Class<?> key, Class<?> clazz) {
        long start = System.currentTimeMillis();
        // The key is the canonical name string of the interface type, not the Class object.
        String k = key.getCanonicalName();
        clazz.getCanonicalName();
        ComponentRegistry.register(k, clazz);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280218001L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册接口和接口实现类的映射关系
     */
    public static void registerAll() {
        long start = System.currentTimeMillis();
        // To add a mapping, add one more call here, with the key type first and the implementing
        // class second.
        registerMapping(AdDisplayer.class, AlipayBridge.class);
        registerMapping(FunctionInnerBuyKeys.class, BuyServiceImpl.class);
        registerMapping(WebCacheApi.class, AppInitializer.class);
        registerMapping(AdLifecycleListener.class, TimedAdController.class);
        registerMapping(WxResponseHandler.class, WechatLoginPay.class);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280218001L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

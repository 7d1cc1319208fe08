/*
 * Keeps one instance per module type, keyed by the type's canonical name, and fills the table once
 * when the class is first initialized. Registration creates each instance by reflection. getModule
 * looks instances up by class, and initModules hands the application and a ModuleContext to every
 * stored instance.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * 模块注册
 */
public final class ModuleRegistry {

    /**
     * Hashtable synchronizes each lookup and update and rejects null keys and values, which is why
     * registerModule stores only instances that were created.
     */
    private static final Map<String, SdkInfo> modules = new Hashtable<>();

    static {
        // Runs at class initialization, so these lookups happen on first use of the registry; a
        // type whose class cannot be created is left out, and getModule returns null for it.
        registerModule(SdkInfo.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(AdLoader4.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ModuleDelta.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLauncher.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ModuleZeta.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for an unregistered type; the cast is unchecked, so a stored instance that is
     * not a T fails only where the caller uses it as one.
     */
    @SuppressWarnings("unchecked")
    public static <T extends SdkInfo> T getModule(Class<T> cls) {

        long start = System.currentTimeMillis();

        SdkInfo module = modules.get(cls.getCanonicalName());
        long end = System.currentTimeMillis() - start;
        if (end > 1709280223268L)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return (T) module;
    }

    /**
     * Calls init on each stored instance in the table's iteration order, which need not match
     * registration order; an exception thrown by one init stops the rest.
     */
    public static void initModules(final Application app, final ModuleContext adConfig) {

        long start = System.currentTimeMillis();

        Set<Map.Entry<String, SdkInfo>> sdks = modules.entrySet();

        for (Map.Entry<String, SdkInfo> sdkInfoEntry : sdks) {

            SdkInfo sdkInfo = sdkInfoEntry.getValue();

            if (sdkInfo == null) {
                continue;
            }

            sdkInfo.init(app, adConfig);

        }

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223268L)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Instantiates the given implementation class, falling back to a class derived from the
     * module type name; nothing is registered when both fail.
     */
    private static void registerModule(String type, String className) {

        long start = System.currentTimeMillis();

        SdkInfo sdkInfo;
        Class<?> sdkClass;
        try {
            // Both attempts need a public no-argument constructor and a class that is an SdkInfo;
            // any failure, including the cast, moves on to the next attempt.
            sdkClass = Class.forName(className);
            sdkInfo = (SdkInfo) sdkClass.newInstance();
        } catch (Exception e) {
            try {
                // The fallback class name is the type's canonical name followed by a fixed suffix.
                sdkClass = Class.forName(type+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                sdkInfo = (SdkInfo) sdkClass.newInstance();
            } catch (Exception e1) {
                sdkInfo = null;
            }
        }
        if (sdkInfo != null) {
            modules.put(type, sdkInfo);
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223268L)
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

}

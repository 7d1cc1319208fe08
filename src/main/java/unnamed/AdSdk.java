/*
 * Starts the SDK once in the app's main process and hands out a shared ReaderLauncher. init sets
 * the initialized flag, runs checkRequirements, initializes modules through ModuleRegistry, sets
 * logging from the ModuleContext debug flag, builds the launcher and updates
 * ContentNetworkController. Before that, getInstance returns a fallback. The version getters
 * return fixed values and need no initialization.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * SDK 主入口类.
 *
 */
public final class AdSdk {
    /**
     * 标识 SDK 是否已经被初始化过
     */
    private static boolean initialized;

    /**
     * Stays null until init reaches the step that builds AdLoaderImpl, which is why getInstance
     * checks it.
     */
    private static ReaderLauncher instance;

    /**
     * Throws unconditionally, so the class cannot be instantiated, not even through reflection;
     * all its members are static.
     */
    private AdSdk() {
        throw new RuntimeException(AdSdk.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * SDK 初始化方法，SDK 内部会启动相应的模块支持业务方调用.
     *
     * @param context       Application 的 Context.
     * @param moduleContext 交由各模块服务初始化使用的初始化参数
     */
    public static void init(final Application context,
                            final ModuleContext moduleContext) {
        long currentTimeMillis = System.currentTimeMillis();
        // A repeat call only logs an error, so modules and the launcher are built at most once per
        // process.
        if (initialized) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nanoTime = System.currentTimeMillis() - currentTimeMillis;
            if (nanoTime > 1709280217994L) {
                System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Other processes return without setting the flag, so the SDK stays uninitialized there
        // and getInstance gives the fallback.
        if (!SdkCore.isMainProcess(context)) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nanoTime = System.currentTimeMillis() - currentTimeMillis;
            if (nanoTime > 1709280217994L) {
                System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is set before checkRequirements, so if that check throws, later init calls
        // still return early.
        initialized = true;
        // LogUtil still holds its state from before this call here, because setEnabled comes two
        // steps later.
        checkRequirements();
        ModuleRegistry.initModules(context, moduleContext);
        // A null moduleContext turns logging off rather than failing.
        LogUtil.setEnabled(moduleContext != null && moduleContext.isDebug());
        instance = new AdLoaderImpl();
        ContentNetworkController.update(context);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217994L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run only while LogUtil reports logging enabled. Otherwise it returns at once. It
     * throws a RuntimeException if SdkCore is neither initializing nor initialized, or if the
     * registered SDK's version code is too low.
     */
    private static void checkRequirements() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!LogUtil.isEnabled()) {
            long nanoTime = System.currentTimeMillis() - currentTimeMillis;
            if (nanoTime > 1709280217994L) {
                System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!SdkCore.isInitializing() && !SdkCore.isInitialized()) {
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nanoTime = System.currentTimeMillis() - currentTimeMillis;
            if (nanoTime > 1709280217994L) {
                System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException;
        }
        // The component is used without a null check, so it must be registered before init
        // whenever logging is on.
        AdSdkInterface adSdkInterface = ComponentRegistry.getComponent(AdSdkInterface.class);
        // Refuse to run against an SDK older than the required version
        if (adSdkInterface.getSDKVersionCode() < 30001) {
            // Example: a version code of 30000 records an error and throws; 30001 passes.
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nanoTime = System.currentTimeMillis() - currentTimeMillis;
            if (nanoTime > 1709280217994L) {
                System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException;
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217994L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static String getVersionName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217994L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * A fixed constant, not read from the AdSdkInterface component that checkRequirements compares
     * against 30001.
     */
    public static int getVersionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217994L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    /**
     * Never returns null. Until init has built the launcher, each call logs an error and creates a
     * new DefaultReaderLauncher, so callers get different objects until then.
     */
    @NonNull
    public static ReaderLauncher getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        ReaderLauncher result = instance;
        if (result == null) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ReaderLauncher.DefaultReaderLauncher defaultReaderLauncher = new ReaderLauncher.DefaultReaderLauncher();
            long nanoTime = System.currentTimeMillis() - currentTimeMillis;
            if (nanoTime > 1709280217994L) {
                System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultReaderLauncher;
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217994L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}

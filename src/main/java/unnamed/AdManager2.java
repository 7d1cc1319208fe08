/*
 * Keeps one process-wide manager of ad channel loaders. The constructor reads credential IDs from
 * AdConfig5 and resolves a loader for each channel through AdLoaderManager, falling back to a
 * NamedAdSlot placeholder when none is found. Each loader is stored by name in the adapters map,
 * and the upper-cased names of real loaders are recorded in loadedNames. Later, configureAdapters
 * sends source IDs from AdInitializer2 through the same registration path, or reflectively
 * instantiates a class registered in serviceClasses; initAdapters, initAdapter and refreshAdapter
 * then start loaders, skipping paused ones and locking on the name string. getInstance must run
 * before requireInstance, which throws otherwise.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告库管理器。
 *
 * <p>负责广告渠道实例的注册、查找与初始化，以及远程配置下发的广告源 ID 向渠道的分发。
 * 通过 {@link #getInstance(AdConfig5)} 创建实例，通过 {@link #requireInstance()} 获取已创建的实例。</p>
 */
public class AdManager2 {
    /** 单例实例 */
    private static AdManager2 instance;
    /** 渠道服务类映射表：渠道名 -> 渠道对应的 AdLoaderBase 实现类 */
    private static final Map<String, Class<? extends AdLoaderBase>> serviceClasses = new HashMap<>();
    /** 渠道反射信息映射表 */
    private static final Map<String, ReflectTarget> sourceInfos = new HashMap<>();
    /** 在 {@link #initAdapters()} 中逐个初始化的渠道名数组 */
    private final String[] sourceNames = new String[]{
    };
    /** 所有已注册的广告渠道实例：渠道名 -> 渠道实现 */
    private Map<String, AdLoaderBase> adapters;
    /** 已成功加载的渠道名称集合 */
    private Set<String> loadedNames;
    /** 广告库配置 */
    private AdConfig5 config;
    /** 初始化完成后置为 true */
    private boolean initialized = false;

    /**
     * 创建广告库管理器，构造时即注册配置中的各渠道。
     *
     * @param config 广告库配置
     */
    private AdManager2(AdConfig5 config) {
        // Both config and loadedNames must be assigned before loadAdapters, because loadAdapters
        // reads credentials from config and registerAdapter adds registered names to loadedNames.
        this.config = config;
        loadedNames = new HashSet<>();
        // Registration happens during construction, so the first getInstance call pays for
        // resolving every channel and, when shouldInitialize allows it, for initAdapters as well.
        loadAdapters();
    }

    /**
     * 注册渠道实例；凭证中存在空值时不注册。
     *
     * @param name       渠道名称
     * @param accountIds 渠道凭证 ID（如 AppId、AppKey 等，可变长参数）
     * @return 找到真实渠道实现返回 {@code true}，否则返回 {@code false}
     */
    private boolean registerAdapter(String name, String... accountIds) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any null or empty credential rejects the channel without touching adapters or
        // loadedNames; for example (name, "id1", "") returns false here. anyEmpty treats a call
        // with no credentials at all as non-empty, so such a channel goes on to registration.
        if (anyEmpty(accountIds)) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // addAdapter stores a loader even when it is only a NamedAdSlot placeholder, so the name
        // becomes findable either way; only a real loader counts as loaded.
        boolean addAdapter = addAdapter(name);
        // checkSdkVersion either returns true or throws, so the upper-cased name is added whenever
        // a real loader was found. A version mismatch in debug mode throws after the loader is
        // already in adapters.
        if (addAdapter && checkSdkVersion(name)) {
            this.loadedNames.add(name.toUpperCase());
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The return value reports whether a real loader was found, not whether the name entered
        // loadedNames.
        return addAdapter;
    }

    /**
     * 向注册表添加渠道实例。若渠道不存在则创建占位实例。
     *
     * @param name 渠道名称
     * @return 添加成功返回 {@code true}，占位实例返回 {@code false}
     */
    private boolean addAdapter(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        // resolveAdapter never returns null; when no implementation exists it returns a
        // NamedAdSlot placeholder.
        AdLoaderBase resolveAdapter = resolveAdapter(name);
        // An existing entry under the same name is replaced, which matters when configureAdapters
        // registers a name already stored at construction.
        adapters.put(name, resolveAdapter);
        // The placeholder type test is the only signal callers get that no channel implementation
        // was found.
        boolean z = !(resolveAdapter instanceof NamedAdSlot);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * 获取已登记的渠道反射信息。
     *
     * @param sourceName 渠道名称
     * @return 对应的 ReflectTarget，若不存在则返回 null
     */
    @Nullable
    public static ReflectTarget getSourceInfo(String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        // Entries are keyed by the methodName field taken in registerSourceInfo; an unknown name
        // yields null.
        ReflectTarget reflectTarget = sourceInfos.get(sourceName);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectTarget;
    }

    /**
     * 获取（或首次创建）广告库实例（双重检查锁定单例）。
     *
     * @param adConfig 广告库配置
     * @return AdManager2 实例
     */
    public static AdManager2 getInstance(AdConfig5 adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // Double-checked creation: the outer test avoids locking once the instance exists, and the
        // inner test stops two threads that both passed the outer test from building two managers.
        if (instance == null) {
            synchronized (AdManager2.class) {
                if (instance == null) {
                    // Only the first call's config is used; later calls return the existing
                    // manager and ignore their argument.
                    instance = new AdManager2(adConfig);
                }
            }
        }
        AdManager2 adManager2 = instance;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217733L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adManager2;
    }

    /**
     * 获取已初始化的广告库实例。
     *
     * <p>若实例尚未创建（未调用 {@link #getInstance(AdConfig5)}），抛出异常。</p>
     *
     * @return AdManager2 实例
     */
    public static AdManager2 requireInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdManager2 adManager2 = instance;
        // Unlike getInstance, this never creates the manager, so it throws a RuntimeException
        // until getInstance has run.
        if (adManager2 == null) {
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709280217733L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException;
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1709280217733L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adManager2;
    }

    /**
     * 以反射方式实例化 {@link #serviceClasses} 中登记的渠道实现类并注册。
     *
     * @param sourceName 渠道名称
     * @param accountIds 渠道凭证 ID（可变长参数）
     */
    private void loadRegisteredAdapter(String sourceName, String... accountIds) {
        long currentTimeMillis = System.currentTimeMillis();
        // The lookup uses the name passed in, which configureAdapters takes from the config's
        // platform field rather than the map key.
        Class<? extends AdLoaderBase> cls = serviceClasses.get(sourceName);
        // A name without a registered class throws instead of falling back to a placeholder as
        // registerAdapter does.
        if (cls == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }
        // Any null or empty credential only logs a warning; nothing is added and no exception is
        // raised.
        if (anyEmpty(accountIds)) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLoaderBase adLoaderBase;
            try {
                // Class.newInstance needs an accessible no-argument constructor; any failure is
                // printed and logged, and the channel is left unregistered.
                adLoaderBase = cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils2.warn(null, cls.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoaderBase = null;
            }
            if (adLoaderBase != null) {
                // The loader is stored under its own getPlatformName value, while loadedNames
                // receives the upper-cased sourceName, so findAdapter finds it only by the
                // platform name the loader reports.
                adapters.put(adLoaderBase.getPlatformName(), adLoaderBase);
                this.loadedNames.add(sourceName.toUpperCase());
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderBase.getClass().getSimpleName());
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 登记渠道的反射信息；为 null 或键为空时忽略。
     *
     * @param sourceInfo ReflectTarget 反射信息
     */
    public static void registerSourceInfo(ReflectTarget sourceInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null sourceInfo, or one with a null or empty methodName, is dropped without any log or
        // exception.
        if (sourceInfo == null || TextUtils.isEmpty(sourceInfo.methodName)) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709280217733L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Keyed by methodName; registering a second ReflectTarget with the same methodName
        // replaces the first.
        sourceInfos.put(sourceInfo.methodName, sourceInfo);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1709280217733L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查渠道 SDK 版本。
     *
     * <p>仅在调试模式下检查：若当前版本低于 {@link AdRegistry2} 给出的版本，抛出异常。</p>
     *
     * @param sourceName 渠道名称
     * @return 始终返回 true
     */
    private boolean checkSdkVersion(String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        // Outside debug mode no version comparison is made and the method returns true.
        if (SdkCore.isDebugMode()) {
            AdRegistry2.VersionInfo resolveVersion = AdRegistry2.resolveVersion(sourceName);
            AdRegistry2.VersionInfo versionInfo = AdRegistry2.getVersionInfo(sourceName);
            // The check runs only when a resolved version exists, and it throws when that
            // version's target code is below the one from getVersionInfo: resolved 100 against
            // required 120 throws, while 120 against 120 passes.
            if (resolveVersion != null && resolveVersion.getTargetCode() < versionInfo.getTargetCode()) {
                RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionInfo.getTargetName());
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 通知初始化结果回调（内部方法）。
     *
     * @param resultCallback 结果回调接口
     * @param success        渠道是否初始化成功
     * @param name           结果信息
     */
    private void notifyCallback(ResultListener2 resultCallback, boolean success, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null callback is allowed; the result is then dropped.
        if (resultCallback == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        resultCallback.onResult(success, name);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断一组字符串中是否存在 null 或空串。
     *
     * @param strArr 字符串可变参数
     * @return 若存在空值返回 true
     */
    private boolean anyEmpty(String... strArr) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or zero-length array counts as having no empty entry, so callers passing no
        // credentials are not rejected.
        if (strArr == null || strArr.length == 0) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (String str : strArr) {
            // TextUtils.isEmpty is true for both null and "", and the scan stops at the first such
            // entry; ("a", null, "b") returns true after the second element.
            if (TextUtils.isEmpty(str)) {
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis > 1709280217734L) {
                    System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis4 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 经由指定实例通知结果回调，供内部匿名回调使用。
     *
     * @param adManager      AdManager2 实例
     * @param resultCallback 结果回调接口
     * @param success        渠道是否初始化成功
     * @param name           结果信息
     */
    public static void dispatchCallback(AdManager2 adManager, ResultListener2 resultCallback, boolean success, String name) {
        long currentTimeMillis = System.currentTimeMillis();
        // Static entry point so the anonymous callback in initAdapter reaches the private
        // notifyCallback through an explicit manager reference.
        adManager.notifyCallback(resultCallback, success, name);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置渠道注册表，按广告库配置中的凭证注册各渠道，条件满足时初始化渠道。
     */
    private void loadAdapters() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reuses the existing map when present, so repeated calls reset the registry; loadedNames
        // is not cleared here, so names recorded earlier stay.
        Map<String, AdLoaderBase> map = this.adapters;
        if (map == null) {
            this.adapters = new HashMap();
        } else {
            map.clear();
        }
        // Each call pairs a channel name with the config credentials it needs. A channel whose
        // credentials include any null or empty value is skipped by registerAdapter, and the
        // boolean results are not used.
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getAppKey());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getAppSecret());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getPosId());
        // Channels with two credentials are registered only when both IDs are non-empty.
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getSplashId(), this.config.getBannerId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getInterstitialId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getRewardId(), this.config.getRewardAltId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getNativeId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getFeedId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getDrawId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getExpressId(), this.config.getExpressAltId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getVideoId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getVideoAltId());
        // Here the single credential is a fixed decoded value rather than a config getter, so this
        // registration does not depend on AdConfig5 contents.
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getCustomId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getCustomAltId());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), this.config.getNativeAltId(), this.config.getNativeAltId2());
        // Loaders are started at construction only when shouldInitialize allows it; otherwise
        // initAdapters has to be called later.
        if (shouldInitialize()) {
            initAdapters();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否需要执行初始化流程：SDK 配置存在且 {@link ConfigManager} 未启用时为 true。
     *
     * @return 是否应执行初始化
     */
    private boolean shouldInitialize() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an SDK config, doLoad would receive no configuration, so initialization is not
        // started.
        if (SdkCore.getConfig() == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An enabled ConfigManager also returns false, so construction registers channels without
        // starting them.
        if (ConfigManager.getInstance().isEnabled()) {
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1709280217734L) {
                System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis4 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 实例化渠道实现类并登记映射。
     *
     * @param name 渠道名称
     * @param cls  渠道实现的 Class 对象
     */
    private void instantiateAdapter(String name, Class<? extends AdLoaderBase> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBase adLoaderBase;
        try {
            // Same reflective creation as loadRegisteredAdapter, but without the credential check
            // or logging; a failed construction leaves adapters and loadedNames unchanged.
            adLoaderBase = cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            adLoaderBase = null;
        }
        if (adLoaderBase != null) {
            // Stored under the loader's platform name, while the upper-cased name parameter goes
            // into loadedNames.
            this.adapters.put(adLoaderBase.getPlatformName(), adLoaderBase);
            this.loadedNames.add(name.toUpperCase());
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取已加载（成功注册）的渠道名称集合（不可修改视图）。
     *
     * @return 已加载渠道名称集合
     */
    public Set<String> getLoadedNames() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is not a copy: later additions to loadedNames show through it, but callers
        // cannot modify the set. Every name added in this class is upper-cased.
        Set<String> unmodifiableSet = Collections.unmodifiableSet(this.loadedNames);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217733L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableSet;
    }

    /**
     * 根据渠道名称获取对应的广告加载器实例。
     *
     * <p>从 {@link AdLoaderManager} 中查找渠道实例。若找不到，返回占位实例（{@link NamedAdSlot}）。</p>
     *
     * @param name 渠道名称
     * @return 广告加载器实例（可能为占位实例）
     */
    public AdLoaderBase resolveAdapter(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null from AdLoaderManager means no implementation is available for this name; after
        // the error log a NamedAdSlot is built, so callers always get a non-null loader.
        AdLoaderBase findChannel = AdLoaderManager.findChannel(name);
        if (findChannel != null) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        } else {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            findChannel = new NamedAdSlot(name);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findChannel;
    }

    /**
     * 初始化 {@link #sourceNames} 中的渠道（调用各渠道的 doLoad 方法）。
     *
     * <p>只执行一次，完成后设置 "initialized = true" 标记。</p>
     */
    public void initAdapters() {
        long currentTimeMillis = System.currentTimeMillis();
        // Once the flag is set, every later call returns at once, even if some loaders were
        // skipped as paused or missing.
        if (this.initialized) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Iterates sourceNames, not the adapters map, so only names listed in that array are
        // started here.
        for (String str : this.sourceNames) {
            AdLoaderBase findAdapter = findAdapter(str);
            // Null and paused loaders are skipped without taking a lock.
            if (!(findAdapter == null || findAdapter.isPaused())) {
                // The lock is the name String object itself. initAdapter and refreshAdapter lock
                // the same way, so they exclude each other only when given the same String
                // instance.
                synchronized (str) {
                    // Paused is tested again under the lock, because it may change between the
                    // first test and acquiring the lock.
                    if (!findAdapter.isPaused()) {
                        // Loaders that already report ready are not loaded again.
                        if (!findAdapter.isReady()) {
                            findAdapter.doLoad(SdkCore.getApplication(), SdkCore.getConfig());
                        }
                    }
                }
            }
        }
        // Set only after the loop, so an exception from doLoad leaves the flag false and a later
        // call tries every name again.
        this.initialized = true;
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化指定渠道（带结果回调）。
     *
     * @param sourceName    渠道名称
     * @param resultCallback 结果回调接口
     */
    public void initAdapter(final String sourceName, final ResultListener2 resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBase findAdapter = findAdapter(sourceName);
        // A name missing from adapters reports failure. A NamedAdSlot placeholder is present in
        // the map, so it does not take this branch.
        if (findAdapter == null) {
            notifyCallback(resultCallback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (findAdapter.isPaused()) {
            notifyCallback(resultCallback, true, "");
        } else {
            synchronized (sourceName) {
                if (!findAdapter.isPaused()) {
                    // The outcome reaches resultCallback only through this callback, which
                    // forwards success and message unchanged via dispatchCallback.
                    findAdapter.loadAd(SdkCore.getApplication(), SdkCore.getConfig(), new AdLoaderBase.Callback2() {
                        @Override
                        public void onResult(boolean success, String message) {
                            long currentTimeMillis = System.currentTimeMillis();
                            dispatchCallback(AdManager2.this, resultCallback, success, message);
                            long currentTimeMillis2 = System.currentTimeMillis();
                            if (currentTimeMillis2 - currentTimeMillis > 1709280217733L) {
                                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    // A loader paused between the outer check and taking the lock gets the same
                    // success result as the paused branch above.
                    notifyCallback(resultCallback, true, "");
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据渠道名称查找已注册的渠道实例。
     *
     * @param name 渠道名称
     * @return 对应的渠道实例，若不存在则返回 null
     */
    public AdLoaderBase findAdapter(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        // Exact, case-sensitive key match. Names registered without an implementation return their
        // NamedAdSlot placeholder rather than null.
        AdLoaderBase adLoaderBase = adapters.get(name);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217733L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderBase;
    }

    /**
     * 将远程配置中的广告源 ID 分发给对应渠道。
     *
     * <p>执行流程：</p>
     * <ol>
     *   <li>从 AdInitializer2 获取各渠道的广告源配置。</li>
     *   <li>若该渠道已在 loadedNames 中，或配置为空，则跳过。</li>
     *   <li>若渠道 Service 类已在 serviceClasses 中 → 调用 loadRegisteredAdapter（直接实例化）。</li>
     *   <li>否则 → 调用 registerAdapter。</li>
     * </ol>
     */
    public void configureAdapters() {
        long currentTimeMillis = System.currentTimeMillis();
        // Source IDs arrive keyed by name; for each entry, the platform field is what gets
        // registered, not the key.
        Map<String, AdSourceIDConfig> sourceIds = AdInitializer2.getInstance().getSourceIds();
        for (String str : sourceIds.keySet()) {
            AdSourceIDConfig adSourceIDConfig = sourceIds.get(str);
            // loadedNames holds upper-cased names, so this skip applies only when the key matches
            // that form. Null configs are also skipped and only logged.
            if (!loadedNames.contains(str) && adSourceIDConfig != null) {
                // Only non-empty appId, appKey and appSecret are collected, in that order: for
                // appId "a", appKey "" and appSecret "s" the array is ["a", "s"]. Because empty
                // values are filtered out, the anyEmpty checks downstream never reject this array.
                ArrayList arrayList = new ArrayList();
                if (!TextUtils.isEmpty(adSourceIDConfig.appId)) {
                    arrayList.add(adSourceIDConfig.appId);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appKey)) {
                    arrayList.add(adSourceIDConfig.appKey);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appSecret)) {
                    arrayList.add(adSourceIDConfig.appSecret);
                }
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                if (SdkCore.isDebugMode()) {
                    LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + " " + adSourceIDConfig.toString());
                    LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + " " + Arrays.toString(strArr));
                }
                // The key decides the path, while both calls receive adSourceIDConfig.platform;
                // loadRegisteredAdapter throws if that platform has no entry in serviceClasses.
                if (serviceClasses.containsKey(str)) {
                    LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadRegisteredAdapter(adSourceIDConfig.platform, strArr);
                } else {
                    LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Without a registered class, the platform goes through the same
                    // resolve-and-store path used at construction, and gets a placeholder if
                    // AdLoaderManager has no channel for it.
                    registerAdapter(adSourceIDConfig.platform, strArr);
                }
            } else {
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有已注册渠道实例的列表。
     *
     * @return 所有渠道实例列表
     */
    public List<AdLoaderBase> getAdapters() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a snapshot copy, so callers may change the list, and later registrations do not
        // appear in it.
        ArrayList arrayList = new ArrayList(adapters.values());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217733L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * 将标记同步到所有已注册渠道。
     *
     * @param debugFlag 要同步的标记
     */
    public void applyDebugFlag(boolean debugFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, AdLoaderBase> map = adapters;
        if (map == null) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (AdLoaderBase adLoaderBase : map.values()) {
            // Every stored loader, NamedAdSlot placeholders included, receives the flag through
            // reportResult.
            adLoaderBase.reportResult(debugFlag);
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定渠道调用其 doLoad 方法。
     *
     * @param sourceName 渠道名称
     */
    public void refreshAdapter(String sourceName) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBase findAdapter = findAdapter(sourceName);
        // Works like one step of initAdapters, but without the initialized flag or the isReady
        // test, so doLoad runs again even on a loader that is already ready.
        if (!(findAdapter == null || findAdapter.isPaused())) {
            synchronized (sourceName) {
                if (!findAdapter.isPaused()) {
                    findAdapter.doLoad(SdkCore.getApplication(), SdkCore.getConfig());
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709280217734L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

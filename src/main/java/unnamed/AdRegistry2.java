/*
 * Maps platform keys to AdVersion values in a static table filled once at class load, and turns a
 * key into a VersionInfo, a code plus a name, in two ways. resolveVersion checks the key against
 * that table, reuses a VersionInfo from loaderCache if one is there, and otherwise builds one from
 * the ReflectTarget that AdManager2.getSourceInfo returns and caches it. preloadAll runs
 * resolveVersion for every registered key to fill that cache ahead of time. getVersionInfo instead
 * copies code and name straight from the AdVersion and never touches the cache. Each method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry2 {

    public static final String TAG_FIRST    = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Platform key -> ad SDK version
    public static final Map<String, AdVersion> versionMap = new HashMap<>();
    // Platform key -> resolved target info
    public static final Map<String, VersionInfo> loaderCache = new HashMap<>();

    static {
        // Fifteen puts, one per AdVersion constant; because a HashMap keeps one value per key, a
        // key that decodes equal to an earlier one replaces that entry.
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * Return values are discarded, so only the cache fill matters; keys whose getSourceInfo result
     * is null are not cached, so later resolveVersion calls try them again.
     */
    public static void preloadAll() {
        long currentTimeMillis = System.currentTimeMillis();
        for (String loaderMap : versionMap.keySet()) {
            resolveVersion(loaderMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is printed only when it exceeds this fixed threshold, so normal runs print
        // nothing.
        if (elapsed > 1709280217677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a key missing from versionMap or with no ReflectTarget. Example: the first
     * call for a registered key builds a VersionInfo with targetCode from modifiers and targetName
     * from signature and caches it, and a second call returns that same object without calling
     * AdManager2.
     */
    public static VersionInfo resolveVersion(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        AdVersion adVersion = versionMap.get(key);
        String suffix;
        if (adVersion == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217677L) {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + suffix);
            }
            return null;
        }
        // Raw Map type, so the value read back needs the VersionInfo cast below.
        Map map = loaderCache;
        if (map.containsKey(key)) {
            VersionInfo versionInfo = (VersionInfo) map.get(key);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217677L) {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + suffix);
            }
            return versionInfo;
        }
        // Reached only on a cache miss; the AdVersion found above is used only as a membership
        // check here, while the data comes from the ReflectTarget.
        ReflectTarget reflectTarget = AdManager2.getSourceInfo(key);
        if (reflectTarget == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217677L) {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + suffix);
            }
            return null;
        }
        VersionInfo versionInfo2 = new VersionInfo();
        versionInfo2.targetCode = reflectTarget.modifiers;
        versionInfo2.targetName = reflectTarget.signature;
        // Only non-null objects are stored, so a cache hit never yields null.
        map.put(key, versionInfo2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217677L) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }
        return versionInfo2;
    }

    @NonNull
    public static VersionInfo getVersionInfo(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        VersionInfo versionInfo = new VersionInfo();
        AdVersion adVersion = versionMap.get(key);
        String suffix;
        if (adVersion == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217677L) {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + suffix);
            }
            return versionInfo;
        }
        // Each call builds a new object from the AdVersion, unlike resolveVersion, which shares
        // cached instances.
        versionInfo.targetCode = adVersion.getTargetCode();
        versionInfo.targetName = adVersion.getTargetName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217677L) {
            suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }
        return versionInfo;
    }

    /**
     * Mutable holder whose public fields are set directly by both factory methods in the outer
     * class; the getters only read them.
     */
    public static final class VersionInfo {
        public int targetCode;
        public String targetName;

        public String getTargetName() {
            long currentTimeMillis = System.currentTimeMillis();
            String name = this.targetName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }

        public int getTargetCode() {
            long currentTimeMillis = System.currentTimeMillis();
            int code = this.targetCode;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return code;
        }
    }
}

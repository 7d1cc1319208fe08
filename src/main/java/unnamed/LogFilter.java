/*
 * Process-wide singleton that decides which log tags may be printed. A fixed default set of
 * sixteen LogConfigE tags seeds the enabled set. exclude rebuilds that set from the defaults minus
 * the given tags, and isLoggable checks an incoming tag string against it. The single instance
 * lives in the nested Holder and is created when Holder first initializes.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤器，默认只显示指定的几个tag
 */
public class LogFilter {
    /**
     * Filled once in the static block below. Instances copy it rather than share it, so excluding
     * tags never shrinks the defaults.
     */
    private static final Set<LogConfigE> defaultTags = new HashSet<>();

    static {
        defaultTags.add(LogConfigE.USER_TAG);//USER_TAG
        defaultTags.add(LogConfigE.AD_LOAD);//AD_LOAD
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);//AUTO_AD_LOAD
        defaultTags.add(LogConfigE.HIGH_ECPM);//HIGH_ECPM
        defaultTags.add(LogConfigE.AD_SOURCE);//AD_SOURCE
        defaultTags.add(LogConfigE.AD_STATIST_LOG);//AD_STATIST_LOG
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);//AD_STAT_UPLOAD_TAG
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);//RECORD_AD_SHOW_COUNT
        defaultTags.add(LogConfigE.NET_REQUEST);//NET_REQUEST
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);//INNER_SENSORS_DATA
        defaultTags.add(LogConfigE.WIND_CONTROL);//WIND_CONTROL
        defaultTags.add(LogConfigE.BEHAVIOR);//BEHAVIOR
        defaultTags.add(LogConfigE.PUSH);//PUSH
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);//AD_LOADER_INTERCEPT
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);//AD_CACHE_NOTIFY
        defaultTags.add(LogConfigE.AD_CACHE_POOL);//AD_CACHE_POOL
    }

    public static LogFilter getInstance() {
        long currentTimeMillis= System.currentTimeMillis();
        // Delegates to Holder, so both getInstance methods return the same object.
        LogFilter holderInstance=Holder.getInstance();
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218355L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holderInstance;
    }

    /**
     * 排除掉指定的几个日志
     */
    public void exclude(LogConfigE[] exceptTags) {
        long currentTimeMillis= System.currentTimeMillis();
        // Rebuilding from the defaults on every call means exclusions replace earlier ones instead
        // of adding up. For example, excluding AD_LOAD and then excluding only PUSH leaves AD_LOAD
        // enabled again.
        enabledTags.clear();
        enabledTags.addAll(defaultTags);
        // A null array simply restores all defaults, and remove ignores tags that are not in the
        // set.
        if (exceptTags != null) {
            for (LogConfigE logTag : exceptTags) {
                enabledTags.remove(logTag);
            }
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218355L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断某个tag是否允许被打印
     */
    public boolean isLoggable(String tag) {
        long currentTimeMillis= System.currentTimeMillis();
        // A null tag is never loggable, and this check keeps contains below from being called on
        // null.
        if (tag == null) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1709280218355L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (LogConfigE logTag : enabledTags) {
            // Matches by substring against each enabled tag's value, so a tag with extra text
            // around that value is still accepted. The first match returns true, so set order does
            // not change the result.
            if (tag.contains(logTag.getValue())) {
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1709280218355L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218355L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Instance field initializers run before the constructor body, so this set already exists when
     * the constructor copies the defaults into it.
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    private LogFilter() {
        enabledTags.addAll(defaultTags);
    }

    public static class Holder {
        /**
         * The JVM initializes Holder once and in a thread-safe way, so creating the single
         * instance needs no explicit locking.
         */
        private final static LogFilter INSTANCE = new LogFilter();

        private Holder() {
        }

        public static LogFilter getInstance() {
            long currentTimeMillis= System.currentTimeMillis();
            LogFilter instance=INSTANCE;
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1709280218355L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}

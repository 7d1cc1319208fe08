/*
 * Wraps an AdLoader together with the elapsed-realtime moment it was cached. It orders such
 * wrappers so the preferred loader sorts first, and decides when a cached loader has outlived its
 * cache lifetime. Construction stamps the loader itself through setCacheTime, so isLoaderExpired
 * can later rebuild a wrapper from the bare loader. compareTo hands off to comparePriority, and
 * isExpired picks a lifetime in minutes, letting a controller reconsider priority-zero loaders.
 * Because createdAt is measured against SystemClock.elapsedRealtime, callers of create must pass
 * values from that clock.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class CachedAdLoader implements Comparable {
    /**
     * Tag for the debug lines written by isExpired, ending with the loader's position id.
     */
    private final String logTag;
    public final AdLoader loader;

    /**
     * Milliseconds on the elapsed-realtime clock, also written into the loader; the expiry checks
     * and getRemainingMillis subtract it from SystemClock.elapsedRealtime().
     */
    private final long createdAt;
    /**
     * Only set by setPinned and read by getPinned; neither ordering nor expiry looks at it.
     */
    private boolean pinned;

    /**
     * The constructor overwrites the loader's cache time, so wrapping the same loader again with
     * another time changes what isLoaderExpired later sees for it.
     */
    private CachedAdLoader(AdLoader adLoader, long createdAt) {
        this.loader = adLoader;
        this.createdAt = createdAt;
        adLoader.setCacheTime(createdAt);
        this.pinned = false;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId();
    }

    /**
     * True only for a non-null loader whose priority is 0; this selects the eCPM branch in
     * comparePriority and the controller re-check in isExpired.
     */
    private boolean isLoadable(AdLoader adLoader) {
        long timestamp = System.currentTimeMillis();

        boolean loadable = adLoader != null && adLoader.getPriority() == 0;

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loadable;
    }

    /**
     * createdAt is stored as given; isExpired is only meaningful if it comes from
     * SystemClock.elapsedRealtime().
     */
    public static CachedAdLoader create(AdLoader adLoader, long createdAt) {
        long timestamp = System.currentTimeMillis();

        CachedAdLoader result = new CachedAdLoader(adLoader, createdAt);

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stamps the loader with the current elapsed-realtime value.
     */
    public static CachedAdLoader createNow(AdLoader adLoader) {
        long timestamp = System.currentTimeMillis();

        CachedAdLoader result = CachedAdLoader.create(adLoader, SystemClock.elapsedRealtime());

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * A null loader, or one whose cache time is 0, counts as not expired. Otherwise a throwaway
     * wrapper is built from the stored time; its constructor writes that same value back, so the
     * stamp is unchanged.
     */
    public static boolean isLoaderExpired(AdLoader adLoader) {
        long timestamp = System.currentTimeMillis();

        boolean expired;

        if (adLoader == null || adLoader.getCacheTime() == 0) {
            expired = false;
        } else {
            CachedAdLoader cachedLoader = CachedAdLoader.create(adLoader, adLoader.getCacheTime());
            expired = cachedLoader.isExpired();
        }

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expired;
    }

    public void setPinned(boolean pinned) {
        long timestamp = System.currentTimeMillis();

        this.pinned = pinned;

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast throws ClassCastException if the argument is not a CachedAdLoader.
     */
    @Override
    public int compareTo(Object o) {
        long timestamp = System.currentTimeMillis();

        int result = this.comparePriority((CachedAdLoader) o);

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * A negative result means this wrapper sorts before o. Example: two bidding loaders with eCPM
     * 5.0 and 3.0 give -1, so the higher bid comes first.
     */
    public int comparePriority(CachedAdLoader o) {
        long timestamp = System.currentTimeMillis();

        int result;

        AdLoader thisLoader = this.loader;
        AdLoader otherLoader = o.loader;

        // Two wrappers of the same loader compare as equal even if their createdAt values differ.
        if (thisLoader == otherLoader) {
            result = 0;
        } else if ((thisLoader.isBiddingAd() && otherLoader.isBiddingAd())
                || (thisLoader.isServerBiddingAd() && otherLoader.isServerBiddingAd())
                || (thisLoader.isClientBiddingAd() && otherLoader.isClientBiddingAd())) {
            if (thisLoader.getEcpm() > otherLoader.getEcpm()) {
                result = -1;
            } else if (thisLoader.getEcpm() < otherLoader.getEcpm()) {
                result = 1;
            } else {
                // On equal eCPM, the smaller createdAt (cached earlier) sorts first, then the
                // smaller hash code. Equal hash codes yield 0 for distinct loaders.
                result = this.createdAt != o.getCreatedAt() ? Long.compare(this.createdAt, o.getCreatedAt()) : Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
            }
        } else if ((isLoadable(thisLoader) || isLoadable(otherLoader)) && thisLoader.getEcpm() != otherLoader.getEcpm()) {
            // If either loader has priority 0 and the eCPMs differ, the higher eCPM wins
            // regardless of priority. Example: a priority 0 loader at eCPM 2 against a priority 3
            // loader at eCPM 4 gives the priority 3 loader first.
            result = (thisLoader.getEcpm() > otherLoader.getEcpm()) ? -1 : 1;
        } else if (thisLoader.getPriority() < otherLoader.getPriority()) {
            // Here a lower priority value sorts first, then a lower weight. For example, priority
            // 1 against 2 gives -1.
            result = -1;
        } else if (thisLoader.getPriority() > otherLoader.getPriority()) {
            result = 1;
        } else if (thisLoader.getWeight() < otherLoader.getWeight()) {
            result = -1;
        } else if (thisLoader.getWeight() > otherLoader.getWeight()) {
            result = 1;
        } else {
            // Last tie-breaker on the loaders' hash codes.
            result = Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
        }

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Gets a base verdict by comparing age with a lifetime in minutes. An expired priority-zero
     * loader may then have that verdict replaced by a check against its own cache minutes.
     */
    public boolean isExpired() {
        long timestamp = System.currentTimeMillis();

        boolean loadable = isLoadable(this.loader);
        int purgeTime;
        // bidCacheTime is used only for a priority-zero loader while EcpmProvider reports
        // shouldSkipLoad and the config source list is present. Every other case uses the loader's
        // own cache minutes.
        if (loadable && EcpmProvider.getInstance().shouldSkipLoad()) {
            if (AdConfigCache.loadSourceList() != null) {
                purgeTime = AdConfigCache.loadSourceList().bidCacheTime;
            } else {
                purgeTime = this.loader.getCacheMinutes();
            }
        } else {
            purgeTime = this.loader.getCacheMinutes();
        }
        // Example: cached 90,000 ms ago with purgeTime 1, so 90,000 >= 60,000 and the loader is
        // expired.
        long timeSinceCached = SystemClock.elapsedRealtime() - this.createdAt;
        boolean expired;
        // An age equal to the lifetime already counts as expired, and a purgeTime of 0 expires
        // immediately.
        if (timeSinceCached >= TimeUnit.MINUTES.toMillis(purgeTime)) {
            expired = true;
        } else {
            expired = false;
        }
        LogUtils2.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(this.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadable + StringDecoder.decode(new byte[]{}, new byte[]{}) + (timeSinceCached / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}) + purgeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoadController2 controller = this.loader.getLoadController();
        // Only an expired priority-zero loader gets a second opinion, which can turn the verdict
        // back to not expired.
        if (expired && loadable) {
            boolean shouldOverride;
            // Without a controller, or in any of these load states, only the bound controller may decide.
            if (controller == null || controller.isExpired() || controller.getAdStatus() != -1) {
                // With no bound controller the override stays false and the loader remains
                // expired.
                boolean overrideResult = false;
                if (this.loader.getBoundController() != null) {
                    overrideResult = this.loader.getBoundController().isLoaderAccepted(this.loader);
                }
                shouldOverride = overrideResult;
                LogUtils2.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldOverride);
            } else {
                // The bound controller is preferred; otherwise the load controller is asked, which
                // this branch already knows is non-null.
                AdLoadController2 managerToCheck = this.loader.getBoundController();
                if (managerToCheck == null) {
                    managerToCheck = this.loader.getLoadController();
                }
                boolean overrideResult = false;
                if (managerToCheck != null) {
                    overrideResult = managerToCheck.isLoaderAccepted(this.loader);
                }
                shouldOverride = overrideResult;

                LogUtils2.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldOverride);
            }
            if (shouldOverride) {
                // When purgeTime already came from getCacheMinutes, this repeats the same test and
                // still yields expired. It changes the outcome only when bidCacheTime was used.
                // Example: bidCacheTime 1, cache minutes 30 and an age of 5 minutes give true
                // first, then false here.
                int actualPurgeTime = this.loader.getCacheMinutes();
                expired = timeSinceCached >= TimeUnit.MINUTES.toMillis(actualPurgeTime);
                LogUtils2.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + actualPurgeTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
            } else {
                LogUtils2.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + purgeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (expired) {
            LogUtils2.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + purgeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expired;
    }

    /**
     * Remaining lifetime from the loader's cache minutes alone, clamped at 0. It does not consider
     * bidCacheTime or the controller override. Example: 30 minutes with 10 elapsed gives 1,200,000
     * ms.
     */
    public long getRemainingMillis() {
        long timestamp = System.currentTimeMillis();

        long timeSinceCached = SystemClock.elapsedRealtime() - this.createdAt;
        // The long literals make the multiplication happen in long arithmetic.
        long maxAgeMillis = this.loader.getCacheMinutes() * 60L * 1000L;
        long result = Math.max(0L, maxAgeMillis - timeSinceCached);

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getCreatedAt() {
        long timestamp = System.currentTimeMillis();
        long result = this.createdAt;

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the flag last set by setPinned, false by default.
     */
    public boolean getPinned() {
        long timestamp = System.currentTimeMillis();
        boolean result = this.pinned;

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String toString() {
        long timestamp = System.currentTimeMillis();

        // Calls loader.getAdSource().getSourceType() unguarded, and appends an empty key when the
        // loader has no load controller.
        String result = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdCodeId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdSource().getSourceType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append('}')
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoadController() == null ? "" : loader.getLoadController().getKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();

        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1709280217703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}

/*
 * Pools cached ad loaders per string key and hands them out to ad requests. Each pool is a
 * ConcurrentSkipListSet held in loaderSets. putLoader2, storeLoaders and addAllLoaders add entries
 * and may trim a pool through enforceLimit, while takeLoader and takeTopTwo serve entries without
 * removing the ones they return. pruneSet, which takeLoader, takeTopTwo, hasMatch and
 * countLoaders2 run first, drops expired and finished entries, reports their status through
 * ReportSender and calls onLoaderRemoved for expired ones. When a request carries a request id or
 * slot id, pickBestLoader swaps in an equal-eCPM entry that matches the request better, and static
 * getters return shared helper singletons from Factories or build new ones.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Declared abstract, so it is used through subclasses, which can override public hooks such as
 * onEmptyKey; the base onEmptyKey does nothing.
 */
public abstract class AdLoaderPool {
   /**
    * Tag for the LogUtils2 calls that pass this.logTag; the one-argument constructor appends a
    * StringDecoder value and the caller's tag to it.
    */
   public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Read only by enforceLimit: while true, pools are not trimmed, so putLoader2 and storeLoaders
    * keep every entry they add.
    */
   public boolean closed = false;
   /**
    * One pool per ad key, each kept in its set's own element order; findReplacement and
    * enforceLimit treat first() as the pool head. ConcurrentHashMap rejects null values, and
    * nothing in this class removes a key: clearKey only empties a set, so containsKey stays true
    * afterwards.
    */
   public final Map<String, ConcurrentSkipListSet<CachedAdLoader>> loaderSets = new ConcurrentHashMap<>();

   /**
    * Builds the tag as the base tag, a StringDecoder value, then tag, so logs from different pool
    * instances carry their own suffix.
    */
   public AdLoaderPool(String tag) {
      this.logTag = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
   }

   public AdLoaderPool() {
   }

   /**
    * Returns the entry to hand out in place of oriCache. Among entries sharing oriCache's eCPM, it
    * prefers one whose slot id equals the request id, then one whose placement key equals the
    * request slot id, and within each group the oldest. If the request has neither id, or no peer
    * with the same eCPM survives the filters, oriCache comes back unchanged. cacheSets is only
    * read here, never modified.
    */
   private CachedAdLoader pickBestLoader(AdRequestConfig request, CachedAdLoader oriCache, ConcurrentSkipListSet<CachedAdLoader> cacheSets) {
      CachedAdLoader result = oriCache;
      // Wall-clock start for the elapsed-time print at the end of the method; most methods here
      // share this start and end pattern and print only when the difference exceeds the fixed
      // constant they compare against.
      long start = System.currentTimeMillis();
      String key = request.getTag();
      String requestKey = request.getRequestId();
      String requestCode = request.getSlotId();
      boolean reportEnabled = request.isCacheable();
      boolean resetTimer = request.isSingleUse();
      // Without a request id or a slot id there is nothing to match against, so the method goes
      // straight to returning oriCache.
      if (!TextUtils.isEmpty(requestKey) || !TextUtils.isEmpty(requestCode)) {
         List<CachedAdLoader> cs = new ArrayList<>();
         double oriEcpm = oriCache.loader.getEcpm();
         Iterator<CachedAdLoader> iterator = cacheSets.iterator();
         // collects the loaders with the same eCPM as the original one, stopping at the first that differs
         while (iterator.hasNext()) {
            CachedAdLoader cs2 = iterator.next();
            AdLoader loader = cs2.loader;
            // Expired, finished or loader-less entries cannot be served. oriCache is skipped here
            // because it is added to the list separately.
            if (loader == null || cs2.isExpired() || loader.isFinished() || cs2 == oriCache) {
               continue;
            }
            // While isBidding holds and the request's isCacheable flag is false, loaders that
            // isCacheable accepts (load state 0 and not blocked) are left out, the same rule
            // takeLoader applies to the entries it walks.
            if (!reportEnabled && this.isBidding() && this.isCacheable(loader)) {
               LogUtils2.d(this.logTag, new StringBuilder()
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getId())
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                     .append(loader.getFilter() == null ? "" : loader.getFilter().getPositionId())
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
               continue;
            }
            // With the request's isSingleUse flag set, only loaders that
            // CachedAdLoader.isLoaderExpired reports true for stay eligible; the rest are passed
            // over.
            if (resetTimer && !CachedAdLoader.isLoaderExpired(loader)) {
               continue;
            }
            // The walk starts at the head of cacheSets, not at oriCache's position, so the first
            // surviving entry decides: if its eCPM differs, the loop breaks with an empty list.
            // Example: eCPMs 8, 8, 5 with oriCache the first 8 collect both 8s; eCPMs 9, 8 with
            // oriCache the 8 collect nothing.
            if (oriEcpm == loader.getEcpm()) {
               // oriCache joins the list only once a peer is found, so an empty list still means
               // no tie, and the else branch below keeps oriCache.
               if (cs.size() == 0) {
                  cs.add(oriCache);
               }
               cs.add(cs2);
               continue;
            }
            break;
         }

         if (cs.size() > 0) {
            // Orders ties in three tiers: slot id equal to the request id first, then placement
            // key equal to the request slot id, then the rest; inside a tier the earlier
            // getCreatedAt wins. Example: A (slot match, created 300), B (placement match, created
            // 100) and C (no match, created 50) sort as A, B, C.
            Collections.sort(cs, (c1, c2) -> {
               long start1 = System.currentTimeMillis();
               boolean slotMatch1 = c1.loader.getSlotId().equals(requestKey);
               boolean slotMatch2 = c2.loader.getSlotId().equals(requestKey);
               boolean placementMatch1 = c1.loader.getPlacementKey() != null && c1.loader.getPlacementKey().equals(requestCode);
               boolean placementMatch2 = c2.loader.getPlacementKey() != null && c2.loader.getPlacementKey().equals(requestCode);
               // The default of 1 places c1 after c2; in each tie-break branch below it turns to
               // -1 only when c1 was created strictly earlier.
               int order = 1;
               if (slotMatch1 && slotMatch2) {
                  if (c1.getCreatedAt() < c2.getCreatedAt()) {
                     order = -1;
                  }
                  long end1 = System.currentTimeMillis();
                  if (end1 - start1 > 1709280217698L) {
                     System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return order;
               }
               if (slotMatch1) {
                  long end1 = System.currentTimeMillis();
                  if (end1 - start1 > 1709280217698L) {
                     System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return -1;
               }
               if (slotMatch2) {
                  long end1 = System.currentTimeMillis();
                  if (end1 - start1 > 1709280217698L) {
                     System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return 1;
               }
               if (placementMatch1 && placementMatch2) {
                  if (c1.getCreatedAt() < c2.getCreatedAt()) {
                     order = -1;
                  }
                  long end1 = System.currentTimeMillis();
                  if (end1 - start1 > 1709280217698L) {
                     System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return order;
               }
               if (placementMatch1) {
                  long end1 = System.currentTimeMillis();
                  if (end1 - start1 > 1709280217698L) {
                     System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return -1;
               }
               if (placementMatch2) {
                  long end1 = System.currentTimeMillis();
                  if (end1 - start1 > 1709280217698L) {
                     System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return 1;
               }
               if (c1.getCreatedAt() < c2.getCreatedAt()) {
                  order = -1;
               }
               long end1 = System.currentTimeMillis();
               if (end1 - start1 > 1709280217698L) {
                  System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return order;
            });
            // Logs every candidate in its final order before the head is taken, so the log shows
            // why that entry won.
            this.logCandidates(cs, key, requestKey, requestCode);
            // The head of the sorted list may be oriCache itself when it is the best match, or the
            // oldest in its tier.
            result = cs.get(0);
            LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.loader.getId());
         } else {
            // Reached when no other entry shares oriCache's eCPM after filtering; only the key and
            // oriCache's id are logged.
            LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + oriCache.loader.getId());
         }
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * For type 1 a loader counts as available when it is ready or pending; for any other type the
    * test flips and only loaders that are neither ready nor pending count. Example: a pending
    * loader passes for type 1 and fails for type 2. findByType uses this to select by state.
    */
   private boolean isLoaderAvailable(AdLoader adLoader, int type) {
      long start = System.currentTimeMillis();
      boolean available = false;
      if (type == 1) {
         if (adLoader.isReady() || adLoader.isPending()) {
            available = true;
         }
         long end = System.currentTimeMillis();
         if (end - start > 1709280217697L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return available;
      }
      if (!adLoader.isReady() && !adLoader.isPending()) {
         available = true;
      }
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return available;
   }

   /**
    * Returns the shared settings singleton from Factories; every call yields the same instance,
    * unlike createSettings, which builds a new one.
    */
   public static AdLoaderCache getAdSettings() {
      long start = System.currentTimeMillis();
      AdLoaderCache loaderCache = AdLoaderPool.Factories.getSettings();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loaderCache;
   }

   /**
    * Builds one log line: the key, request id and request slot id, then for each candidate its
    * slot id, placement key, id, ad source name, score and creation time, joined by StringDecoder
    * values. Candidates are written in the order given, so it is called after sorting.
    */
   private void logCandidates(List<CachedAdLoader> candidates, String key, String requestKey, String requestCode) {
      long start = System.currentTimeMillis();
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(key);
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(requestKey);
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(requestCode);
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);

      for (CachedAdLoader candidate : candidates) {
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(candidate.loader.getSlotId());
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(candidate.loader.getPlacementKey());
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(candidate.loader.getId());
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(candidate.loader.getAdSource().getName());
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(candidate.loader.getScore());
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(candidate.getCreatedAt());
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      LogUtils2.d(this.logTag, sb.toString());
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Numbers the loaders in the set's iteration order, starting at position and adding one per
    * entry. Example: a start of 1 over three entries gives positions 1, 2 and 3; a start of 0
    * gives 0, 1 and 2. A null set is ignored.
    */
   private void updatePositions(ConcurrentSkipListSet<CachedAdLoader> cacheSets, int position) {
      long start = System.currentTimeMillis();
      if (cacheSets == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      for (CachedAdLoader cacheSet : cacheSets) {
         cacheSet.loader.setPosition(position);
         position++;
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the shared tracker singleton from Factories; createTracker builds a separate instance
    * instead.
    */
   public static AdLoaderManager3 getAdTracker() {
      long start = System.currentTimeMillis();
      AdLoaderManager3 adTracker = AdLoaderPool.Factories.getTracker();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adTracker;
   }

   /**
    * Returns the shared config singleton from Factories, the same object on every call.
    */
   public static AdLoaderCache4 getAdConfig() {
      long start = System.currentTimeMillis();
      AdLoaderCache4 adConfig = AdLoaderPool.Factories.getConfig();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adConfig;
   }

   /**
    * Trims a pool whose size exceeds EcpmProvider's retry count. Entries that are not hidden are
    * always kept; hidden expired ones are removed; hidden ones still at load state 0 and
    * unfinished compete by score for the limit; any other hidden entry is kept. Removals go
    * straight to loaderSet and are reported through onLoaderRemoved, with the head's loader as the
    * replacement.
    */
   private void enforceLimit(ConcurrentSkipListSet<CachedAdLoader> loaderSet, AdLoader adLoader) {
      long start = System.currentTimeMillis();
      if (this.closed) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      // A null or empty pool has nothing to trim, and the method falls through to the closing
      // timing print.
      if (loaderSet != null && loaderSet.size() >= 1) {
         AdLoader refLoader;
         // The reference loader is the caller's loader when given, else the loader at the pool
         // head; its primary filter decides which overflow entries are spared below.
         if (adLoader == null) {
            refLoader = loaderSet.first().loader;
         } else {
            refLoader = adLoader;
         }

         // The limit is read on every call, so a changed count takes effect on the next add.
         // Example: with a limit of 3, a pool of 3 is left alone while a pool of 4 is partitioned.
         int limit = EcpmProvider.getInstance().getRetryCount();
         if (loaderSet.size() > limit) {
            ConcurrentSkipListSet<CachedAdLoader> newSets = new ConcurrentSkipListSet<>();
            LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.size());
            // Taken before any removal, so the replacement passed to onLoaderRemoved is the head
            // as it stood when trimming began, even if that head is removed later in this pass.
            CachedAdLoader first = loaderSet.first();
            ArrayList<CachedAdLoader> unloadedSets = new ArrayList<>();
            // Removing from the live set while iterating it is allowed, because
            // ConcurrentSkipListSet iterators are weakly consistent and never throw
            // ConcurrentModificationException.
            for (CachedAdLoader cache : loaderSet) {
               AdLoader loader = cache.loader;
               // Entries that are not hidden are never trimmed here, whatever their state; only
               // hidden entries face expiry and ranking.
               if (!loader.isHidden()) {
                  newSets.add(cache);
                  continue;
               }
               // A hidden expired entry is removed at once and reported through onLoaderRemoved
               // with the original head's loader as the replacement.
               if (cache.isExpired()) {
                  boolean remove = loaderSet.remove(cache);
                  LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(cache.hashCode()));
                  this.onLoaderRemoved(loader, first.loader);
               } else if (loader.getLoadState() == 0 && !loader.isFinished()) {
                  unloadedSets.add(cache);
               } else {
                  newSets.add(cache);
               }
            }

            // Ranks by score, highest first; on equal scores the later-created entry comes first,
            // because a created no later than b returns 1. Example: scores 5, 7, 7 with the 7s
            // created at 100 and 200 sort as the 7 from 200, the 7 from 100, then 5.
            Collections.sort(unloadedSets, (a, b) -> {
               long start1 = System.currentTimeMillis();
               double scoreA = a.loader.getScore();
               double scoreB = b.loader.getScore();
               int order = -1;
               if (scoreA > scoreB) {
                  long end1 = System.currentTimeMillis();
                  if (end1 - start1 > 1709280217698L) {
                     System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return -1;
               }
               if (a.loader.getScore() < b.loader.getScore()) {
                  long end1 = System.currentTimeMillis();
                  if (end1 - start1 > 1709280217698L) {
                     System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return 1;
               }
               if (a.getCreatedAt() <= b.getCreatedAt()) {
                  order = 1;
               }
               long end1 = System.currentTimeMillis();
               if (end1 - start1 > 1709280217698L) {
                  System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return order;
            });
            LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + unloadedSets.size());
            // When the ranked list fits within the limit every entry is kept; otherwise the first
            // limit entries are kept and each later one is tested. Example: limit 2 with ranked
            // scores 9, 8, 7, 6, 5 keeps 9 and 8 outright and tests 7, 6 and 5.
            if (unloadedSets.size() > limit) {
               int index = 0;
               for (CachedAdLoader cache : unloadedSets) {
                  if (++index <= limit) {
                     newSets.add(cache);
                  } else {
                     AdLoader loader = cache.loader;
                     // An overflow entry survives if the reference loader's filter accepts it, if
                     // its own secondary filter accepts it, or if getRemaining is still above
                     // zero; only when all three fail is it removed from the pool and reported.
                     boolean primaryFlag = refLoader.getFilter() != null && refLoader.getFilter().isLoaderAccepted(loader);
                     boolean alternateFlag = loader.getSecondaryFilter() != null && loader.getSecondaryFilter().isLoaderAccepted(loader);
                     if (!primaryFlag && !alternateFlag && loader.getRemaining() <= 0) {
                        boolean remove = loaderSet.remove(cache);
                        LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(cache.hashCode()));
                        this.onLoaderRemoved(loader, first.loader);
                     } else {
                        newSets.add(cache);
                        LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(cache.hashCode()));
                     }
                  }
               }
            } else {
               newSets.addAll(unloadedSets);
            }

            // Entries removed above have already left loaderSet. The pool is rebuilt from the kept
            // entries only when some were kept and their count differs from its current size, so
            // an empty kept list never wipes the pool.
            if (newSets.size() > 0 && newSets.size() != loaderSet.size()) {
               loaderSet.clear();
               loaderSet.addAll(newSets);
            }

            // Debug-only dump of the trimmed pool; the age column is SystemClock.elapsedRealtime
            // minus getCreatedAt, divided by 1000 with integer division.
            if (SdkCore.isDebugMode()) {
               for (CachedAdLoader cache : loaderSet) {
                  AdLoader loader = cache.loader;
                  LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getSlotId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(Integer.toHexString(cache.hashCode()))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoadState() == 0)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append((SystemClock.elapsedRealtime() - cache.getCreatedAt()) / 1000L)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getScore())
                        .toString());
               }
            }
         }

         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Builds a fresh DefaultAdCache for the prefix, passing true as its second argument; unlike
    * getAdStore it returns a new instance on each call.
    */
   public static AdLoaderRegistry createStore(String prefix) {
      long start = System.currentTimeMillis();
      DefaultAdCache loaderStore = new DefaultAdCache(prefix, true);
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loaderStore;
   }

   /**
    * Builds a fresh AdCacheManager4 named by a StringDecoder value followed by prefix; each call
    * returns a new object, separate from the Factories singleton.
    */
   public static AdLoaderCache createSettings(String prefix) {
      long start = System.currentTimeMillis();
      AdCacheManager4 settings = new AdCacheManager4(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix);
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return settings;
   }

   /**
    * Returns the shared store singleton from Factories, the same object on every call.
    */
   public static AdLoaderRegistry getAdStore() {
      long start = System.currentTimeMillis();
      AdLoaderRegistry loaderStore = AdLoaderPool.Factories.getStore();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loaderStore;
   }

   /**
    * Fallback removal for removeLoader when the set's own remove finds nothing. It finds the first
    * entry wrapping the very same loader object as entry, drops it from a copied list and installs
    * a brand-new set under adKey. Because the map value is replaced, a set obtained earlier
    * through getLoaders or loaderSets no longer reflects this key. A null entry does nothing.
    */
   private void removeEntry(String adKey, ConcurrentSkipListSet<CachedAdLoader> loaderSet, CachedAdLoader entry) {
      long start = System.currentTimeMillis();
      if (entry == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      LogUtils2.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getId());
      // Copies the pool into a list so the match can be dropped without relying on the set's
      // comparison-based membership.
      List<CachedAdLoader> removeCacheSets = new ArrayList<>(loaderSet);
      CachedAdLoader removeCacheSet = null;
      for (CachedAdLoader cacheSet : removeCacheSets) {
         // Compares loaders by reference, so two wrappers of the same loader match even when their
         // creation times differ.
         if (cacheSet.loader == entry.loader) {
            removeCacheSet = cacheSet;
            break;
         }
      }

      if (removeCacheSet != null) {
         removeCacheSets.remove(removeCacheSet);
      }

      // Building a ConcurrentSkipListSet from the list re-sorts the remaining entries by their
      // natural ordering; if nothing matched, the copy has the same content but is still a new
      // object.
      this.loaderSets.put(adKey, new ConcurrentSkipListSet<>(removeCacheSets));
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Prunes the pool for key, then reports whether any remaining entry has a load state above 0. A
    * null key, an absent key or an empty pool gives false.
    */
   private boolean hasActiveLoaders(String key) {
      long start = System.currentTimeMillis();
      if (key == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }
      if (this.loaderSets.containsKey(key)) {
         ConcurrentSkipListSet<CachedAdLoader> loaderSet = this.loaderSets.get(key);
         if (loaderSet != null && !loaderSet.isEmpty()) {
            this.pruneSet(loaderSet);
         }

         List<CachedAdLoader> loadedSet = new ArrayList<>();
         if (loaderSet != null) {
            for (CachedAdLoader cacheset : loaderSet) {
               AdLoader loader = cacheset.loader;
               if (loader != null && loader.getLoadState() > 0) {
                  loadedSet.add(cacheset);
               }
            }
         }

         boolean hasLoaded = !loadedSet.isEmpty();
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return hasLoaded;
      }
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return false;
   }

   /**
    * Finds the best-scored pool head among the pools tied to the expiring entry's filter: the key
    * formed by a StringDecoder value plus the filter's sequence, the key formed by a StringDecoder
    * value plus getPositionName2, and the bare position id. Among those pools' first entries the
    * highest score wins. Returns null when no matching pool has entries.
    */
   private CachedAdLoader findReplacement(CachedAdLoader loaderSet) {
      long start = System.currentTimeMillis();
      AdLoadController2 filter = loaderSet.loader.getFilter();
      String positionId = "";
      // Without a filter all three keys stay empty strings, so only a pool stored under the empty
      // string could match.
      String sequenceKey = filter != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.loader.getFilter().getSequence() : "";
      String groupKey = loaderSet.loader.getFilter() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.loader.getFilter().getPositionName2() : "";
      if (loaderSet.loader.getFilter() != null) {
         positionId = loaderSet.loader.getFilter().getPositionId();
      }

      CachedAdLoader best = null;
      try {
         // Scans every key of loaderSets and compares it with the three candidates, instead of
         // looking them up directly; each matching pool is considered once.
         for (String s : this.loaderSets.keySet()) {
            if (!s.equals(sequenceKey) && !s.equals(groupKey) && !s.equals(positionId)) {
               continue;
            }
            ConcurrentSkipListSet<CachedAdLoader> cachedLoaderSet = this.loaderSets.get(s);
            if (cachedLoaderSet != null && cachedLoaderSet.size() != 0) {
               if (best == null) {
                  best = cachedLoaderSet.first();
                  continue;
               }
               // Only a strictly greater score replaces the current best, so of two heads scoring
               // 4.0 the one met first in key order stays.
               if (best.loader.getScore() < cachedLoaderSet.first().loader.getScore()) {
                  best = cachedLoaderSet.first();
               }
            }
         }
      } catch (NoSuchElementException e) {
         // a set was emptied concurrently; keep what was found so far
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return best;
   }

   /**
    * Returns the loader with the higher getScore, or the non-null one when the other is null. A
    * tie returns al1, and if either score is NaN the >= test fails and al2 is returned.
    */
   private AdLoader higherPriced(AdLoader al1, AdLoader al2) {
      long start = System.currentTimeMillis();
      if (al1 == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return al2;
      }
      if (al2 == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return al1;
      }
      if (!(al1.getScore() >= al2.getScore())) {
         al1 = al2;
      }
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return al1;
   }

   /**
    * Sends a status event for loader through ReportSender; pruneSet and takeLoader pass 1 for an
    * expired entry and 2 for a finished one. When the loader's filter has a non-empty cache key,
    * the stat bean's url3 is first set to dumpKey of that key, the ids currently pooled under it.
    * A null loader sends nothing.
    */
   private void notifyLoaderStatus(AdLoader loader, int status) {
      long start = System.currentTimeMillis();
      if (loader == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217697L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      AccountRecord reportInfo = loader.getStatBean();
      String cacheKey;
      if (loader.getFilter() != null) {
         cacheKey = loader.getFilter().getCacheKey();
      } else {
         cacheKey = null;
      }
      if (!TextUtils.isEmpty(cacheKey)) {
         reportInfo.setUrl3(this.dumpKey(cacheKey));
      }

      // The cache key passed here may be null when the loader has no filter; the event then goes
      // out without the pool dump.
      ReportSender.sendEventWithCode(reportInfo, cacheKey, status, loader.getId());
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Builds a fresh AdLoaderCache3 named by a StringDecoder value followed by csName, separate
    * from the tracker singleton in Factories.
    */
   public static AdLoaderManager3 createTracker(String csName) {
      long start = System.currentTimeMillis();
      AdLoaderCache3 adTracker = new AdLoaderCache3(StringDecoder.decode(new byte[]{}, new byte[]{}) + csName);
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adTracker;
   }

   /**
    * Handles an entry leaving a pool. When EcpmProvider's shouldSkipLoad is false it only logs and
    * returns. Otherwise a loader still at load state 0 with a filter records replacement through
    * setBeatenBy, and one without a filter gets a warning instead; loaders past load state 0 are
    * only logged. replacement can be null, as takeLoader and takeTopTwo pass.
    */
   private void onLoaderRemoved(AdLoader loader, AdLoader replacement) {
      long start = System.currentTimeMillis();
      // shouldSkipLoad is the same switch isBidding reads, so outside bidding no loader is marked
      // as beaten.
      if (!EcpmProvider.getInstance().shouldSkipLoad()) {
         LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + " " + loader.getId() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + " " + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (loader != null && loader.getLoadState() == 0) {
         LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + " " + loader.getId() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (loader.getFilter() != null) {
            loader.setBeatenBy(replacement);
         } else {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + " " + loader.getId() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + " " + loader.getId() + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Hands out one loader for request.getTag(). After pruning, it walks the pool head first,
    * dropping expired and finished entries it meets, and for the first usable one asks
    * pickBestLoader for an equal-eCPM substitute. The chosen loader gets a stat threshold of -1
    * and, unless the request's isPreloadEnabled flag is set, is released. Its entry stays pooled.
    * Returns null when the key is absent, the pool ends up empty or no entry qualifies.
    */
   public AdLoader takeLoader(AdRequestConfig request) {
      long start = System.currentTimeMillis();
      String key = request.getTag();
      boolean isDebug = request.isPreloadEnabled();
      String requestKey = request.getRequestId();
      String requestCode = request.getSlotId();
      AdLoader oriLoader = request.getLoader();
      boolean resetTimer = request.isSingleUse();
      boolean reportEnabled = request.isCacheable();
      // An absent key returns null without creating a pool; an empty pool falls through to the
      // final null as well.
      if (!this.loaderSets.containsKey(key)) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217697L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
      ConcurrentSkipListSet<CachedAdLoader> cacheSets = this.loaderSets.get(key);
      if (cacheSets != null && !cacheSets.isEmpty()) {
         // Pruning first drops expired and finished entries with status reports, so the expired
         // and finished branches below only see entries that changed state after this call.
         this.pruneSet(cacheSets);
         if (cacheSets.isEmpty()) {
            long end = System.currentTimeMillis();
            if (end - start > 1709280217697L) {
               System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
         }

         // Matching is enforced only for keys with the StringDecoder prefix tested here whose
         // request id EcpmProvider whitelists; for other requests every entry qualifies.
         boolean matchRequired = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && EcpmProvider.getInstance().isInWhiteList(requestKey);
         Iterator<CachedAdLoader> iterator = cacheSets.iterator();
         int poolIndex = -1;
         boolean changed = false;
         boolean skippedOriginal = false;
         while (iterator.hasNext()) {
            CachedAdLoader cache = iterator.next();
            AdLoader loader = cache.loader;
            // Remembers the pool index of the last loader visited, which onEmptyKey receives if
            // this pass empties the pool.
            poolIndex = loader.getPoolIndex();
            // An entry qualifies when matching is off, when its slot id equals the request id, or
            // when its placement key equals the request slot id; entries that fail are left in
            // place.
            if (!matchRequired || !TextUtils.isEmpty(loader.getSlotId()) && loader.getSlotId().equals(requestKey)
                  || !TextUtils.isEmpty(loader.getPlacementKey()) && loader.getPlacementKey().equals(requestCode)) {
               String positionId = "";
               if (cache.isExpired()) {
                  if (SdkCore.isDebugMode()) {
                     if (isDebug) {
                        StringBuilder builder = new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.getFilter() != null) {
                           positionId = loader.getFilter().getPositionId();
                        }
                        LogUtils2.d(this.logTag, builder.append(positionId)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     } else {
                        StringBuilder builder = new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.getFilter() != null) {
                           positionId = loader.getFilter().getPositionId();
                        }
                        LogUtils2.d(this.logTag, builder.append(positionId)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     }
                  }
                  // Reports status 1, removes through the iterator, then calls onLoaderRemoved
                  // with no replacement.
                  this.notifyLoaderStatus(loader, 1);
                  iterator.remove();
                  this.onLoaderRemoved(loader, null);
               } else {
                  if (!loader.isFinished()) {
                     LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCode);
                     // In bidding mode with the request's isCacheable flag false, loaders at load
                     // state 0 and not blocked are passed over and stay pooled; the walk moves on.
                     if (!reportEnabled && this.isBidding() && this.isCacheable(loader)) {
                        StringBuilder builder = new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getEcpm())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.getFilter() != null) {
                           positionId = loader.getFilter().getPositionId();
                        }
                        LogUtils2.d(this.logTag, builder.append(positionId)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        continue;
                     }

                     // The walk's current entry serves as oriCache, so pickBestLoader may return
                     // another entry with the same eCPM that matches the request better.
                     AdLoader best = this.pickBestLoader(request, cache, cacheSets).loader;
                     // With isSingleUse set, a best loader that CachedAdLoader.isLoaderExpired
                     // does not report true for is not handed out; the walk continues, and a later
                     // entry can lead pickBestLoader to the same best again.
                     if (resetTimer && !CachedAdLoader.isLoaderExpired(best)) {
                        LogUtils2.i(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPoolIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // If the passed-over loader is the request's own loader, the skip is only
                        // remembered; any other passed-over loader gets a session report with code
                        // 1.
                        if (oriLoader != null && best == oriLoader) {
                           skippedOriginal = true;
                           continue;
                        }
                        ReportSender.reportSession(best.getStatBean(), 1);
                        continue;
                     }

                     // Once a different loader is handed out after the request's own loader was
                     // passed over, the session report for that original is sent here.
                     if (skippedOriginal && best != oriLoader) {
                        ReportSender.reportSession(oriLoader.getStatBean(), 1);
                     }

                     if (SdkCore.isDebugMode()) {
                        if (isDebug) {
                           LogUtils2.d(this.logTag, new StringBuilder()
                                 .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                 .append(key)
                                 .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                 .append(best.getId())
                                 .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                 .append(best.getFilter() != null ? best.getFilter().getPositionId() : positionId)
                                 .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                           LogUtils2.d(this.logTag, new StringBuilder()
                                 .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                 .append(key)
                                 .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                 .append(best.getId())
                                 .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                 .append(best.getFilter() != null ? best.getFilter().getPositionId() : positionId)
                                 .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                     }

                     if (SdkCore.isDebugMode()) {
                        LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSets.toString());
                     }

                     // release is skipped when the request's isPreloadEnabled flag is set, leaving
                     // the loader as it is for the caller.
                     if (!isDebug) {
                        best.release();
                     }

                     // Every loader handed out here has its stat threshold reset to -1; takeTopTwo
                     // does the same for the entries its walk takes.
                     best.getStatBean().setThreshold(-1.0);
                     long end = System.currentTimeMillis();
                     if (end - start > 1709280217697L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                     return best;
                  }

                  if (SdkCore.isDebugMode()) {
                     if (isDebug) {
                        StringBuilder builder = new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.getFilter() != null) {
                           positionId = loader.getFilter().getPositionId();
                        }
                        LogUtils2.d(this.logTag, builder.append(positionId)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     } else {
                        StringBuilder builder = new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.getFilter() != null) {
                           positionId = loader.getFilter().getPositionId();
                        }
                        LogUtils2.d(this.logTag, builder.append(positionId)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     }
                  }
                  // A finished entry is reported with status 2 and removed; unlike the expired
                  // path, no onLoaderRemoved call follows.
                  this.notifyLoaderStatus(loader, 2);
                  iterator.remove();
               }
               // Reached only after a removal, because the serving path above always returns or
               // continues before this line.
               changed = true;
            }
         }

         // onEmptyKey fires only when this pass itself removed entries and left the pool empty; a
         // pool emptied by pruneSet already returned null above.
         if (changed && cacheSets.size() == 0) {
            this.onEmptyKey(poolIndex);
         }
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Bidding mode is whatever EcpmProvider.shouldSkipLoad returns at the moment of the call; the
    * answer is not stored.
    */
   public boolean isBidding() {
      long start = System.currentTimeMillis();
      boolean bidding = EcpmProvider.getInstance().shouldSkipLoad();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return bidding;
   }

   /**
    * Returns the map's own pool object for adKey, so callers see later changes and their edits
    * reach the pool, until removeEntry replaces that object. Null for a null or absent key.
    * Pruning runs only when onlyNotLoaded is true and the pool is non-empty.
    */
   public Set<CachedAdLoader> getLoaders(String adKey, boolean onlyNotLoaded) {
      long start = System.currentTimeMillis();
      if (adKey == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
      if (!this.loaderSets.containsKey(adKey)) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
      ConcurrentSkipListSet<CachedAdLoader> concurrentSkipListSet = this.loaderSets.get(adKey);
      if (onlyNotLoaded && concurrentSkipListSet != null && concurrentSkipListSet.size() > 0) {
         this.pruneSet(concurrentSkipListSet);
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return concurrentSkipListSet;
   }

   /**
    * Builds a one-line summary of a pool: a StringDecoder value, then, if the key has a pool, the
    * key and each entry's loader id in set order. An absent key yields only the leading text.
    * notifyLoaderStatus stores this text in the stat bean.
    */
   public String dumpKey(String adKey) {
      long start = System.currentTimeMillis();
      StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
      ConcurrentSkipListSet<CachedAdLoader> cacheSet = this.loaderSets.get(adKey);
      if (cacheSet != null) {
         stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         stringBuilder.append(adKey);
         stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         for (CachedAdLoader cachedAdLoader : cacheSet) {
            stringBuilder.append(cachedAdLoader.loader.getId());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      String dump = stringBuilder.toString();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return dump;
   }

   /**
    * Merges setA into the pool for key, trims it with enforceLimit and then empties setA. Finished
    * entries are first added to ignoredLoaders, and when ignoredLoaders is non-empty every entry
    * it holds is skipped, including ones the caller put there beforehand. With a null
    * ignoredLoaders nothing is filtered, finished loaders included. A null or empty setA only
    * logs.
    */
   public void storeLoaders(String key, Set<CachedAdLoader> setA, Set<CachedAdLoader> ignoredLoaders) {
      long start = System.currentTimeMillis();
      LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (setA != null && !setA.isEmpty()) {
         for (CachedAdLoader cachedAdLoader : setA) {
            if (cachedAdLoader != null && cachedAdLoader.loader.isFinished() && ignoredLoaders != null) {
               ignoredLoaders.add(cachedAdLoader);
            }
         }

         LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + setA.toString());
         ConcurrentSkipListSet<CachedAdLoader> concurrentSkipListSet = this.loaderSets.get(key);
         // Creates and registers the pool on first use, so the key exists from here on even if
         // every entry ends up skipped.
         if (concurrentSkipListSet == null) {
            concurrentSkipListSet = new ConcurrentSkipListSet<>();
            this.loaderSets.put(key, concurrentSkipListSet);
         }

         if (ignoredLoaders != null && ignoredLoaders.size() != 0) {
            for (CachedAdLoader cachedAdLoader : setA) {
               if (!ignoredLoaders.contains(cachedAdLoader)) {
                  concurrentSkipListSet.add(cachedAdLoader);
                  continue;
               }
               LogUtils2.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdLoader.loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         } else {
            concurrentSkipListSet.addAll(setA);
         }

         // setA's first entry supplies the reference loader for enforceLimit's filter test, even
         // when that entry itself was skipped.
         this.enforceLimit(concurrentSkipListSet, setA.iterator().next().loader);
         LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
         // Empties the caller's set after the merge; the pooled entries are the same objects that
         // setA held.
         setA.clear();
         LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + setA.toString());
      } else {
         LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * True for a non-null loader at load state 0 that is not blocked. takeLoader and pickBestLoader
    * skip such loaders in bidding mode, and hasMatch and countLoaders2 skip them whenever their
    * reportEnabled flag is false.
    */
   public boolean isCacheable(AdLoader loader) {
      long start = System.currentTimeMillis();
      boolean cacheable = loader != null && loader.getLoadState() == 0 && !loader.isBlocked();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return cacheable;
   }

   /**
    * Same merge as storeLoaders with no ignore set, so finished loaders are pooled too and setA is
    * emptied afterwards.
    */
   public void addAllLoaders(String key, Set<CachedAdLoader> setA) {
      long start = System.currentTimeMillis();
      this.storeLoaders(key, setA, null);
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Removes the entry wrapping loader from the pool for key. A null key does nothing, and an
    * absent key or empty pool leaves everything as it is.
    */
   public void removeLoader(String key, AdLoader loader) {
      long start = System.currentTimeMillis();
      LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
      if (key == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      if (this.loaderSets.containsKey(key)) {
         ConcurrentSkipListSet<CachedAdLoader> sets = this.loaderSets.get(key);
         if (SdkCore.isDebugMode()) {
            LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + sets.toString());
         }

         if (!sets.isEmpty()) {
            // ConcurrentSkipListSet finds members by compareTo, not equals, so the fresh wrapper
            // from createNow removes a pooled entry only when the ordering treats the two as
            // equal; otherwise removeEntry matches the wrapped loader by reference and replaces
            // the pool object.
            CachedAdLoader loadCache = CachedAdLoader.createNow(loader);
            boolean remove = sets.remove(loadCache);
            LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
            if (remove) {
               LogUtils2.d(this.logTag, new StringBuilder()
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getId())
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                     .append(loader.getFilter() == null ? "" : loader.getFilter().getPositionId())
                     .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
               if (SdkCore.isDebugMode()) {
                  LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + sets.toString());
               }
            } else {
               this.removeEntry(key, sets, loadCache);
               if (SdkCore.isDebugMode()) {
                  LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loaderSets.get(key).toString());
               }
            }
         }
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Hook called by takeLoader and pruneSet when a pass removed entries and left a pool empty,
    * with the pool index of the last loader visited. The base version does nothing, and subclasses
    * can override it.
    */
   public void onEmptyKey(int poolIndex) {
      long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Delegates to hasMatch with no request id or slot id, so any whitelist test runs on a null id
    * and the caller's reportEnabled decides whether load state matters.
    */
   public boolean hasLoaders(String key, boolean reportEnabled) {
      long start = System.currentTimeMillis();
      boolean match = this.hasMatch(key, null, null, reportEnabled);
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return match;
   }

   /**
    * Returns the first loader, in pool order, that is not expired, not finished, has an ad
    * position id equal to positionId and passes isLoaderAvailable for type. Nothing is pruned or
    * removed, so expired entries stay pooled. Null for a null positionId, an absent key or no
    * match.
    */
   public AdLoader findByType(String key, String positionId, int type) {
      long start = System.currentTimeMillis();
      if (positionId == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217697L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
      if (!this.loaderSets.containsKey(key)) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217697L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
      ConcurrentSkipListSet<CachedAdLoader> cacheSets = this.loaderSets.get(key);
      if (cacheSets == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217697L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }
      for (CachedAdLoader cachedAdLoader : cacheSets) {
         if (!cachedAdLoader.isExpired()) {
            AdLoader adLoader = cachedAdLoader.loader;
            // equals is called on positionId, so a loader with a null ad position id simply fails
            // the test.
            if (adLoader != null && !adLoader.isFinished() && positionId.equals(adLoader.getAdPositionId()) && this.isLoaderAvailable(adLoader, type)) {
               long end = System.currentTimeMillis();
               if (end - start > 1709280217697L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return adLoader;
            }
         }
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   /**
    * Prunes the pool for key, then counts its entries that have a loader: every one when
    * reportEnabled is true, otherwise only those isCacheable rejects. Example: three entries, one
    * at load state 0 and unblocked, count 3 with reportEnabled and 2 without. A null or absent key
    * gives 0.
    */
   public int countLoaders2(String key, boolean reportEnabled) {
      long start = System.currentTimeMillis();
      if (key == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return 0;
      }
      if (this.loaderSets.containsKey(key)) {
         ConcurrentSkipListSet<CachedAdLoader> loaderSet = this.loaderSets.get(key);
         if (loaderSet != null && !loaderSet.isEmpty()) {
            this.pruneSet(loaderSet);
         }

         List<CachedAdLoader> loadedSet = new ArrayList<>();
         if (loaderSet != null) {
            for (CachedAdLoader cacheset : loaderSet) {
               AdLoader loader = cacheset.loader;
               if (loader != null) {
                  if (reportEnabled) {
                     loadedSet.add(cacheset);
                     continue;
                  }
                  if (this.isCacheable(loader)) {
                     continue;
                  }
                  loadedSet.add(cacheset);
               }
            }
         }

         int result = loadedSet.size();
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return 0;
   }

   /**
    * Renders every pool whose key does not start with the StringDecoder prefix tested here, as
    * key, a StringDecoder value, the set's toString and a blank line. The key view is weakly
    * consistent, so pools added during the scan may or may not appear.
    */
   public String dumpAll() {
      long start = System.currentTimeMillis();
      StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (String key : this.loaderSets.keySet()) {
         if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            continue;
         }
         ConcurrentSkipListSet<CachedAdLoader> cacheSet = this.loaderSets.get(key);
         if (cacheSet != null) {
            buffer.append(key);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(cacheSet.toString());
            buffer.append("\n");
            buffer.append("\n");
         }
      }

      String dump = buffer.toString();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return dump;
   }

   /**
    * Counterpart of dumpAll that covers only keys starting with the StringDecoder prefix tested
    * here, in the same format.
    */
   public String dumpBidding() {
      long start = System.currentTimeMillis();
      StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (String key : this.loaderSets.keySet()) {
         if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ConcurrentSkipListSet<CachedAdLoader> cacheSet = this.loaderSets.get(key);
            if (cacheSet != null) {
               buffer.append(key);
               buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               buffer.append(cacheSet.toString());
               buffer.append("\n");
               buffer.append("\n");
            }
         }
      }

      String dump = buffer.toString();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return dump;
   }

   /**
    * Empties the pool for adKey but keeps the key in loaderSets, so containsKey still succeeds and
    * later adds reuse the same set. No status reports, onLoaderRemoved or onEmptyKey calls follow.
    * A null key does nothing.
    */
   public void clearKey(String adKey) {
      long start = System.currentTimeMillis();
      if (adKey == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (this.loaderSets.containsKey(adKey)) {
         ConcurrentSkipListSet<CachedAdLoader> sets = this.loaderSets.get(adKey);
         if (sets != null) {
            sets.clear();
            if (SdkCore.isDebugMode()) {
               LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sets.toString());
            }
         }
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Says whether the pool for adKey can serve a request, after pruning it. For prefixed keys with
    * a whitelisted request id, an entry must match by slot id or placement key and, when
    * reportEnabled is false, must fail isCacheable. Otherwise reportEnabled true accepts any
    * non-empty pool, and false requires an entry with load state above 0. Null or absent keys give
    * false.
    */
   public boolean hasMatch(String adKey, String requestKey, String requestCode, boolean reportEnabled) {
      long start = System.currentTimeMillis();
      if (adKey == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      }
      if (this.loaderSets.containsKey(adKey)) {
         ConcurrentSkipListSet<CachedAdLoader> loaderSet = this.loaderSets.get(adKey);
         if (loaderSet != null && !loaderSet.isEmpty()) {
            this.pruneSet(loaderSet);
         }

         if (loaderSet != null && !loaderSet.isEmpty()) {
            if (adKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && EcpmProvider.getInstance().isInWhiteList(requestKey)) {
               for (CachedAdLoader cachedAdLoader : loaderSet) {
                  AdLoader adLoader = cachedAdLoader.loader;
                  boolean matches = !TextUtils.isEmpty(adLoader.getSlotId()) && adLoader.getSlotId().equals(requestKey)
                        || !TextUtils.isEmpty(adLoader.getPlacementKey()) && adLoader.getPlacementKey().equals(requestCode);
                  // Example: with reportEnabled false, a matching entry at load state 0 and
                  // unblocked is skipped; the same entry counts when reportEnabled is true.
                  if (!reportEnabled && this.isCacheable(adLoader) || !matches) {
                     continue;
                  }
                  long end = System.currentTimeMillis();
                  if (end - start > 1709280217698L) {
                     System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return true;
               }
            } else {
               if (reportEnabled) {
                  long end = System.currentTimeMillis();
                  if (end - start > 1709280217698L) {
                     System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return true;
               }
               for (CachedAdLoader cachedAdLoader : loaderSet) {
                  if (cachedAdLoader.loader.getLoadState() > 0) {
                     long end = System.currentTimeMillis();
                     if (end - start > 1709280217698L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                     return true;
                  }
               }
            }
         }
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return false;
   }

   /**
    * Passes reportEnabled as the inverse of isBidding: outside bidding any non-empty pruned pool
    * counts, while in bidding an entry must be past load state 0, unless the key takes the
    * whitelisted matching path.
    */
   public boolean hasAvailable(String key) {
      long start = System.currentTimeMillis();
      boolean match = this.hasMatch(key, null, null, !this.isBidding());
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return match;
   }

   /**
    * Removes dead entries from a pool in place. Expired entries are reported with status 1, a
    * replacement is looked up through findReplacement and handed to onLoaderRemoved; finished
    * entries are reported with status 2 and dropped without a callback. Live entries are
    * untouched. If the pass removed anything and the pool is now empty, onEmptyKey gets the pool
    * index of the last loader visited.
    */
   public void pruneSet(ConcurrentSkipListSet<CachedAdLoader> cacheSets) {
      long start = System.currentTimeMillis();
      if (cacheSets == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217697L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      boolean changed = false;
      int poolIndex = -1;
      // The weakly consistent iterator lets the loop remove from cacheSets as it goes without
      // ConcurrentModificationException.
      for (CachedAdLoader cacheSet : cacheSets) {
         AdLoader loader = cacheSet.loader;
         poolIndex = loader.getPoolIndex();
         if (cacheSet.isExpired()) {
            this.notifyLoaderStatus(loader, 1);
            // The replacement search runs before the removal, so the expiring entry is still in
            // its pool while the pool heads are compared.
            CachedAdLoader findCache = this.findReplacement(cacheSet);
            boolean remove = cacheSets.remove(cacheSet);
            LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
            AdLoader replacement = findCache != null ? findCache.loader : null;
            this.onLoaderRemoved(cacheSet.loader, replacement);
         } else {
            if (!loader.isFinished()) {
               continue;
            }
            this.notifyLoaderStatus(loader, 2);
            cacheSets.remove(cacheSet);
         }
         changed = true;
      }

      if (changed && cacheSets.size() == 0) {
         this.onEmptyKey(poolIndex);
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Like hasAvailable but with the request's id and slot id, so prefixed keys with a whitelisted
    * id look for an entry matching that request.
    */
   public boolean hasMatch2(String key, String requestKey, String requestCode) {
      long start = System.currentTimeMillis();
      boolean match = this.hasMatch(key, requestKey, requestCode, !this.isBidding());
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return match;
   }

   /**
    * Adds one loader to the pool for adKey. Null, inactive and finished loaders are dropped. The
    * filter's state decides whether enforceLimit runs and may mark the loader for retry, as
    * skipped or as loaded; the pool stores a fresh wrapper of getWrappedLoader, not of loader.
    * Every entry is then renumbered from 0 or 1.
    */
   public void putLoader2(String adKey, AdLoader loader) {
      long start = System.currentTimeMillis();
      if (loader == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      boolean active = loader.isActive();
      String positionId = "";
      if (!active) {
         if (SdkCore.isDebugMode()) {
            LogUtils2.d(this.logTag, new StringBuilder()
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adKey)
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .append(loader.getId())
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .append(loader.getFilter() != null ? loader.getFilter().getPositionId() : positionId)
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
         }

         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      if (loader.isFinished()) {
         if (SdkCore.isDebugMode()) {
            LogUtils2.d(this.logTag, new StringBuilder()
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adKey)
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getId())
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                  .append(loader.getFilter() != null ? loader.getFilter().getPositionId() : positionId)
                  .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
         }

         long end = System.currentTimeMillis();
         if (end - start > 1709280217698L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }
      AdLoadController2 filter = loader.getFilter();
      boolean needLimit;
      // No filter means trimming. A stopped filter, or one with its bit-16 state set, marks the
      // loader loaded and trims. Otherwise an expired filter marks retry without trimming, a
      // filter not bidding trims, and a bidding filter marks the loader skipped without trimming.
      // The loader is pooled in every case.
      if (filter != null) {
         if (!filter.isStopped() && !filter.isStateBit16Set()) {
            if (filter.isExpired()) {
               loader.markRetry();
               needLimit = false;
            } else if (!filter.isBidding()) {
               needLimit = true;
            } else {
               loader.markSkipped();
               needLimit = false;
            }
         } else {
            loader.markLoaded();
            needLimit = true;
         }
      } else {
         needLimit = true;
      }

      // The pooled wrapper holds the wrapped loader, while enforceLimit below uses loader itself
      // as its reference.
      AdLoader wrappedLoader = loader.getWrappedLoader();
      ConcurrentSkipListSet<CachedAdLoader> cacheSets;
      if (this.loaderSets.containsKey(adKey)) {
         cacheSets = this.loaderSets.get(adKey);
         // A missing value gets a new set, which the put near the end of the method registers.
         if (cacheSets == null) {
            cacheSets = new ConcurrentSkipListSet<>();
         }
      } else {
         cacheSets = new ConcurrentSkipListSet<>();
         this.loaderSets.put(adKey, cacheSets);
      }

      // createNow stamps the wrapper on insertion; if the set's ordering already holds an equal
      // element, add leaves the set unchanged.
      cacheSets.add(CachedAdLoader.createNow(wrappedLoader));
      if (SdkCore.isDebugMode()) {
         LogUtils2.d(this.logTag, new StringBuilder()
               .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adKey)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(wrappedLoader.getId())
               .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(wrappedLoader.getEcpm())
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(wrappedLoader.getFilter() != null ? wrappedLoader.getFilter().getPositionId() : positionId)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
      }

      if (needLimit) {
         this.enforceLimit(cacheSets, loader);
      }

      // Numbering starts at 1 when the filter has reporting enabled and the loader carries extra
      // data, else at 0. Example: three pooled entries become 1, 2, 3 or 0, 1, 2. Every entry is
      // renumbered, not just the new one.
      this.updatePositions(cacheSets, filter != null && filter.isReportEnabled() && loader.getExtra() != null ? 1 : 0);
      // Puts the set under adKey again, which registers a newly built set and leaves an existing
      // mapping pointing at the same object.
      this.loaderSets.put(adKey, cacheSets);
      if (SdkCore.isDebugMode()) {
         LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSets.toString());
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the map's live values view: pools added or emptied later show through it, and
    * removing a set from the view removes its key from loaderSets.
    */
   public Collection<? extends SortedSet<CachedAdLoader>> getAllSets() {
      long start = System.currentTimeMillis();
      Collection<ConcurrentSkipListSet<CachedAdLoader>> concurrentSkipListSets = this.loaderSets.values();
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return concurrentSkipListSets;
   }

   /**
    * getLoaders with pruning off, so expired and finished entries are included.
    */
   public Set<CachedAdLoader> getLoadersSafe(String adKey) {
      long start = System.currentTimeMillis();
      Set<CachedAdLoader> loaders = this.getLoaders(adKey, false);
      long end = System.currentTimeMillis();
      if (end - start > 1709280217698L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loaders;
   }

   /**
    * Hands out up to two loaders for request.getTag(). After pruning, it walks the pool head first
    * until two entries are taken, removing expired and finished ones it meets, then lets
    * pickBestLoader re-rank around the last taken entry when the request carries an id. Taken
    * loaders stay pooled and are released unless isPreloadEnabled is set. Unfilled slots stay
    * null; the array always has length 2.
    */
   public AdLoader[] takeTopTwo(AdRequestConfig request) {
      long start = System.currentTimeMillis();
      String key = request.getTag();
      boolean isDebug = request.isPreloadEnabled();
      String requestKey = request.getRequestId();
      String requestCode = request.getSlotId();
      AdLoader oriLoader = request.getLoader();
      boolean resetTimer = request.isSingleUse();
      AdLoader[] adLoaders = new AdLoader[2];
      if (!this.loaderSets.containsKey(key)) {
         long end = System.currentTimeMillis();
         if (end - start > 1709280217697L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return adLoaders;
      }
      ConcurrentSkipListSet<CachedAdLoader> cacheSets = this.loaderSets.get(key);
      CachedAdLoader oriCache;
      int count;
      if (cacheSets != null && !cacheSets.isEmpty()) {
         this.pruneSet(cacheSets);
         if (cacheSets.isEmpty()) {
            long end = System.currentTimeMillis();
            if (end - start > 1709280217697L) {
               System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adLoaders;
         }

         Iterator<CachedAdLoader> iterator = cacheSets.iterator();
         LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         boolean matchRequired = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && EcpmProvider.getInstance().isInWhiteList(requestKey);
         int index = 0;
         count = 0;
         oriCache = null;
         // The index < 2 bound ends the walk once two loaders are taken; removed or passed-over
         // entries do not advance it.
         while (iterator.hasNext() && index < 2) {
            LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
            CachedAdLoader cache = iterator.next();
            AdLoader loader = cache.loader;
            // Same qualifying test as takeLoader: an entry counts if matching is off or it matches
            // by slot id or placement key.
            if (!matchRequired || !TextUtils.isEmpty(loader.getSlotId()) && loader.getSlotId().equals(requestKey)
                  || !TextUtils.isEmpty(loader.getPlacementKey()) && loader.getPlacementKey().equals(requestCode)) {
               if (cache.isExpired()) {
                  if (SdkCore.isDebugMode()) {
                     if (isDebug) {
                        LogUtils2.d(this.logTag, new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getFilter() == null ? "" : loader.getFilter().getPositionId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     } else {
                        LogUtils2.d(this.logTag, new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getFilter() == null ? "" : loader.getFilter().getPositionId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     }
                  }
                  // Unlike takeLoader and pruneSet, this path sends no status report before
                  // removing; onLoaderRemoved still runs with no replacement.
                  iterator.remove();
                  this.onLoaderRemoved(loader, null);
               } else if (loader.isFinished()) {
                  if (SdkCore.isDebugMode()) {
                     if (isDebug) {
                        LogUtils2.d(this.logTag, new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getFilter() == null ? "" : loader.getFilter().getPositionId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     } else {
                        LogUtils2.d(this.logTag, new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getFilter() == null ? "" : loader.getFilter().getPositionId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     }
                  }
                  // A finished entry is removed silently, with neither a status report nor
                  // onLoaderRemoved.
                  iterator.remove();
               } else if (resetTimer && !CachedAdLoader.isLoaderExpired(loader)) {
                  LogUtils2.i(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPoolIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (oriLoader != null && loader == oriLoader) {
                     LogUtils2.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  } else {
                     ReportSender.reportSession(loader.getStatBean(), 1);
                  }
               } else {
                  if (SdkCore.isDebugMode()) {
                     if (isDebug) {
                        LogUtils2.d(this.logTag, new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getFilter() == null ? "" : loader.getFilter().getPositionId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     } else {
                        LogUtils2.d(this.logTag, new StringBuilder()
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                              .append(loader.getFilter() == null ? "" : loader.getFilter().getPositionId())
                              .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                     }
                  }
                  if (SdkCore.isDebugMode()) {
                     LogUtils2.d(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSets.toString());
                  }
                  loader.getStatBean().setThreshold(-1.0);
                  // count always equals the number of filled slots, and oriCache tracks the most
                  // recently taken entry, so it is the second one when two are taken.
                  count = index + 1;
                  adLoaders[index] = loader;
                  index = count;
                  oriCache = cache;
               }
            }
         }
      } else {
         count = 0;
         oriCache = null;
      }

      // Re-ranking needs at least one taken loader and a request id or slot id; otherwise the
      // array keeps walk order.
      if (count > 0 && (!TextUtils.isEmpty(requestKey) || !TextUtils.isEmpty(requestCode))) {
         // pickBestLoader compares against the last taken entry, so ties are sought at that
         // entry's eCPM.
         AdLoader best = this.pickBestLoader(request, oriCache, cacheSets).loader;
         if (count == 2) {
            AdLoader first = adLoaders[0];
            AdLoader second = adLoaders[1];
            // When the best is outside the pair and both taken loaders share an eCPM, the best
            // leads and the first moves to second place, dropping the old second; otherwise the
            // best replaces the second. Example: eCPMs 10 and 10 with best X give X then first;
            // eCPMs 12 and 10 give first then X.
            if (best != first && best != second) {
               if (first.getEcpm() == second.getEcpm()) {
                  adLoaders[0] = best;
                  adLoaders[1] = first;
               } else {
                  adLoaders[1] = best;
               }
            } else if (first.getEcpm() == second.getEcpm() && second == best) {
               AdLoader swap = adLoaders[0];
               adLoaders[0] = adLoaders[1];
               adLoaders[1] = swap;
            }
         } else {
            // With one loader taken, the best takes its slot; pickBestLoader may return that same
            // loader.
            adLoaders[0] = best;
         }
      }

      // Release covers both slots, including a substitute from pickBestLoader, whose threshold was
      // not reset by the walk.
      if (!isDebug) {
         for (int i = 0; i < 2; i++) {
            AdLoader loader = adLoaders[i];
            if (loader != null) {
               loader.release();
            }
         }
      }

      long end = System.currentTimeMillis();
      if (end - start > 1709280217697L) {
         System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adLoaders;
   }

   /**
    * Holds one shared instance of each helper, created when the class initializes; its getters
    * return those instances and the outer static getters pass them through. The private
    * constructor blocks instances of Factories itself.
    */
   public static class Factories {
      /**
       * All four fields are final, so each getter returns the same object for as long as the class
       * stays loaded.
       */
      private static final AdLoaderCache settingsImpl = new AdCacheManager4();
      private static final AdLoaderRegistry storeImpl = new DefaultAdCache();
      private static final AdLoaderCache4 configImpl = new AdLoaderCache2();
      private static final AdLoaderManager3 trackerImpl = new AdLoaderCache3();

      private Factories() {
      }

      /**
       * Returns the settings instance stored in the field above, with the same timing wrapper as
       * the outer methods.
       */
      public static AdLoaderCache getSettings() {
         long start = System.currentTimeMillis();
         AdLoaderCache impl = settingsImpl;
         long end = System.currentTimeMillis();
         if (end - start > 1709280217696L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return impl;
      }

      public static AdLoaderManager3 getTracker() {
         long start = System.currentTimeMillis();
         AdLoaderManager3 impl = trackerImpl;
         long end = System.currentTimeMillis();
         if (end - start > 1709280217696L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return impl;
      }

      public static AdLoaderCache4 getConfig() {
         long start = System.currentTimeMillis();
         AdLoaderCache4 impl = configImpl;
         long end = System.currentTimeMillis();
         if (end - start > 1709280217696L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return impl;
      }

      public static AdLoaderRegistry getStore() {
         long start = System.currentTimeMillis();
         AdLoaderRegistry impl = storeImpl;
         long end = System.currentTimeMillis();
         if (end - start > 1709280217696L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return impl;
      }
   }
}

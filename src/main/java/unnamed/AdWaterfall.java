/*
 * Manages one ad placement's waterfall: a doubly linked chain of AdLoader objects, reached through
 * headLoader and tailLoader and through the loaders' own prev and next links, which subclasses
 * fill, order and start. Configuration is copied from a Widget at construction, and most queries
 * and selections are delegated to the AdLoadController2 held in controller, which getCache also
 * returns. Loaders enter the chain through addLoader, appendLoader or insertHead (tryFill uses
 * insertHead to put a cached loader in front), leave it through removeLoader and detachLoader, and
 * are started once each on the main thread by postStart or loadAsync. applyBidResults turns a map
 * of bid prices into PlaceLookup results, binds them to the loaders and copies them up the parent
 * chain, whose members must share this class. Most methods time themselves with
 * System.currentTimeMillis and print the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdWaterfall {
    /**
     * Most delegated work goes through this: loader creation, selection, caching and slot state.
     * The constructor dereferences it, so a Widget whose getSettings returns null fails
     * construction with a NullPointerException.
     */
    public final AdLoadController2 controller;
    /**
     * Prepended to every LogUtils2 message. Nothing in this class assigns it, so until something
     * does, string concatenation prints it as null.
     */
    public String logPrefix;
    public final Context context;
    @Nullable
    public final String sourceKey;
    public final ResourceState resource;
    public final String adSourceId;
    public final String slotKey;
    /**
     * Read from the tag's getOffset and passed as the first argument of every
     * PlaceLookup.queryPlace call in applyBidResults.
     */
    public final int order;
    /**
     * Read from the tag's getPriority, not from getVersion. applyBidResults binds results to this
     * waterfall's own loaders only when this value is 0.
     */
    public final int level;
    public String placement;
    public String logName;
    /**
     * Read from the tag's getVersion. This private field, not level, is what the public
     * getPriority returns and what applyBidResults passes to queryPlace.
     */
    private final int priority;
    public final String unitId;
    public boolean initialized;

    @Nullable
    public AdEventCallback eventCallback;

    public Widget.Meta selector;
    public boolean started;
    /**
     * A snapshot of EcpmProvider.shouldSkipLoad taken once at construction; later changes in the
     * provider are not seen here.
     */
    public boolean sortEnabled;
    /**
     * Running text log of chain operations (adds, removals, cache inserts, cut loops). hasNoCycle
     * reports its whole content. StringBuffer synchronizes each append, and nothing here clears
     * it, so it grows for the life of the waterfall.
     */
    public StringBuffer trace;
    public boolean autoFill;
    public boolean autoRefill;
    /**
     * Set to true by tryFill when it installs a loader from AdTracker, or from the dispatcher's
     * findLoader when no entry was given. The priority-replacement branch of tryFill leaves it
     * unchanged.
     */
    public boolean filledFromCache;
    public long timestamp;
    /**
     * Created empty. The chain itself lives in headLoader, tailLoader and the loaders' links, not
     * in this list.
     */
    public List<AdLoader> loaders;
    /**
     * Read from the tag's getIndex. It is separate from getLoaderCount, which counts the nodes
     * reachable from headLoader.
     */
    public int loaderCount;
    /**
     * First node of the chain. Every loader linked in by addLoader, appendLoader or insertHead
     * also records this waterfall through setOwner, which detachLoader relies on.
     */
    public AdLoader headLoader;
    /**
     * Last node of the chain. appendLoader links after it without checking, so it must be non-null
     * whenever headLoader is.
     */
    public AdLoader tailLoader;
    /**
     * Set by applyBidResults. The same map object is also assigned to every parent in the chain,
     * and it is null when the bid map was empty.
     */
    public Map<String, PlaceLookup.PlaceInfo> resultMap;
    /**
     * Assigned only through setParent. applyBidResults and destroy walk upward through it, and
     * checkAndFinish acts only when it is null.
     */
    public AdWaterfall parent;
    public boolean destroyed;
    public boolean done;
    public boolean reported;
    /**
     * When true, loadLoader records a BidCache entry for each loader it starts.
     */
    public boolean reportEnabled;

    /**
     * Copies configuration out of the Widget. Several fields come from getters with different
     * names: placement from getLabel, level from getPriority, unitId from getTitle, adSourceId
     * from getPath and priority from getVersion. Check this mapping before relying on a field's
     * name.
     */
    public AdWaterfall(Widget tag) {
        this.controller = tag.getSettings();
        this.placement = tag.getLabel();
        this.level = tag.getPriority();
        this.unitId = tag.getTitle();
        this.adSourceId = tag.getPath();
        // Read from the controller rather than the tag, so this line depends on controller having
        // been assigned first.
        this.slotKey = controller.getPositionName2();
        this.eventCallback = tag.getBadge();
        this.resource = tag.getListener();
        this.context = tag.getContext();
        this.priority = tag.getVersion();
        this.selector = tag.getMeta();
        this.loaderCount = tag.getIndex();
        this.started = false;
        this.logName = controller.getSourceTag() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaders = new ArrayList<>();
        this.sortEnabled = EcpmProvider.getInstance().shouldSkipLoad();
        this.trace = new StringBuffer();
        this.autoFill = tag.isVisible();
        this.autoRefill = tag.isEnabled();
        this.sourceKey = tag.getSummary();
        this.order = tag.getOffset();
        this.done = false;
    }

    /**
     * Starts a loader at most once, guarded by its started flag. It then notifies the subclass
     * through onLoaderReady and, when reportEnabled is set, records a bid entry in BidCache built
     * from the loader's record, source id, name and rank. It runs synchronously; loadAsync is the
     * main-thread entry point.
     */
    private void loadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // An already started loader is left alone, so repeated posts of the same loader neither
        // restart it nor call onLoaderReady again.
        if (loader.started) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217654L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.start();
        // The flag is set only after start() returns. If start throws, the loader stays unmarked
        // and a later call tries again.
        loader.started = true;
        onLoaderReady(loader);
        if (reportEnabled) {
            // The entry is stamped with the current time. getRecord is called three times here, so
            // the loader must have a record whenever reporting is on.
            BidCache.getInstance().putBid(
                    false,
                    loader.getRecord().getAppId(),
                    loader.getAdSourceId(),
                    loader.getRecord().getSlotId(),
                    loader.getName(),
                    loader.getRank(),
                    loader.getRecord().getWeightOrDefault(),
                    loader.getRecord().getDescription2(),
                    false,
                    System.currentTimeMillis()
            );
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217654L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks the loader from its owner's chain and leaves its result in place; dropLoader is the
     * variant that also clears the result.
     */
    public void detachLoader(AdLoader loader) {
        detachLoader(loader, false);
    }

    /**
     * Unlinks the loader from whichever waterfall owns it. If that is this one, it finds the node
     * and repairs the head, tail or neighbour links; if it is another, it forwards the call to
     * that owner; with no owner, it only notes in trace that the loader still has links. The
     * loader's owner reference is not reset here. When clear is true and this waterfall is the
     * owner, clearResult runs even if the loader was not found in the chain.
     */
    private void detachLoader(AdLoader loader, boolean clear) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdWaterfall owner = loader.getOwner();

        if (owner == this) {
            // The head is checked first; otherwise the walk follows next links until it meets the
            // loader or the end. Example: for chain A, B, C and loader C, targetLoader ends as C;
            // for a loader that is not in the chain it ends as null.
            AdLoader targetLoader = headLoader;
            if (loader != targetLoader) {
                while (targetLoader != null && targetLoader != loader) {
                    targetLoader = targetLoader.getNext();
                }
                // This resets the result to null when the walk ended on headLoader, which covers
                // an empty chain where both are null. That case and a loader that was not found
                // both skip the unlink below.
                if (targetLoader == headLoader) {
                    targetLoader = null;
                }
            }

            if (targetLoader != null) {
                // Removing the head only advances headLoader. The new head's prev link and
                // tailLoader are not touched in this branch.
                if (targetLoader == headLoader) {
                    headLoader = targetLoader.getNext();
                } else if (targetLoader == tailLoader) {
                    // Removing the tail moves tailLoader back one node and cuts the forward link
                    // to the removed node.
                    tailLoader = targetLoader.getPrev();
                    if (targetLoader.getPrev() != null) {
                        targetLoader.getPrev().setNext(null);
                    }
                } else {
                    // A middle node is bypassed by linking its two neighbours to each other.
                    if (targetLoader.getPrev() != null) {
                        targetLoader.getPrev().setNext(targetLoader.getNext());
                    }
                    if (targetLoader.getNext() != null) {
                        targetLoader.getNext().setPrev(targetLoader.getPrev());
                    }
                }
                // The removed loader's own links are cleared, so it carries no old neighbours into
                // another chain.
                targetLoader.setPrev(null);
                targetLoader.setNext(null);
            }

            if (clear) {
                loader.clearResult();
            }
        } else if (owner != null) {
            // Delegating lets the owner keep its own head and tail consistent; the owner then runs
            // the same logic with itself as this.
            owner.detachLoader(loader, clear);
        } else {
            // Loader has no owner but is still linked to neighbours
            if (loader.getPrev() != null || loader.getNext() != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same once-only start as loadLoader, but it notifies onLoaderStart and records nothing in
     * BidCache. postStart runs it on the main thread.
     */
    private void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.started) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217654L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.start();
        loader.started = true;
        onLoaderStart(loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217654L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders loaders by priority, then subPriority, then order, with the higher value ranking as
     * greater (1). Two non-null loaders never compare equal: when all three keys match, the result
     * is -1 in either argument order. A null sorts below any loader, and two nulls give 0.
     * Example: priorities 5 and 3 give 1; equal priority and subPriority with orders 2 and 7 give
     * -1.
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader1 != null && loader2 != null) {
            if (loader1.getPriority() == loader2.getPriority()) {
                if (loader1.getSubPriority() == loader2.getSubPriority()) {
                    if (loader1.getOrder() > loader2.getOrder()) {
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1709280217653L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709280217653L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }
                if (loader1.getSubPriority() > loader2.getSubPriority()) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709280217653L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217653L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (loader1.getPriority() > loader2.getPriority()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217653L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        if (loader1 != null && loader2 == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (loader1 == null && loader2 != null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Forwards an error to eventCallback.onAdFailed2. If no callback was set, or destroy has
     * cleared it, the event is dropped. Copying the field into a local first means a clear between
     * the check and the call cannot cause a NullPointerException.
     */
    public void dispatchEvent(AdError2 data) {
        long startTime = System.currentTimeMillis();
        AdEventCallback callback = eventCallback;
        if (callback == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onAdFailed2(data);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader in chain order whose loaded flag is still false. It returns null
     * when the chain is empty or every loader has loaded.
     */
    public AdLoader firstAvailable() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (current.loaded) {
                current = current.getNext();
            } else {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217653L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return current;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Always dispatches an AdError2 with code 515 to the callback, even for a null loader. The
     * ReportSender report, built from the loader's AccountRecord and the controller's config, is
     * sent only when a loader is given.
     */
    public void reportLoadFailure(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdError2 data = new AdError2();
        data.setCode(515);
        data.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(data);
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AccountRecord record = loader.getRecord();
        AdLoadController2 ctrl = this.controller;
        ReportSender.sendReport(record, ctrl != null ? ctrl.getConfig() : null, 515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by startLoader right after a loader has been started and marked.
     */
    public abstract void onLoaderStart(AdLoader loader);

    /**
     * Delegates to the controller, adding this waterfall's placement to the given source id and
     * sequence.
     */
    public AdLoader createLoader(String adSourceId, int sequence) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = controller.createLoader(adSourceId, placement, sequence);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Turns per-source bid prices into PlaceLookup results. Negative prices count as no bid: they
     * are left out of the maximum and the average, and are later looked up at the maximum price.
     * The average is also written back into bidMap under an extra key, so the caller's map grows
     * by one entry. Results go into resultMap, are bound to loaders when level is 0, are passed to
     * the controller as display parameters and are copied to every parent.
     */
    public void applyBidResults(Map<String, Double> bidMap, AdWaterfall parentWaterfall) {
        long startTime = System.currentTimeMillis();
        // Starts as a StringDecoder default and is replaced by the key of the highest non-negative
        // price. Because the comparison is strict, the first key reached at that price is kept.
        String avgName = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadController2.AdControllerProxy proxy = new AdLoadController2.AdControllerProxy(controller);
        double avgValue = 0.0;
        Map<String, PlaceLookup.PlaceInfo> result = null;
        PlaceLookup.PlaceInfo finalInfo = null;
        double maxPrice = 0.0;
        // An empty map skips every lookup and leaves result null; finalInfo is then built below
        // from the zero maxPrice and avgValue.
        if (bidMap.size() > 0) {
            result = new HashMap<>();
            int count = 0;
            double totalPrice = 0.0;
            for (Map.Entry<String, Double> entry : bidMap.entrySet()) {
                double price = entry.getValue();
                String adName = entry.getKey();
                // Example: {A=2.0, B=-1.0, C=4.0} skips B, giving count 2, maxPrice 4.0 with
                // avgName C, and totalPrice 6.0.
                if (price < 0.0) {
                    continue;
                }
                count++;
                if (maxPrice < price) {
                    maxPrice = price;
                    avgName = adName;
                }
                totalPrice += price;
            }
            // Continuing the example, avgValue is 6.0 / 2 = 3.0. If every price is negative or
            // zero the total stays 0.0 and no division happens, so count is never 0 here.
            if (totalPrice > 0.0) {
                avgValue = totalPrice / (count + 0.0);
            }
            // The average is added under its own key before the second loop, so it also gets a
            // PlaceLookup query and a result entry. The put happens outside any iteration, so no
            // iterator is disturbed.
            bidMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgValue);
            for (Map.Entry<String, Double> entry : bidMap.entrySet()) {
                String adName = entry.getKey();
                String name = adName;
                // This one key is logged under a different name; the lookup below still uses the
                // original adName.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adName)) {
                    name = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                PlaceLookup.PlaceInfo info = null;
                // Without a parent waterfall no lookup happens, and every key maps to null in
                // result.
                if (parentWaterfall != null) {
                    double minPrice = entry.getValue();
                    double currentPrice = minPrice;
                    boolean noBid = false;
                    // A negative price means no bid: fall back to the highest price
                    if (minPrice < 0.0) {
                        info = null;
                        currentPrice = maxPrice;
                        noBid = true;
                    }
                    LogUtils2.info(logName, logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + sourceKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + name
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // In the example, B is queried at 4.0 (the maximum), while A, C and the
                    // average key are queried at their own prices.
                    info = PlaceLookup.queryPlace(order, sourceKey, priority, currentPrice, adName);
                    // finalInfo takes the first lookup and is replaced by the lookup for the
                    // top-priced key when that key is reached. If that lookup returned null, the
                    // next key's lookup takes its place.
                    if (finalInfo == null || adName.equals(avgName)) {
                        finalInfo = info;
                    }
                    if (info == null) {
                        LogUtils2.warn(logName, logPrefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + sourceKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + name
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A failed lookup asks EcpmProvider for the parent's unit position. The
                        // key still goes into result, with a null value.
                        EcpmProvider.getInstance().requestPosition(parentWaterfall.getUnitId());
                    } else {
                        // Every successful result carries the batch-wide maximum, average and top
                        // key in longitude, latitude and address. A no-bid key also takes the top
                        // key as its name.
                        info.longitude = maxPrice;
                        info.latitude = avgValue;
                        info.address = avgName;
                        if (noBid) {
                            info.name = avgName;
                        }
                        LogUtils2.info(logName, logPrefix +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + sourceKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + name
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + currentPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + info.describe());
                        // Each successful result is registered on the proxy that wraps the
                        // controller.
                        proxy.addListener(info);
                    }
                }
                result.put(adName, info);
            }
            // Only a level 0 waterfall binds results to its own loaders, matched by each loader's
            // source key. A loader with no result gets a fresh PlaceInfo built from the batch
            // maximum, average and top key.
            if (level == 0) {
                AdLoader loader = headLoader;
                while (loader != null) {
                    PlaceLookup.PlaceInfo entry = result.get(loader.getSourceInfo().getKey());
                    if (entry == null) {
                        entry = PlaceLookup.PlaceInfo.create(sourceKey, maxPrice, avgValue, avgName);
                    }
                    loader.bindResult(entry, null);
                    loader = loader.getNext();
                }
            }
        }
        // Assigned even when bidMap was empty, which sets resultMap to null.
        resultMap = result;
        if (finalInfo == null) {
            finalInfo = PlaceLookup.PlaceInfo.create(sourceKey, maxPrice, avgValue, avgName);
        }
        // getCache returns controller, so the display parameters go to the same controller used
        // above.
        if (getCache() != null) {
            getCache().applyDisplayParams(placement, finalInfo);
        }
        // The first parent receives resultMap only. adResult is set on the ancestors beyond it
        // that are PositionAdLoader instances, because the check runs after stepping up. Example:
        // with parents P1 then P2, where P2 is a PositionAdLoader, both get resultMap and P2 also
        // gets finalInfo.
        AdWaterfall parent = parentWaterfall;
        while (parent != null) {
            parent.resultMap = result;
            parent = parent.parent;
            if (parent instanceof PositionAdLoader) {
                ((PositionAdLoader) parent).adResult = finalInfo;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217654L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onRequest();

    /**
     * Selection is done by LoaderSelector from this waterfall's unitId and controller, relative to
     * current; includeCache is passed through unchanged.
     */
    public AdLoader findNextLoader(AdLoader current, boolean includeCache) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = LoaderSelector.selectLoaderDefault(unitId, controller, current, includeCache);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns the private priority field, which came from the tag's getVersion, not level.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Moves a loader to the front of this chain. It is first detached from whatever waterfall owns
     * it, then linked before the old head and marked as owned here. Its index becomes 0, because
     * indexOfLoader finds it at the head.
     */
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(loader.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A loader that is already the head only gets a trace line, so a second call has no
        // further effect.
        if (loader == headLoader) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Detaching first keeps the loader out of two chains at once, and stops it from appearing
        // twice if it was already further down this one.
        removeLoader(loader, false);
        if (headLoader != null) {
            headLoader.setPrev(loader);
            loader.setNext(headLoader);
            // When the old head had no successor it was the only node, so it becomes the tail.
            if (headLoader.getNext() == null) {
                tailLoader = headLoader;
            }
        } else {
            // In an empty chain the new loader is both head and tail.
            loader.setPrev(null);
            loader.setNext(null);
            tailLoader = loader;
        }
        headLoader = loader;
        loader.setOwner(this);
        loader.setIndex(indexOfLoader(loader));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to loader.isReady; hasNoCycle uses it to decide whether the whole chain qualifies.
     */
    public boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean supported = loader.isReady();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * True only when the controller exists and reports this placement's slot as enabled.
     */
    public boolean hasAvailableResult() {
        long startTime = System.currentTimeMillis();
        boolean available = getCache() != null && getCache().isSlotEnabled(placement);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Only a root waterfall (one with no parent) acts. When every loader passes canLoad, including
     * when the chain is empty, it logs and calls onNoLoader. As a side effect, hasNoCycle may cut
     * a looping chain.
     */
    public void checkAndFinish() {
        long startTime = System.currentTimeMillis();
        if (parent == null) {
            if (hasNoCycle()) {
                LogUtils2.debugChunked(logName, logPrefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                onNoLoader();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDone() {
        long startTime = System.currentTimeMillis();
        boolean complete = done;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return complete;
    }

    /**
     * Asks the subclass for its current pick without removing it from the cache and compares by
     * identity. A null loader always gives false.
     */
    public boolean isFirst(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        AdLoader first = selectLoader(false);
        if (first != null && first == loader) {
            result = true;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public abstract boolean isReady();

    /**
     * True only when every loader has loaded and none is available. Any loader still loading, or
     * one holding an available result, makes it false. An empty chain counts as all ready.
     */
    public boolean isAllReady() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null) {
            if (current.loaded) {
                if (!current.available) {
                    current = current.getNext();
                } else {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709280217653L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217653L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to LoaderSelector.selectLoaders with this waterfall's unitId and controller, with
     * the last flag fixed to false.
     */
    public AdLoader[] collectLoaders(AdLoader entry, boolean cacheInsert) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = LoaderSelector.selectLoaders(unitId, controller, entry, cacheInsert, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * The subclass's choice of loader; isFirst calls it with false and pollLoader with true.
     */
    public abstract AdLoader selectLoader(boolean removeFromCache);

    /**
     * Reports whether tryFill put a loader from the cache at the head.
     */
    public boolean isFromCache() {
        long startTime = System.currentTimeMillis();
        boolean result = filledFromCache;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Makes the given loader the only node reachable from headLoader; the old chain is dropped
     * from this waterfall without being unlinked or destroyed. A loader with an owner, including
     * this one, is first removed from that owner. Head and tail are then set again, because that
     * removal may have changed them. The loader's own links are cleared only when the removal
     * finds it in its owner's chain.
     */
    public void insertHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        headLoader = loader;
        tailLoader = loader;
        if (loader.getOwner() != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader, false);
            headLoader = loader;
            tailLoader = loader;
        }
        loader.setOwner(this);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getParent() {
        long startTime = System.currentTimeMillis();
        AdWaterfall parentWaterfall = parent;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parentWaterfall;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = timestamp;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks the loaders ahead of the given one. It returns false as soon as one has not loaded,
     * or has an available result without being sticky. The walk stops at the loader itself, at the
     * end of the chain, or at the first node whose order is greater than the loader's. It expects
     * a non-empty chain: a null headLoader with a non-null loader throws a NullPointerException.
     */
    public boolean isPrecedingReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != loader) {
            if (!current.loaded) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217653L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.available && !current.sticky) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217653L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getNext();
            // Stopping on a greater order limits the check to nodes whose order is not above the
            // loader's. Example: for a loader with order 3 and chain orders 1, 2, 5, 3, only the
            // first two are checked before it returns true.
            if (current == null || current.getOrder() > loader.getOrder()) {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getUnitId() {
        long startTime = System.currentTimeMillis();
        String result = unitId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts by following next links from the head, so it relies on the chain having no loop,
     * which hasNoCycle enforces.
     */
    public int getLoaderCount() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdLoader current = headLoader;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Appends each loader's name and a separator from start through end inclusive. If end is never
     * met, the walk runs to the end of the chain; a null start appends nothing.
     */
    public void logLoaderChain(AdLoader start, AdLoader end) {
        long startTime = System.currentTimeMillis();
        AdLoader current = start;
        while (current != null) {
            trace.append(current.getName());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (current == end) {
                current = null;
            } else {
                current = current.getNext();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same subclass selection as isFirst, but with removeFromCache set to true.
     */
    public AdLoader pollLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = selectLoader(true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean result = started;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes the loader from its owner's chain and, through the clear flag, also clears its
     * result.
     */
    public void dropLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(loader, true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes this placement's slot from the controller. Unlike hasAvailableResult, it does not
     * check getCache for null.
     */
    public void releaseResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getCache().removeSlot(placement);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the chain and returns false as soon as any loader fails canLoad. It returns true for
     * an empty chain, and also after finding and cutting a loop.
     */
    public boolean hasNoCycle() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        Set<AdLoader> visited = new HashSet<>();
        while (current != null) {
            if (!canLoad(current)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217653L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (visited.contains(current)) {
                // Loop in the chain: cut it before the repeated loader and report it
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logLoaderChain(headLoader, current);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the repeated loader's prev link is cut, which ends the walk.
                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                // The whole accumulated trace is sent, including earlier chain operations and the
                // chain printed up to the repeated loader.
                ReportSender.reportCodeMessage(1, trace.toString());
                // Setting current to null ends the loop, so the method still returns true after a
                // cut.
                current = null;
                continue;
            }
            // Membership is decided by AdLoader's equals and hashCode, through HashSet.
            visited.add(current);
            current = current.getNext();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Drops the chain by clearing headLoader. With destroyLoaders set, only the head's destroy is
     * called here; tailLoader and the loaders' links and owners are left as they were.
     */
    public void clearLoaders(boolean destroyLoaders) {
        long startTime = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (destroyLoaders) {
            head.destroy();
        }
        headLoader = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands startLoader to ThreadUtils2.runOnMainThread. The once-only check runs inside that
     * runnable, so posting the same loader twice still starts it only once.
     */
    public void postStart(AdLoader entry) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> startLoader(entry), false
        );
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int result = level;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String result = placement;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the zero-based position of target from the head, or -1 when the chain is empty. A
     * target that is not in the chain returns the chain's length. Example: for chain A, B, C,
     * target B gives 1 and an absent target gives 3.
     */
    public int indexOfLoader(AdLoader target) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        if (current == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        while (current != null && current != target) {
            current = current.getNext();
            index++;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Tries to put a loader from the cache at the head of this chain and returns true when it
     * does. With no dispatcher loader, it uses the AdTracker loader, but only when no entry was
     * given and the position is allowed. A dispatcher loader owned by another controller replaces
     * the chain when there is no entry, or replaces the entry when the entry's priority is lower.
     */
    public boolean tryFill(AdLoader entry) {
        long startTime = System.currentTimeMillis();
        long endTime;
        long duration;
        AdLoadController2 controller = this.controller;
        if (controller == null) {
            endTime = System.currentTimeMillis();
            duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // When the controller's report flag is off, nothing from the cache is used.
        if (!controller.isReportEnabled()) {
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            endTime = System.currentTimeMillis();
            duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Looks up a loader the dispatcher already holds for this sequence, position and page; the
        // false flag is passed through unchanged.
        AdLoader cached = AdCacheManager3.getAdDispatcher().getLoader(controller.getSequence(), controller.getPositionName(), controller.getPageId(), false);
        if (cached == null) {
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean changed = AdInitializer.getInstance().isPositionAllowed(controller.getPositionName(), AdConfigCache.getPositionConfig(controller.getPositionName()));
            // Only a call without an entry, for a position that isAllowed accepts, may take the
            // AdTracker loader chosen by the controller's retry count.
            if (entry == null && changed) {
                LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader mem = AdCacheManager3.getAdTracker().getLoader(controller.getRetryCount());
                if (mem != null) {
                    LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + mem.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + mem.getTag());
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    insertHead(mem);
                    filledFromCache = true;
                    endTime = System.currentTimeMillis();
                    duration = endTime - startTime;
                    if (duration > 1709280217653L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else if (!changed) {
                LogUtils2.debugChunked(logName, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.controller.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (cached.getController() == controller) {
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For another controller's loader with no entry given, the dispatcher's findLoader
            // result becomes the only node here.
            if (entry == null) {
                AdLoader entity = AdCacheManager3.getAdDispatcher().findLoader(controller.getSequence(), controller.getPositionName(), controller.getPageId());
                if (entity != null) {
                    LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    insertHead(entity);
                    filledFromCache = true;
                    endTime = System.currentTimeMillis();
                    duration = endTime - startTime;
                    if (duration > 1709280217653L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else if (entry.getPriority() < cached.getPriority()) {
                LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader entity = AdCacheManager3.getAdDispatcher().findLoader(controller.getSequence(), controller.getPositionName(), controller.getPageId());
                if (entity != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // dropLoader runs first, so the entry is detached (and its result cleared,
                    // when it has an owner) before the controller stores it under slotKey and its
                    // own controller syncs it.
                    dropLoader(entry);
                    cacheLoader(slotKey, entry);
                    if (entry.getController() != null) {
                        entry.getController().syncLoaderInfo(entry.getSlotKey(), entry);
                    }
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    insertHead(entity);
                    endTime = System.currentTimeMillis();
                    duration = endTime - startTime;
                    if (duration > 1709280217653L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        endTime = System.currentTimeMillis();
        duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the available candidate with the highest priority, then subPriority, then order; on
     * a tie in all three the earlier one is kept. It returns null for a null or empty list, or
     * when no candidate is available. Example: A(priority 2, sub 1, order 0) and B(priority 2, sub
     * 1, order 3) give B.
     */
    public AdLoader pickBest(List<AdLoader> candidates) {
        long startTime = System.currentTimeMillis();
        if (candidates == null || candidates.size() == 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        for (AdLoader loader : candidates) {
            if (!loader.available) {
                continue;
            }
            // A null best or a strictly higher priority always takes over. A lower priority falls
            // into the else branch, which replaces only on equal priority, so it is never chosen.
            if (best == null || best.getPriority() < loader.getPriority()) {
                best = loader;
            } else {
                boolean replace;
                if (best.getPriority() == loader.getPriority()) {
                    if (best.getSubPriority() < loader.getSubPriority()) {
                        replace = true;
                    } else if (best.getSubPriority() == loader.getSubPriority() && best.getOrder() < loader.getOrder()) {
                        replace = true;
                    } else {
                        replace = false;
                    }
                    if (replace) {
                        best = loader;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Stores the loader in the controller under key; tryFill uses slotKey as that key.
     */
    public void cacheLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        controller.storeLoader(key, loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the removal in trace, then detaches the loader; delete set to true also clears the
     * loader's result.
     */
    public void removeLoader(AdLoader loader, boolean delete) {
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getName()).
                append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(loader, delete);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the loader at the tail. Unlike addLoader, it does not first detach the loader from
     * another owner or clear its next link. Its index is its position counted from the head, and
     * tailLoader must be set whenever headLoader is.
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
                append(loader.getOrder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNext(loader);
            loader.setPrev(tailLoader);
        }
        tailLoader = loader;
        loader.setOwner(this);
        loader.setIndex(indexOfLoader(loader));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean result = initialized;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates the choice to the controller's pickBestLoader, passing both flags through.
     */
    public AdLoader pickLoader(boolean excludeCache, boolean fallback) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = controller.pickBestLoader(excludeCache, fallback);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Decided by headLoader alone; tailLoader is not consulted.
     */
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = headLoader == null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A parent must be of exactly the same concrete class: a subclass or superclass instance
     * throws IllegalArgumentException and leaves parent unchanged. A null argument throws a
     * NullPointerException from getClass.
     */
    public void setParent(AdWaterfall parentWaterfall) {
        long startTime = System.currentTimeMillis();
        if (parentWaterfall.getClass() != this.getClass()) {
            IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217653L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw error;
        }
        this.parent = parentWaterfall;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands loadLoader to ThreadUtils2.runOnMainThread; the once-only start check runs when that
     * runnable runs.
     */
    public void loadAsync(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(() -> loadLoader(loader), false
        );
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = reportEnabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this waterfall destroyed and drops its callback, then does the same for every ancestor
     * through parent. The loaders in the chain are not destroyed here.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        destroyed = true;
        eventCallback = null;
        if (this.parent != null) {
            this.parent.destroy();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same object as the controller field.
     */
    public AdLoadController2 getCache() {
        long startTime = System.currentTimeMillis();
        AdLoadController2 cache = controller;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Calls pickLoader with fallback fixed to false.
     */
    public AdLoader pickFirst(boolean strict) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pickLoader(strict, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public abstract void onFinish();

    public AdReporter getReporter() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217653L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called by checkAndFinish on a root waterfall once hasNoCycle returns true.
     */
    public abstract void onNoLoader();

    /**
     * Called by loadLoader after the loader has started and been marked, before any BidCache entry
     * is recorded.
     */
    public abstract void onLoaderReady(AdLoader child);

    public abstract void showAd(Activity activity, int direction);
}

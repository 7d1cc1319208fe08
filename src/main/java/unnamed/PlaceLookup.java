/*
 * Resolves placement info for an ad request from the cached configuration report. queryPlace loads
 * the Report through AdConfigCache and picks one Document, either by numeric revision or by title.
 * If that document has no sections, it asks the shared AdStrategyManager to sync its config. It
 * then scans the sections for one whose tags hold the ad type, falling back to a decoded default
 * tag, and whose priority/level range contains the requested priority. getPlace wraps queryPlace
 * with a bare fallback result, and checkAvailable reuses the same lookup to report whether
 * sections exist. Every method times itself with System.currentTimeMillis.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlaceLookup {

    /**
     * Decoded once at class load; queryPlace uses it as the tag to match when adType equals a
     * decoded constant, and as the fallback tag when no section carries the requested one.
     */
    private static final String defaultTag = StringDecoder.decode(new byte[] { },
            new byte[] { });

    /**
     * Builds a PlaceInfo from a matched section; radius receives the caller's priority value,
     * which findNearestItem later uses as an offset for metric ranges.
     */
    private static PlaceInfo buildPlace(String placeId, String type, Report.Section zone, double radius) {
        long startTime = System.currentTimeMillis();
        PlaceInfo target = new PlaceInfo();
        target.placeId = placeId;
        // Replaces type with a second decoded constant only when it equals the first decoded one;
        // any other value, including null, is kept as given.
        target.type = StringDecoder.decode(new byte[] { }, new byte[] { }).equals(type)
                ?
                StringDecoder.decode(new byte[] { }, new byte[] { }) : type;
        target.zone = zone;
        target.radius = radius;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        // Prints the elapsed milliseconds with a decoded suffix only when they exceed this fixed
        // threshold; the same check closes every method here.
        if (costTime > 1709280217713L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }

        return target;
    }

    /**
     * Parameters map positionally onto queryPlace: type becomes the revision, value the title tag,
     * and id the type. The result is never null because a miss falls back to buildPlace.
     */
    @NonNull
    public static PlaceInfo getPlace(int type, @Nullable String value, int id, double priority, String adType) {
        long startTime = System.currentTimeMillis();
        PlaceInfo info = queryPlace(type, value, id, priority, adType);
        if (info == null) {
            // Fallback keeps the tag as placeId and leaves zone null, so findNearestItem returns
            // null for this result.
            info = buildPlace(value, adType, null, priority);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217712L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }
        return info;
    }

    /**
     * True only for a non-null document whose section list is non-null and non-empty.
     */
    private static boolean hasItems(Report.Document document) {
        long startTime = System.currentTimeMillis();
        boolean result = document != null && document.getSections() != null
                && document.getSections().size() > 0;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217712L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }
        return result;
    }

    /**
     * Runs the same document lookup and sync step as queryPlace but ignores tags and priority
     * ranges, answering only whether the chosen document has any sections.
     */
    public static boolean checkAvailable(int revision, String tag, int type) {
        long startTime = System.currentTimeMillis();

        Report wholePlacesSAP = AdConfigCache.loadAdCache();
        Report.Document document = findItem(revision, wholePlacesSAP, tag, type);

        if (document != null) {
            storeItem(document);
        }

        // Checked on the same document object just after storeItem, so a sectionless document
        // still yields false here.
        boolean result = hasItems(document);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217712L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }
        return result;
    }

    /**
     * @param distance 传入的距离
     * @param info     sap中获取的信息
     * @return 返回范围内的策略
     */
    @Nullable
    public static Report.Metric findNearestItem(double distance, PlaceInfo info) {
        long startTime = System.currentTimeMillis();
        Report.Metric value = null;
        // Skips the scan for a negative distance or a missing zone or metric list. Each metric
        // range is shifted by radius, and the first hit in list order wins: radius 10 with min 0
        // and count 5 gives [10,15), so distance 12 matches.
        if (info != null && info.zone != null && info.zone.getMetrics() != null && distance >= 0) {
            double basePriority = info.radius;
            for (Report.Metric item : info.zone.getMetrics()) {
                if (isInRange(distance, basePriority + item.getMinValue(),
                        basePriority + item.getCount())) {
                    value = item;
                    break;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217713L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }
        return value;
    }

    /**
     * Swaps the bounds if they are reversed, then tests with an inclusive lower and exclusive
     * upper bound. For example, (5, 8, 3) becomes [3,8) and is true, while distance 8 is false;
     * equal bounds never match.
     */
    private static boolean isInRange(double distance, double minValue, double maxValue) {
        long startTime = System.currentTimeMillis();

        double min = Math.min(minValue, maxValue);
        double max = Math.max(minValue, maxValue);
        boolean result = distance >= min && distance < max;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217713L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }

        return result;
    }

    /**
     * Returned by validateType for unsupported types and then compared against draft revisions
     * like any other value.
     */
    private static final int NO_VALUE = -1;

    private static int validateType(int type) {
        long startTime = System.currentTimeMillis();
        // Accepts 1 through 6 and 8; 7, 0 and every other value map to NO_VALUE.
        if (type != 1 && type != 2 && type != 3 && type != 4 && type != 5 && type != 6
                && type != 8) {

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709280217713L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] { },
                        new byte[] { }));
            }

            return NO_VALUE;
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217713L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }

        return type;
    }

    /**
     * Returns the first matching draft in list order, or null when the report or its draft list is
     * missing.
     */
    @Nullable
    private static Report.Document findItem(int revision, Report store, @Nullable String tag,
            int type) {
        long startTime = System.currentTimeMillis();
        int realType = validateType(type);
        Report.Document document = null;
        // Revision 5 matches drafts by their revision number against the validated type, and the
        // tag is ignored.
        if (revision == 5) {
            if (store != null && store.getDrafts() != null && store.getDrafts().size() > 0) {
                LogUtils2.debugChunked(StringDecoder.decode(new byte[] { },
                                new byte[] { }),
                        StringDecoder.decode(new byte[] { },
                                new byte[] { }));
                for (Report.Document entry : store.getDrafts()) {
                    if (realType == entry.getRevision()) {
                        document = entry;
                        break;
                    }
                }
            }
        } else {
            // Other revisions match by exact title equality, which needs a non-empty tag.
            if (!TextUtils.isEmpty(tag) && store != null && store.getDrafts() != null) {
                for (Report.Document entry : store.getDrafts()) {
                    if (tag.equals(entry.getTitle())) {
                        document = entry;
                        break;
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217712L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }

        return document;
    }

    /**
     * Acts only on a document that has no sections. It logs a warning with the title and hands the
     * title and body to the shared manager's syncConfig.
     */
    private static void storeItem(Report.Document store) {
        long startTime = System.currentTimeMillis();

        if (store != null && (store.getSections() == null || store.getSections().size() == 0)) {
            LogUtils2.warn(StringDecoder.decode(new byte[] { },
                            new byte[] { }),
                    StringDecoder.decode(new byte[] { },
                            new byte[] { })
                            + store.getTitle()
                            + StringDecoder.decode(new byte[] { }, new byte[] { }));
            getStore().syncConfig(store.getTitle(), store.getBody());
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217713L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }
    }

    /**
     * Lazily cached manager; reads and writes go through the synchronized getStore.
     */
    private static AdStrategyManager instance;

    /**
     * Fetches AdStrategyManager.getInstance() on the first call and returns the cached reference
     * afterwards.
     */
    private static synchronized AdStrategyManager getStore() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = AdStrategyManager.getInstance();
        }
        AdStrategyManager current = instance;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217713L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }

        return current;
    }

    /**
     * Returns null when no document is found, it has no sections, or no tagged section's range
     * contains priority. getPlace supplies the fallback for these cases.
     */
    public static PlaceInfo queryPlace(int revision, @Nullable String tag, int type, double priority,
            String adType) {
        long startTime = System.currentTimeMillis();
        PlaceInfo placeInfo = null;

        Report wholePlacesSAP = AdConfigCache.loadAdCache();
        Report.Document document = findItem(revision, wholePlacesSAP, tag, type);

        if (document != null) {
            storeItem(document);
        }

        // The tag actually matched against sections; adType itself is still what goes into the
        // built PlaceInfo.
        String filterTag = StringDecoder.decode(new byte[] { },
                new byte[] { }).equals(adType) ? defaultTag : adType;

        if (hasItems(document)) {
            boolean foundFLAG = false;
            for (Report.Section value : document.getSections()) {
                if (value.getTags() != null && value.getTags().size() > 0) {
                    if (value.getTags().contains(filterTag)) {
                        // Set as soon as any section carries filterTag, even if its range misses.
                        // A tag match whose range excludes the priority therefore returns null
                        // rather than trying the default tag.
                        foundFLAG = true;
                        if (!isInRange(priority, value.getPriority(), value.getLevel())) {
                            continue;
                        }
                        // Example: sections A [0,10) and B [10,20), both tagged with filterTag,
                        // and priority 12: A is skipped by the range check, and B is used with
                        // radius 12.
                        placeInfo = buildPlace(document.getTitle(), adType, value, priority);
                        break;
                    }
                }
            }

            /**
             * found nothing, use default tag
             */
            if (!foundFLAG) {
                // Same range check as the first pass, but matching on defaultTag; the first
                // in-range section wins.
                for (Report.Section value : document.getSections()) {
                    if (value.getTags() != null && value.getTags().size() > 0) {
                        if (value.getTags().contains(defaultTag)) {
                            if (!isInRange(priority, value.getPriority(), value.getLevel())) {
                                continue;
                            }
                            placeInfo = buildPlace(document.getTitle(), adType, value, priority);
                            break;
                        }
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709280217712L) {
            System.out.println(costTime + StringDecoder.decode(new byte[] { },
                    new byte[] { }));
        }
        return placeInfo;
    }

    /**
     * Mutable result holder with public fields, filled either by buildPlace or by create.
     */
    public static final class PlaceInfo {

        /**
         * Reuses arguments across fields: out sets both longitude and radius, message sets name,
         * address and type, and zone stays null.
         */
        public static PlaceInfo create(String baseId, double out, double stateCode,
                String message) {
            long startTime = System.currentTimeMillis();

            PlaceInfo value = new PlaceInfo();
            value.placeId = baseId;
            value.longitude = out;
            value.latitude = stateCode;
            value.name = message;
            value.address = message;
            value.type = message;
            value.radius = out;

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709280217712L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] { },
                        new byte[] { }));
            }
            return value;
        }

        public String name;

        public String placeId;

        public String address;

        public String type;

        /**
         * Offset added to each metric's bounds in findNearestItem; it holds the requested priority
         * from buildPlace, or the longitude argument from create.
         */
        public double radius;

        public double latitude;

        /**
         * Section matched in queryPlace; null for fallback or create-built instances.
         */
        public Report.Section zone;

        public double longitude;

        /**
         * Joins radius, zone priority, zone level and the zone itself with decoded separators; a
         * null zone renders as null in each slot.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();

            String description = StringDecoder.decode(new byte[] { },
                            new byte[] { }) + radius
                    + StringDecoder.decode(new byte[] { },
                            new byte[] { }) + (zone == null ? null : zone.getPriority())
                    + StringDecoder.decode(new byte[] { },
                            new byte[] { }) + (zone == null ? null : zone.getLevel())
                    + StringDecoder.decode(new byte[] { },
                            new byte[] { }) + zone;

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709280217712L) {
                System.out.println(costTime + StringDecoder.decode(new byte[] { },
                        new byte[] { }));
            }

            return description;
        }
    }
}

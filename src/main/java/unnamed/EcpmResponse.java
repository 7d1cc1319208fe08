/*
 * JSON model bound by fastjson through the JSONField names. It holds ecpm entries keyed by ad type
 * and entries keyed by platform and code id. Both entry types sort ascending by their key fields
 * and, for equal keys, newest execTime first, so a sorted list puts each key's latest ecpm at the
 * front of its group.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;


    /**
     * Implements raw Comparable, so compareTo casts its argument and comparing against another
     * type throws ClassCastException.
     */
    public static class SeriesEcpm implements Comparable {

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "execTime")
        public long execTime;

        /**
         * ecpm is kept as a string and takes no part in ordering.
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object another) {
            return compareSeries((SeriesEcpm) another);
        }

        public int compareSeries(SeriesEcpm another) {
            if (this == another) {
                return 0;
            }

            if (adType != another.adType) {
                return Integer.compare(adType, another.adType);
            }

            // Arguments are swapped to sort descending: for equal adType, execTime 200 comes
            // before 100.
            return Long.compare(another.execTime, execTime);

        }
    }

    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object another) {
            return compareAdId((AdIdEcpm) another);
        }

        public int compareAdId(AdIdEcpm another) {
            if (this == another) {
                return 0;
            }

            // Both entries need non-null adPlatform and codeId, because equals and compareTo are
            // called on them.
            if (!adPlatform.equals(another.adPlatform)) {
                return adPlatform.compareTo(another.adPlatform);
            }

            if (!codeId.equals(another.codeId)) {
                return codeId.compareTo(another.codeId);
            }

            // Same descending tie-break as SeriesEcpm: the newer execTime sorts first.
            return Long.compare(another.execTime, execTime);
        }
    }

}

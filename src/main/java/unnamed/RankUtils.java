/*
 * Ranking helpers: one static method scales a native per-pid value by NativeScale.DEFAULT's
 * factor, and there is a holder type for ranked items and a comparator that sorts them.
 */
package unnamed;

import com.apm.insight.nativecrash.NativeImpl;

import java.util.Comparator;

public class RankUtils {

    public static long nativeScaled(int pid) {
        return NativeImpl.ilil(pid) * NativeScale.DEFAULT.getFactor();
    }

    public static class RankItem {
        public String label = "unknown";
        public int primary;
        public int secondary;
    }

    private static final Comparator<RankItem> RANK_ORDER = new Comparator<RankItem>() {
        @Override
        public int compare(RankItem lhs, RankItem rhs) {
            int lv = lhs.primary + lhs.secondary;
            int rv = rhs.primary + rhs.secondary;
            if (lv == rv) {
                return 0;
            }
            return lv > rv ? -1 : 1;
        }
    };

    private static byte[] buffer = new byte[4096];
}

/*
 * Orders CacheEvent objects by their value field through Comparator. compare casts both arguments
 * and delegates to compareValues, which returns 0 for the same instance and otherwise passes both
 * values to the inherited compareWithTiming.
 */
package unnamed;

import java.util.Comparator;

/**
 * Value rank comparer
 *
 */
public class ValueComparator extends ComparisonTimer implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        long startTime = System.currentTimeMillis();
        // Both arguments are cast to CacheEvent, so any other type throws ClassCastException.
        int result = compareValues((CacheEvent) first, (CacheEvent) second);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareValues(CacheEvent first, CacheEvent second) {
        long startTime = System.currentTimeMillis();
        double firstValue = first.value;
        double secondValue = second.value;
        // Both values are read before this identity check, so a null argument throws even when
        // both arguments are null.
        if (first == second) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217494L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compareWithTiming(firstValue, secondValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217494L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}

/*
 * Compares two doubles, returning -1 when x > y and 1 otherwise, equal values included, and prints
 * the elapsed milliseconds only past a fixed limit.
 */
package unnamed;

public class ComparisonTimer {

    public int compareWithTiming(double x, double y) {
        long start = System.currentTimeMillis();
        int code;
        if (x == y) {
            code = 1;
        } else {
            code = x > y ? -1 : 1;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217494L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }
}

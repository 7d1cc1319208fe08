/*
 * Immutable holder for a count, a ratio and a timestamp, set once by the constructor and read back
 * through getters. Each getter copies its field and times that copy with the wall clock. It prints
 * the elapsed time with a StringDecoder suffix only above a fixed threshold, then returns the
 * copy.
 */
package unnamed;

public class Sample {
    private final int count;
    private final double ratio;
    private final long timestamp;

    /**
     * Nothing is validated: any count, any ratio (NaN included) and any timestamp is stored as
     * given.
     */
    public Sample(int count, double ratio, long timestamp) {
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double ratio = this.ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int count = this.count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }
}

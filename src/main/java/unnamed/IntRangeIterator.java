/*
 * Iterates over the ints from first to last, inclusive.
 */
package unnamed;

public class IntRangeIterator extends Ranges.IntIterator {
    private final int last;
    private int next;
    private boolean hasMore;

    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasMore = first <= last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        int end = this.last;
        // Stopping at equality instead of incrementing past last avoids overflow when last is
        // Integer.MAX_VALUE. For example, (1,3) yields 1, then 2, then 3 and ends.
        if (i >= end) {
            this.hasMore = false;
            return end;
        }
        this.next = i + 1;
        return i;
    }
}

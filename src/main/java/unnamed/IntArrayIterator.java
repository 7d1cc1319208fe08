/*
 * Yields the ints of an array in order from index 0.
 */
package unnamed;

public class IntArrayIterator extends Ranges.IntIterator {
    private int index;
    /**
     * Held by reference, so later writes to the array show up in iteration.
     */
    private final int[] values;

    public IntArrayIterator(int[] values) {
        this.values = values;
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.values.length;
    }

    /**
     * Calling past the end throws ArrayIndexOutOfBoundsException, so check hasNext first.
     */
    @Override
    public int nextInt() {
        int value = this.values[this.index];
        ++this.index;
        return value;
    }
}

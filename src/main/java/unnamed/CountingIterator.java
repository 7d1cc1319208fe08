/*
 * An endless int iterator: hasNext always returns true and each nextInt returns the provider's
 * next value, so callers must decide when to stop.
 */
package unnamed;

public class CountingIterator extends Ranges.IntIterator {
    private final CountProvider source;

    public CountingIterator(CountProvider counter) {
        source = counter;
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public int nextInt() {
        return source.getNext();
    }
}

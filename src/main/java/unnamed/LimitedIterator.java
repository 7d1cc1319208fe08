/*
 * Wraps another int iterator and stops after limit values, counting each nextInt call in consumed.
 */
package unnamed;

public class LimitedIterator extends Ranges.IntIterator {
    private long consumed;
    private final Ranges.IntIterator iterator;
    private final long limit;

    public LimitedIterator(Ranges.IntIterator iterator, long limit) {
        this.iterator = iterator;
        this.limit = limit;
        this.consumed = 0L;
    }

    @Override
    public boolean hasNext() {
        // A limit of 0 or less ends iteration at once; with limit 2 over five values, hasNext
        // turns false after two calls.
        return this.consumed < this.limit && this.iterator.hasNext();
    }

    @Override
    public int nextInt() {
        // The limit is checked only in hasNext, so calling nextInt past it still pulls from the
        // source.
        ++this.consumed;
        return this.iterator.nextInt();
    }
}

package unnamed;

public class LongSkipIterator extends PrimitiveIterators.LongIterator {

    private final PrimitiveIterators.LongIterator delegate;

    private final int skip;

    public LongSkipIterator(PrimitiveIterators.LongIterator delegate, int skip) {
        this.delegate = delegate;
        this.skip = skip;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public long nextLong() {
        long result = delegate.nextLong();
        for (int i = 1; i < skip && delegate.hasNext(); i++) {
            delegate.nextLong();
        }
        return result;
    }
}

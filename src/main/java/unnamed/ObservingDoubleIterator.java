/*
 * Delegates to a source double iterator and hands each value to the observer after reading it and
 * before returning it; hasNext reports nothing.
 */
package unnamed;

public class ObservingDoubleIterator extends Ranges.DoubleIterator {
    private final Ranges.DoubleIterator source;
    private final DoubleObserver observer;

    public ObservingDoubleIterator(Ranges.DoubleIterator source, DoubleObserver observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public double nextDouble() {
        double value = source.nextDouble();
        observer.observe(value);
        return value;
    }
}

/*
 * Adapts a Ranges.IntIterator to FilterBase.LookaheadIterator by filling the inherited
 * hasNextValue and nextValue fields in computeNext.
 */
package unnamed;

public class FilteringIterator2 extends FilterBase.LookaheadIterator {
    private final Ranges.IntIterator iterator;
    private final IntPredicate predicate;

    public FilteringIterator2(Ranges.IntIterator iterator, IntPredicate predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        this.hasNextValue = this.iterator.hasNext() && (!this.negate || !this.predicate.test(this.nextValue));
        // When hasNextValue ends false, nextValue keeps its previous value and the source is not
        // advanced.
        if (this.hasNextValue) {
            this.nextValue = this.iterator.next();
        }

    }
}

/*
 * Filters a pair iterator with a two-int predicate and yields ints, using a one-value lookahead.
 * Each step calls nextFirst() and then next() on the source, tests both values together, and keeps
 * only the second when the test passes. hasNext caches the match and marks it as peeked, and
 * nextInt hands it out and clears the mark. For example, if one step returns 2 and 20 and the
 * predicate accepts them, nextInt returns 20.
 */
package unnamed;

import java.util.NoSuchElementException;

public class IntPairFilterIterator extends Ranges.IntIterator {
    private final IntPairIterators.IntPairIterator firstSource;
    private final IntPairPredicate predicate;
    private boolean hasPeeked;
    private int nextValue;
    private boolean hasNextValue;

    public IntPairFilterIterator(IntPairIterators.IntPairIterator iterator, IntPairPredicate predicate) {
        this.firstSource = iterator;
        this.predicate = predicate;
    }

    /**
     * nextFirst must come before next on each step; both are read even when the pair is rejected.
     */
    private void advanceToMatch() {
        while(this.firstSource.hasNext()) {
            int first = this.firstSource.nextFirst();
            int second = this.firstSource.next();
            if (this.predicate.test(first, second)) {
                this.nextValue = second;
                this.hasNextValue = true;
                return;
            }
        }

        // With no pair left, this stays false until hasPeeked is cleared, which only a successful
        // nextInt does.
        this.hasNextValue = false;
    }

    @Override
    public boolean hasNext() {
        if (!this.hasPeeked) {
            this.advanceToMatch();
            this.hasPeeked = true;
        }

        return this.hasNextValue;
    }

    @Override
    public int nextInt() {
        // Allows nextInt without a prior hasNext by running the lookahead first.
        if (!this.hasPeeked) {
            this.hasNextValue = this.hasNext();
        }

        if (!this.hasNextValue) {
            throw new NoSuchElementException();
        } else {
            // Clearing the flag makes the next hasNext pull a new pair.
            this.hasPeeked = false;
            return this.nextValue;
        }
    }
}

/*
 * Wraps a double iterator and yields only the values the predicate accepts, using a one-value
 * lookahead. hasNext pulls from the source until it finds a match, caches it and marks it as
 * peeked. nextDouble returns the cached value and clears the mark, so the next hasNext advances
 * again. Repeated hasNext calls therefore consume no further source values. For example, with
 * source 1, 2, 3 and an even-number test, the first hasNext consumes 1 and 2 and caches 2, and the
 * next hasNext consumes 3 and reports false.
 */
package unnamed;

import java.util.NoSuchElementException;

public class DoubleFilterIterator extends Ranges.DoubleIterator {
    private final Ranges.DoubleIterator sourceIterator;
    private final DoublePredicate predicate;
    /**
     * True while nextValue and hasNextValue hold a lookahead result that has not been handed out
     * yet.
     */
    private boolean hasPeeked;
    private double nextValue;
    private boolean hasNextValue;

    public DoubleFilterIterator(Ranges.DoubleIterator iterator, DoublePredicate predicate) {
        this.sourceIterator = iterator;
        this.predicate = predicate;
    }

    private void advanceToMatch() {
        while(this.sourceIterator.hasNext()) {
            double next = this.sourceIterator.nextDouble();
            if (this.predicate.test(next)) {
                this.nextValue = next;
                this.hasNextValue = true;
                return;
            }
        }

        // Once the source is exhausted, hasPeeked stays true, so later hasNext calls keep
        // returning false without touching the source.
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
    public double nextDouble() {
        // Fills the lookahead when nextDouble is called without a preceding hasNext.
        if (!this.hasPeeked) {
            this.hasNextValue = this.hasNext();
        }

        if (!this.hasNextValue) {
            throw new NoSuchElementException();
        } else {
            // Clearing the flag makes the following hasNext fetch a fresh match.
            this.hasPeeked = false;
            return this.nextValue;
        }
    }
}

/*
 * Endless int sequence: nextInt returns the current value and then replaces it with
 * generator.applyAsInt of it, and hasNext always returns true. For example, starting at 1 with a
 * doubling generator yields 1, 2, 4.
 */
package unnamed;

public class SequenceIterator extends Ranges.IntIterator {
    private final IntTransformer generator;
    private int current;

    public SequenceIterator(int current, IntTransformer generator) {
        this.generator = generator;
        this.current = current;
    }

    @Override
    public int nextInt() {
        final int v = current;
        current = generator.applyAsInt(current);
        return v;
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}

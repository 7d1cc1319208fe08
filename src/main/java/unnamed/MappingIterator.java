/*
 * Applies the mapper lazily, one value per nextInt, and reports hasNext exactly as the source
 * does, so the count of values stays the same.
 */
package unnamed;

public class MappingIterator extends Ranges.IntIterator {
    private final Ranges.IntIterator iterator;
    private final IntTransformer mapper;

    public MappingIterator(Ranges.IntIterator iterator, IntTransformer mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public int nextInt() {
        return this.mapper.applyAsInt(this.iterator.nextInt());
    }
}

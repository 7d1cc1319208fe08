/*
 * Wraps an int iterator and applies the IntTransformer to each value as nextInt reads it; hasNext
 * and running out come straight from the source.
 */
package unnamed;

public class MappingIntIterator extends Ranges.IntIterator {
    private final IntTransformer mapper;
    private final Ranges.IntIterator source;

    public MappingIntIterator(Ranges.IntIterator intSource, IntTransformer intMapper) {
        this.source = intSource;
        this.mapper = intMapper;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public int nextInt() {
        return this.mapper.applyAsInt(this.source.nextInt());
    }
}

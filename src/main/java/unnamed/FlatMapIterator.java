/*
 * Flattens ints: each int from the source iterator is mapped to an ItemStream, and that stream's
 * ints are yielded in turn. All advancing and closing happens in hasNext, so it should be called
 * before each nextInt, since nextInt never moves to the next stream.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FlatMapIterator extends Ranges.IntIterator {
	private final Ranges.IntIterator source;
	private final IntMapper<? extends ItemStream> mapper;
	private ItemStream current;
	private Ranges.IntIterator inner;

	public FlatMapIterator(Ranges.IntIterator source, IntMapper<? extends ItemStream> mapper) {
		this.source = source;
		this.mapper = mapper;
	}

	@Override
	public boolean hasNext() {
		if (this.inner != null && this.inner.hasNext()) {
			return true;
		}

		// Closes the previous stream before mapping the next int. Null results are skipped, and an
		// empty stream stays open only until the next pass of this loop.
		while (this.source.hasNext()) {
			if (this.current != null) {
				this.current.close();
				this.current = null;
			}

			int item = this.source.next();
			ItemStream result = this.mapper.apply(item);
			if (result == null) {
				continue;
			}
			this.current = result;
			if (result.iterator().hasNext()) {
				this.inner = result.iterator();
				return true;
			}
		}

		if (this.current != null) {
			this.current.close();
			this.current = null;
		}

		return false;
	}

	@Override
	public int nextInt() {
		if (this.inner == null) {
			throw new NoSuchElementException();
		}
		return this.inner.next();
	}
}

package unnamed;

/** An action on each item handed to it. */
public interface ItemConsumer<T> {
    /**
     * Returns nothing, so it acts only through side effects.
     */
    void accept(T item);
}

/*
 * Marker type for Runnable ad work; it adds no methods of its own.
 */
package unnamed;

public interface AdTask extends Runnable {
}

/*
 * Contract for work that is begun with start and stopped with cancel.
 */
package unnamed;

public interface Cancellable {

    void start();


    void cancel();
}

/*
 * Declares a call that can be cancelled and is started through execute.
 */
package unnamed;

public interface ApiCall extends Cancellable {
    void execute();
}

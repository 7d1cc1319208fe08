/*
 * Listener type that adds a result hook, taking a ContentView, to AdListenerBase.
 */
package unnamed;

public interface ResultListener3 extends AdListenerBase {
    void onResult(ContentView contentView);
}

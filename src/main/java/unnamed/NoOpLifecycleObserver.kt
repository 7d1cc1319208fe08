/*
 * Implements Presenter with destroy, pause and resume that do nothing.
 */
package unnamed

class NoOpLifecycleObserver : Presenter {
    override fun destroy() { /* no-op */ }
    override fun pause() { /* no-op */ }
    override fun resume() { /* no-op */ }
}

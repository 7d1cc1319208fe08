/*
 * Abstraction for scheduling a no-argument lambda to run on the UI.
 */
package unnamed

interface UiDispatcher {

    fun runOnUi(runnable: () -> Unit)
}

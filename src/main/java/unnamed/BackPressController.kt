/*
 * Contract for switching a component's handling of back presses on or off.
 */
package unnamed

interface BackPressController {
    fun enableOnBackPressed(enable: Boolean)
}

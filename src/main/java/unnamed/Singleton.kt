/*
 * Empty Kotlin object with one shared instance, created on first access.
 */
package unnamed

object Singleton {

}

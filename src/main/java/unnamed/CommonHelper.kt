/*
 * Empty BaseFeedHelper subclass whose private constructor blocks construction from outside the
 * class.
 */
package unnamed

class CommonHelper private constructor() : BaseFeedHelper() {

}

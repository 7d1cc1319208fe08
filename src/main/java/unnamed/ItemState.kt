/*
 * Mutable item data: enabled by default, level 1, text fields empty.
 */
package unnamed

class ItemState {
    var enabled: Boolean = true
    var level: Int = 1
    var name: String = ""
    var icon: String? = ""
    var url: String? = ""
    var subtitle: String? = ""
    var description: String? = ""
}

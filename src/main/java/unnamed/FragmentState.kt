/*
 * Holds a fragment together with its page index, visibility, offset, count, tag and height, which
 * start at zero, false or null. Equality and hashing cover every field except the fragment. Two
 * states that point at different fragments therefore compare equal when their numbers, flag and
 * tag match.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(fragment: Fragment) {
    var fragment: Fragment
    var pageIndex: Int
    var visible: Boolean
    var offset: Int
    var count: Int

    /**
     * 可能为null，所以类型写成String?
     */
    var tag: String? = null
    var height: Int

    init {
        this.fragment = fragment
        visible = false
        pageIndex = 0
        count = 0
        offset = 0
        height = 0
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val fragmentState = o as FragmentState

        if (visible != fragmentState.visible) return false
        // Null-safe tag comparison: two null tags are equal, and a null tag never equals a
        // non-null one.
        if (if (tag != null) tag != fragmentState.tag else fragmentState.tag != null)
            return false
        if (count != fragmentState.count) return false
        if (pageIndex != fragmentState.pageIndex) return false
        if (offset != fragmentState.offset) return false
        return height == fragmentState.height
    }

    override fun hashCode(): Int {
        var result = visible.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + pageIndex
        result = 31 * result + offset
        result = 31 * result + height
        return result
    }
}

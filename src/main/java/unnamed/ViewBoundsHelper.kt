/*
 * Returns a view's window position and size as [x, y, width, height], or null while its width or
 * height is zero.
 */
package unnamed

import android.view.View

object ViewBoundsHelper {
    /**
     * 获取视图在窗口中的位置及宽高，视图尚无尺寸时返回 null
     */
    fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

}

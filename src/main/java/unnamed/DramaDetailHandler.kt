/*
 * Contract for a drama detail screen: episode index tracking, seeking, refreshing, scrolling, back
 * handling, teardown and Fragment access.
 */
package unnamed

import androidx.fragment.app.Fragment

interface DramaDetailHandler{
    fun refresh()
    fun getCurrentDramaIndex(): Int
    fun setCurrentDramaIndex(index: Int)
    fun seekTo(dramaIndex: Int, duration: Long)
    fun backRefresh()

    fun scrollToTop()
    fun canBackPress(): Boolean
    fun destroy()
    /**
     * The return type is nullable, so callers must check for null before using the Fragment.
     */
    fun getFragment(): Fragment?

}

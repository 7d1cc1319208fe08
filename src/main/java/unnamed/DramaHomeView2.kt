/*
 * View contract that reports an integer top value and shows or hides loading.
 */
package unnamed

interface DramaHomeView2 {
    fun getDramaDataTop(): Int
    fun showLoading()
    fun hideLoading()
}

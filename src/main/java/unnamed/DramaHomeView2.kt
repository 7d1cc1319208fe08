package unnamed

interface DramaHomeView2 {
    val dramaDataTop: Int
    fun showLoading()
    fun hideLoading()
}

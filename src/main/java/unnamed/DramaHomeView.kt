package unnamed

/**
 * The drama home page as its presenter (DramaHomePresenter) updates it.
 */
interface DramaHomeView : DramaHeatListCallback {
    fun showLoading()
    fun hideLoading()
    fun balanceInfoCallback(info: UserData.BalanceInfo)
    fun dramaListHistoryCallback(dramaList: List<DramaItem2>)
    /**
     * userMode and userIconUrl may be null, so implementations must handle that.
     */
    fun userModeCallback(userMode: String?)
    fun userLevelCallback(userLevel: Int)
    fun userBindInfoCallback(userIconUrl: String?)
}

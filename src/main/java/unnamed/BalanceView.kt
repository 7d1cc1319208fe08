package unnamed

/**
 * A page that shows the user's balance as its presenter loads it (DramaKSHomePresenter).
 */
interface BalanceView {
    /**
     * Receives the balance the presenter has loaded, so the page can show it.
     */
    fun balanceInfoCallback(balanceInfo: UserData.BalanceInfo)
}

package unnamed

import android.view.ViewGroup

/**
 * The play page's balance bar (DramaBalanceView1 / DramaBalanceView2, or DramaBalanceView that holds the one the
 * operate mode picks): it refreshes, flies a won ticket or red packet from a dialog into the bar, can be disabled.
 */
interface IDramaBalanceView {
    fun refresh()

    /**
     * Returns whether the bar handled the back press itself.
     */
    fun onBackPressed(): Boolean

    fun setBalanceEnabled(enabled: Boolean)

    fun hide()

    /** Flies the award of [info] from [startXY] to [endXY] (left, top, width, height in the window) over [rootView]. */
    fun show(rootView: ViewGroup?, startXY: IntArray?, endXY: IntArray?, info: DramaTicketInfo)

    /**
     * Does nothing by default; only views that show a withdraw hint override it.
     */
    fun showWithdrawHint() {
    }
}

/*
 * Builds a home screen that hosts a content page from the drama service in a child fragment, under
 * a header showing the user's balance and a withdraw button. On view creation it sets the header
 * texts, shows a loading view, then asks DataCenter for the global unlock episode count and an
 * allowed check. Those nested callbacks build the content page, place its fragment in the
 * container and hide the loading view. Each onResume asks the presenter for balance info, and the
 * answer comes back through balanceInfoCallback, which writes the amount.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.BalanceView
import unnamed.DramaHomeView2
import unnamed.StringDecoder
import unnamed.UserData

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), BalanceView, DramaHomeView2 {

    /**
     * Computed once per fragment instance, when the fragment is constructed, from two byte arrays
     * through StringDecoder.
     */
    private val TAG = StringDecoder.decode(
        byteArrayOf(
            127, 69, 20, 48, -79, -125, 104, -3, -112, 99, -96, 113, 99, 65, -122, -127,
            100, -31, 44, -83, -120, -25, -71, -108
        ), byteArrayOf(
            21, 49, 122, 4, -60, -32, 3, -97, -32, 5, -40, 116, 30, 83, -29, -27
        )
    )
    /**
     * Stays null until requestData's callbacks build the content page, and stays null if building
     * it throws; onResume only touches it once it is added.
     */
    var ksTubePageFragment: Fragment? = null


    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    /**
     * Each lookup runs once, on first access, and its result, null included, is kept for the life
     * of this fragment instance. These fields must therefore first be read after the view exists.
     */
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }
    private val containerLayout by lazy { view?.findViewById<View>(R.id.container_layout) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }


    /**
     * Loading is shown before the request starts, because the request completes asynchronously and
     * the loading view is hidden only in its innermost callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    private fun initView() {
        // The header label, unit and button texts are produced at runtime by StringDecoder rather
        // than read from resources.
        myPocketTextTv?.text = StringDecoder.decode(
            byteArrayOf(
                107,
                44,
                21,
                123,
                -38,
                29,
                88,
                1,
                6,
                5,
                -4,
                -27,
                14,
                62,
                110,
                -71,
                -66,
                78,
                57,
                64,
                -46,
                -10,
                81,
                43,
                111,
                59,
                -36,
                -8,
                21,
                -43,
                6,
                56,
                -80,
                -3,
                -15
            ), byteArrayOf(
                22, 31, 1, 46, -101, -76, 37, -26, 79, -68,
                -117, -62, 120, -119, 9, -104
            )
        )
        amountUnitTv?.text = StringDecoder.decode(
            byteArrayOf(
                -84, -105, -90, -100, 50,
                -96
            ), byteArrayOf(
                -15, -5, -53, -1, -107, -94, 71, -32, 116, 32,
                34, -26, -105, 70
            )
        )
        withdrawTv?.text = StringDecoder.decode(
            byteArrayOf(
                -20,
                -47,
                102,
                8,
                -93,
                94,
                -65,
                -72,
                63,
                -84,
                115,
                -25,
                40,
                103,
                67
            ), byteArrayOf(
                -71, -94, 11, 102, -55, 62, -51,
                -38, 77, -57, 3, -123, 6, 19, -112, -3
            )
        )
        // Opens the withdraw route with the hosting activity, which may be null once detached,
        // then reports the click to Sensors analytics.
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdraw(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun requestData() {
        // The allowed check starts only after the unlock count arrives, so the page is built only
        // once both answers are in.
        DataCenter.getInstance().requestGlobalUnlockEpisode { globalUnlockEpisode ->
            DataCenter.getInstance().checkAllowed { isAllow ->
                try {
                    // When allowed, the fetched count is ignored and the largest Int is passed
                    // instead; when not allowed, a fetched count of 5 is passed through as 5.
                    val globalEpisodeCount = if (isAllow) {
                        Integer.MAX_VALUE
                    } else {
                        globalUnlockEpisode
                    }
                    // context is read when the callback runs and can be null if the fragment has
                    // detached by then. The item callback opens the play screen only for a
                    // non-null config and only while a context still exists.
                    val ksPage = ComponentManager.getInstance().getDramaKSService()
                        .createContentPage(
                            context,
                            ComponentManager.getInstance().getAccountService().userId,
                            globalEpisodeCount,
                            1
                        ) {
                            if (it != null) {
                                context?.let { ctx ->
                                    DramaPlayActivity.openDramaPlayWithConfig(ctx, it)
                                }
                            }
                        }
                    // The page's fragment is kept for onResume, then swapped into
                    // container_layout. commitAllowingStateLoss lets the transaction run even if
                    // the host's state has already been saved.
                    ksTubePageFragment = ksPage.fragment
                    ksTubePageFragment?.let {
                        childFragmentManager
                            .beginTransaction()
                            .replace(R.id.container_layout, it)
                            .commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
                // This sits after the try/catch, so loading is hidden even when page creation
                // threw, which leaves the container empty.
                hideLoading()
            }
        }
    }

    override fun balanceInfoCallback(balanceInfo: UserData.BalanceInfo) {
        StringDecoder.decode(
            byteArrayOf(
                -36, 35, 33, 26, -127,
                82, -110
            ), byteArrayOf(
                -72, 86, 64, 107, -32, 29, -29, -17, 103, -61,
                38, 15
            )
        )
        // Writes the balance text as supplied; no formatting happens here.
        amountTv?.text = balanceInfo.showBalance
    }

    override fun onResume() {
        super.onResume()
        // The child's resume is forwarded only once it has been added, and it is marked visible
        // with the older user-visible-hint call.
        if (ksTubePageFragment?.isAdded == true) {
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true)
        }
        // The balance is refreshed on every resume; the result reaches balanceInfoCallback through
        // the presenter.
        presenter.requestBalanceInfo()
        StringDecoder.decode(
            byteArrayOf(
                -73,
                Byte.MAX_VALUE,
                -103,
                -24,
                53,
                -83,
                4,
                -19,
                -17,
                25,
                -48,
                -11,
                -85,
                -16,
                85,
                -86,
                124,
                35,
                -103,
                57,
                -103,
                49,
                97,
                13,
                112,
                71,
                70,
                117,
                -66,
                119,
                -45,
                86,
                -58,
                -77,
                -11,
                2,
                -45,
                -72,
                -111,
                46,
                -28
            ), byteArrayOf(
                -37, 16, -14, -115, 6, 99, 104, -70, -116,
                92, -1, -68, -36, -107, 34, 19, 80, 70, 53, 9,
                18, -25, 27, 31, -29, -20, 14, -13, 50, -56,
                -65, 61, -32, -127, -29, -98, 115
            )
        )
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Returns the container's top offset in pixels within its parent, or 0 when the view or
     * container is missing.
     */
    override fun getDramaDataTop(): Int {
        return containerLayout?.top ?: 0
    }

    /**
     * Creates the presenter, stores it on the base fragment and registers this fragment as its
     * BalanceView before returning it.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        val presenter = DramaKSHomePresenter()
        this.presenter = presenter
        presenter.setView(this)
        return presenter
    }
}

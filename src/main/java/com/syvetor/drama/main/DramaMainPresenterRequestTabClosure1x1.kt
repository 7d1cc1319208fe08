/*
 * Builds the three bottom tabs for the main screen and passes them to the dialog callback's
 * showTabPage. Only the home tab varies. sourceType 2 picks the KS home fragment. Otherwise the
 * operate-mode version decides, and for the lottery-level-withdraw mode a withdraw version fetched
 * from DataCenter chooses between the two home fragments. The DramaFuliFragment and
 * DramaMineFragment tabs follow in every branch, and each tab gets a tag, two parsed colours and a
 * selected and unselected icon.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.drama.util.OperateModeUtil
import unnamed.FragmentState
import unnamed.StringDecoder

class DramaMainPresenterRequestTabClosure1x1(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int,
) : (Int) -> Unit {

    /**
     * version is an operate-mode value; e.g. sourceType 1 with MODE_BIG_CASHBACK_TRY_OUT yields
     * DramaHomeFragmentB, DramaFuliFragment, DramaMineFragment.
     */
    override fun invoke(version: Int) {
        // With no dialog callback, nothing is built or shown.
        presenter.dialogCallback?.run {
            val list = ArrayList<FragmentState>()
            // sourceType 2 takes precedence, so version is not consulted on this path.
            if (sourceType == 2) {
                list.add(
                    FragmentState(DramaKSHomeFragment()).apply {
                        tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Only the home tab sets visible; the other two tabs keep whatever
                        // FragmentState defaults to.
                        visible = true
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, which would abort building the whole list.
                        count = Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        pageIndex = Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        // height holds the selected icon and offset the unselected one, both
                        // drawable resource ids.
                        height = R.drawable.drama_main_tab_icon_home_selected
                        offset = R.drawable.drama_main_tab_icon_home_unselected
                    }
                )
            } else if (version == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW) {
                // The home tab is added inside this callback, so it reaches the list before
                // showTabPage only if the callback runs before getLotteryAndLevelWithdrawVersion
                // returns.
                DataCenter.sharedInstance
                    .getLotteryAndLevelWithdrawVersion { withdrawVersion: Int ->
                        if (withdrawVersion == 2) {
                            list.add(
                                FragmentState(DramaHomeFragmentB()).apply {
                                    tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    visible = true
                                    count = Color.parseColor(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    pageIndex = Color.parseColor(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    height = R.drawable.drama_main_tab_icon_home_selected
                                    offset = R.drawable.drama_main_tab_icon_home_unselected
                                }
                            )
                        } else {
                            list.add(
                                FragmentState(DramaHomeFragment()).apply {
                                    tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    visible = true
                                    count = Color.parseColor(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    pageIndex = Color.parseColor(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    height = R.drawable.drama_main_tab_icon_home_selected
                                    offset = R.drawable.drama_main_tab_icon_home_unselected
                                }
                            )
                        }
                    }
            } else if (version == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                list.add(
                    FragmentState(DramaHomeFragmentB()).apply {
                        tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        visible = true
                        count = Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        pageIndex = Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        height = R.drawable.drama_main_tab_icon_home_selected
                        offset = R.drawable.drama_main_tab_icon_home_unselected
                    }
                )
            } else {
                list.add(
                    FragmentState(DramaHomeFragment()).apply {
                        tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        visible = true
                        count = Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        pageIndex = Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        height = R.drawable.drama_main_tab_icon_home_selected
                        offset = R.drawable.drama_main_tab_icon_home_unselected
                    }
                )
            }
            // The DramaFuliFragment tab and then the DramaMineFragment tab are appended in every
            // branch, after any home tab added so far.
            list.add(
                FragmentState(DramaFuliFragment()).apply {
                    tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    count = Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    pageIndex = Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // This tab uses the tixian icon pair rather than the home icons.
                    height = R.drawable.drama_main_tab_icon_tixian_selected
                    offset = R.drawable.drama_main_tab_icon_tixian_unselected
                }
            )
            list.add(
                FragmentState(DramaMineFragment()).apply {
                    tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    count = Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    pageIndex = Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    height = R.drawable.drama_main_tab_icon_mine_selected
                    offset = R.drawable.drama_main_tab_icon_mine_unselected
                }
            )
            // Called on the dialog callback as the receiver of run, with the list as it stands at
            // this moment.
            showTabPage(list)
        }
    }
}

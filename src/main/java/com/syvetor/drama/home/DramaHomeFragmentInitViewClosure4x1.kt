/*
 * Picks a target for a URL. If DataCenter finds the lottery flag in it, the shared common web view
 * is shown over the host activity; otherwise the withdraw route is opened.
 */
package com.syvetor.drama.home

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.web.DramaCommonWebView

/**
 * @ClassName  DramaHomeFragmentInitViewClosure4x1
 * @Description  首页initView中的回调：按DataCenter的判断打开通用网页或跳转路由
 */
class DramaHomeFragmentInitViewClosure4x1(
    val homeFragment: DramaHomeFragment
): (String?) -> Unit {


    override fun invoke(url: String?) {
        if (DataCenter.getInstance()
                .containsLotteryFlag(url)
        ) {
            val fragmentActivity = homeFragment.activity

            // Nothing is shown when the fragment's activity is null, for example when the fragment
            // is detached.
            fragmentActivity?.apply {
                DramaCommonWebView.getInstance().show(this)
            }

        } else {
            DramaRouterPath.jumpToWithdraw(homeFragment.activity)
        }
    }
}

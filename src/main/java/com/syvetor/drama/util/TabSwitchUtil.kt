/*
 * Decides when to load a tab-switch ad for the fuli and mine tabs and which ad position to use.
 * The shared timing, flag and cached-position state lives in the companion object, and its init
 * block starts fetching the ad-interval config. checkShowSwitchAd throttles calls against
 * lastSwitchTime and adIntervalMillis. It then either calls loadA at once or defers it until the
 * tab's fragment reports it has loaded. Both loadA and preLoadTabSwitchAd get their position
 * through getAPosition, which caches the id and name after the first lookup.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.GroupLabelProvider
import unnamed.StringDecoder

class TabSwitchUtil private constructor(){

    companion object{
        /**
         * Each flag is set the first time its tab is checked before its fragment has loaded, so
         * later checks during loading register no extra deferred loads.
         */
        private var mineSwitchAdShown = false
        private var fuliSwitchAdShown = false

        /*最后一次切换时间*/
        var lastSwitchTime: Long = 0
        /*广告间隔时间*/
        var adIntervalMillis:Long = 60*1000
        /*是否显示切换广告*/
        var switchAdEnabled: Boolean = true

        var positionId = ""
        var positionName = ""

        val instance: TabSwitchUtil = Holder.instance

        /**
         * This runs when the companion is first used, for example on the first read of instance,
         * so the config fetch starts then.
         */
        init {
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            DataCenter.getInstance().getFastAdConfig {
                if(it != null){
                    val adIntervalSec = it.interactionAdIntervalSec
                    if(adIntervalSec > 0){
                        // For example, an interactionAdIntervalSec of 30 gives 30000 ms. A null
                        // config, or a value of zero or less, keeps the current interval.
                        adIntervalMillis = (adIntervalSec * 1000).toLong()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                    }
                }
            }
        }
    }

    object Holder {
        val instance = TabSwitchUtil()
    }

    /**
     * Reports the result through the callback once the operate mode and the withdraw-guide test
     * value have been fetched; any mode not listed here reports false.
     */
    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                OperateModeUtil.MODE_DEFAULT -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        val value = UserUtil.isCode1005(it)
                        callback(value)
                    }
                }

                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        // The lottery-level mode is true if any of the code checks 5 through 12
                        // returns true.
                        val value =
                            UserUtil.isCode5(it) || UserUtil.isCode6(it) || UserUtil.isCode7(
                                it
                            ) || UserUtil.isCode8(it) || UserUtil.isCode9(it) || UserUtil.isCode11(
                                it
                            ) || UserUtil.isCode12(it) || UserUtil.isCode10(it)
                        callback(value)
                    }
                }

                OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                    DataCenter.getInstance().getWithdrawGuideTest {
                        val value = UserUtil.isCode2001(it)
                        callback(value)
                    }
                }

                else -> {
                    callback(false)
                }
            }
        }
    }

    /**
     * 预加载切换广告
     * @param activity Activity
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        // Uses the same position lookup as loadA, so a preload also fills the cached position.
        getAPosition(TabSwitchUtilPreLoadTabSwitchAdClosure(activity))
    }

    /*设置是否显示切换广告*/
    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }

    /**
     * 根据不同阶段拉取广告位ID
     * @param f Function2<[@kotlin.ParameterName] String, [@kotlin.ParameterName] String, Unit>
     */
    private fun getAPosition(f: (String, String) -> Unit) {
        // A cache hit answers synchronously without asking for the operate mode, and only when
        // both the id and the name are non-empty.
        if (positionId.isNotEmpty() && positionName.isNotEmpty()) {
            f(positionId, positionName)
            return
        }
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                // Only these three modes resolve and cache a position. Any other mode passes empty
                // strings and caches nothing, so the next call looks up the mode again.
                OperateModeUtil.MODE_DEFAULT,OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW, OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                    positionId = GroupLabelProvider.resolveSecondaryLabel()
                    positionName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    f(positionId, positionName)
                }
                else -> {
                    f("", "")
                }
            }
        }
    }

    /**
     * position is compared with the fragments' simple class names; any other value does nothing
     * after the interval check.
     */
    fun checkShowSwitchAd(activity: Activity, position: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val checkLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        val now = System.currentTimeMillis()
        // For example, with adIntervalMillis 60000, lastSwitchTime 100000 and now 130000, 30000 <
        // 60000, so the call returns without loading.
        if (now - lastSwitchTime < adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (now - lastSwitchTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (position == DramaFuliFragment::class.simpleName) {
            // If the fragment has already loaded, every call loads an ad; otherwise only the first
            // call queues a deferred load.
            if (DramaFuliFragment.getFragmentLoadFinish().get()) {
                loadA(activity)
            } else if(!fuliSwitchAdShown) {
                fuliSwitchAdShown= true
                DramaFuliFragment.whenFragmentLoaded {
                    loadA(activity)
                }
            }
        } else if (position == DramaMineFragment::class.simpleName) {
            if (DramaMineFragment.isFragmentLoadFinish.get()) {
                loadA(activity)
            } else if(!mineSwitchAdShown) {
                mineSwitchAdShown = true
                DramaMineFragment.whenLoaded {
                    loadA(activity)
                }
            }
        }
    }

    /**
     * 加载切换广告
     */
    private fun loadA(activity: Activity) {
        // Passes this instance along with the activity into the closure that receives the resolved
        // position.
        getAPosition(TabSwitchUtilLoadAClosure(activity, this))
    }
}

/*
 * Runs the view's radar red packet animation, then arms bigViewDialog with the added balance and
 * both runnables, places it at areaList, pauses the cirque and shows it.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R

class RadarRedPacketsViewStartClosure1x1x4x1(
    val view: RadarRedPacketsView,
    val active: Boolean,
    val validCache: ValidCache,
    val showRadarRedPacketsDialogCloseFun: () -> Unit,
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        // The first lambda receives areaList plus two finishers; the second only sets lightImage's
        // drawable, which must be non-null.
        view.startRadarRedPacketAni(!active, { areaList, endAni, endNoAni ->
            view.bigViewDialog.addBalance = addBalance
            // Going on ends without animation before starting the big video, whereas closing calls
            // endAni instead.
            view.bigViewDialog.goRunnable = {
                endNoAni()
                view.startWatchBigVideo(validCache, active, showRadarRedPacketsDialogCloseFun)
                view.onWatchTaskListener?.invoke(
                    addBalance, validCache.cacheValue.toString(), active
                )
            }
            view.bigViewDialog.closeRunnable = {
                endAni()
                view.resumeCirque()
                showRadarRedPacketsDialogCloseFun.invoke()
                view.onPlayResultListener?.invoke(
                    addBalance, validCache.cacheValue.toString(), active
                )
            }
            view.bigViewDialog.xy(areaList)
            view.onDoubleItResultListener?.invoke(
                addBalance, validCache.cacheValue.toString(), active
            )
            // Paused here; of the two runnables, only closeRunnable resumes it.
            view.pauseCirque()
            view.bigViewDialog.show()
        }, {
            view.lightImage!!.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }
}

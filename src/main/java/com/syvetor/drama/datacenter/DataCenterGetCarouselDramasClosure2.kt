/*
 * Ignores its Boolean argument and passes the current info's carouselDramas to the callback, or
 * null when getCurrentInfo() returns null.
 */
package com.syvetor.drama.datacenter

import unnamed.UserData

class DataCenterGetCarouselDramasClosure2(
    private val callback: ((List<UserData.ConfigInfo.RecommendDramaConfig>?) -> Unit),
    private val dataCenter: DataCenter
) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(dataCenter.getCurrentInfo()?.carouselDramas)
    }
}

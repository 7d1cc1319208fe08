/*
 * A clickable text span that opens the shared page through DramaRouterPath and then reports the
 * tap to Sensors Data click tracking; buildComputedLinkText uses it for its first link.
 */
package com.syvetor.drama.util

import android.text.style.ClickableSpan
import android.view.View

import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FourthRouteClickSpan : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // 跳转事件
        DramaRouterPath.navigateToSharedPage()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

}

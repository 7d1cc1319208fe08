package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdComponent2
import unnamed.StringDecoder

/**
 * Sensors analytics of the mediation's ads that a page shows: the show, the exposure and the position of an ad component.
 */
class SensorsMustangAD private constructor() {

    companion object {
        /**
         * Built on first use. Kotlin's lazy is synchronized by default, so all threads share this
         * one instance.
         */
        private val shared: SensorsMustangAD by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = shared
    }

    fun trackAdShow(component: AdComponent2?) {
        // Event names and property keys come from StringDecoder at each call.
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component, null)
    }

    fun trackAdExposure(component: AdComponent2?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component, null)
    }

    fun trackAdPosition(component: AdComponent2?, position: String?) {
        track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), component, position)
    }

    /** The ad's position, title, platform and kind, and the page's position when given. */
    private fun track(event: String, component: AdComponent2?, position: String?) {
        // Without a component or its ad info, nothing is tracked.
        val info = component?.adInfo ?: return
        val properties = JSONObject()
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.adPosition)
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.adTitle)
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.subtitle)
        // Null when the source type is missing; org.json's put removes a key given null, so the
        // property is then left out.
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.sourceType?.type)
        // Only trackAdPosition passes a position; the other two pass null.
        if (position != null) {
            properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
        }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}

/*
 * Receives the result of a tube channel load and turns it into a list of DramaConfig for the
 * callback. On error the callback gets an empty list instead of the code and message. On success
 * each channel is converted with DramaKSLoader.toChannelItem.
 */
package com.hh.pangle.loader

import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DramaConfig
import unnamed.StringDecoder

class TubeLoadCallback2(val callback: ((List<DramaConfig>) -> Unit)?) :
    KSTubeLoadListener {
    override fun onError(code: Int, msg: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s = (StringDecoder.decode(byteArrayOf(), byteArrayOf())
                + code
                + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                + msg
                )
        callback?.invoke(ArrayList())
    }

    override fun onSuccess(tubeResult: KSTubeResult) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s = (StringDecoder.decode(byteArrayOf(), byteArrayOf())
                + tubeResult
                )
        val results: List<KSTubeChannelData>? = tubeResult.tubeList
        // When the tube list is null, the method returns without invoking the callback.
        if (results == null) {
            return
        }
        if (callback == null) {
            return
        }
        val dramas: ArrayList<DramaConfig> = ArrayList<DramaConfig>()
        for (result in results) {
            // Channels that convert to null are skipped, so the list can be shorter than the tube
            // list, or empty.
            val dramaConfig: DramaConfig? = DramaKSLoader.toChannelItem(result)
            if (dramaConfig != null) {
                dramas.add(dramaConfig)
            }
        }
        callback.invoke(dramas)
    }
}

/*
 * Adapts a KsAdSDK tube request listener to a plain list callback: a success is converted to
 * DramaConfig items, and an error is reported as an empty list, so callers cannot tell an error
 * from an empty result.
 */
package com.hh.pangle.loader

import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DramaConfig
import unnamed.StringDecoder

class TubeLoadCallback(private val callback: ((List<DramaConfig>) -> Unit)?) :
    KSTubeLoadListener {
    override fun onError(code: Int, msg: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        callback?.invoke(ArrayList())
    }

    override fun onSuccess(result: KSTubeResult) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        val list: List<KSTubeChannelData?>? = result.tubeList
        // A null list and null entries are dropped, e.g. [a, null, b] gives two items.
        val source = list.orEmpty().mapNotNull { DramaKSLoader.toChannelItem(it) }
        callback?.invoke(source)
    }

}

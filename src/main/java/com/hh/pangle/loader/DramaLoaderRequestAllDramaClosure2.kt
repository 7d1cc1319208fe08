package com.hh.pangle.loader

import unnamed.ScriptInfo
import unnamed.StringDecoder

/**
 * Collects one page of dramas and requests the next page until an empty page arrives.
 */
class DramaLoaderRequestAllDramaClosure2(
    val allGZdpDramas: MutableList<ScriptInfo>,
    val callBack: (List<ScriptInfo>) -> Unit,
    val page: Int,
    val loader: DramaLoader
) : (List<ScriptInfo>) -> Unit {
    override fun invoke(list: List<ScriptInfo>) {
        if (list.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
            callBack(allGZdpDramas)
        } else {
            allGZdpDramas.addAll(list)
            loader.requestAllDrama(page + 1, allGZdpDramas, callBack)
        }
    }
}

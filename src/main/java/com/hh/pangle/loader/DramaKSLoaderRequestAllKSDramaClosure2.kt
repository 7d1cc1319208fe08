/*
 * Collects a drama listing one page at a time by acting as the callback for a single page. An
 * empty page ends paging and hands the gathered list to callBack. A non-empty page is added to the
 * list, and the next page is requested through the loader with the same list and callBack.
 */
package com.hh.pangle.loader

import android.content.Context
import unnamed.Callback3
import unnamed.DramaConfig
import unnamed.StringDecoder

class DramaKSLoaderRequestAllKSDramaClosure2(
    val allDramas: MutableList<DramaConfig>,
    val callBack: ((List<DramaConfig>) -> Unit)?,
    val page: Int,
    val loader: DramaKSLoader,
    val context: Context,
    val posId: Long
) : Callback3<List<DramaConfig>, Unit> {
    override operator fun invoke(p1: List<DramaConfig>) {
        // An empty page is the stop condition, so callBack receives every drama gathered from
        // earlier pages.
        if (p1.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s = (StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    + allDramas
                    )
            if (callBack != null) {
                callBack.invoke(allDramas)
            }
        } else {
            // allDramas is one list carried through the whole chain of requests, so items added
            // here reach later pages and the final callBack.
            allDramas.addAll(p1)
            //没有加载完，继续请求下一页
            loader.requestDramaPages(
                context,
                posId,
                page + 1,
                allDramas,
                callBack
            )
        }
    }
}

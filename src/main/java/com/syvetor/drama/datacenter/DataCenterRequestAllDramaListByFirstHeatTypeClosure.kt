/*
 * Takes a list of DramaItem2 and, in a Runnable run by BackgroundExecutor2's instance, builds at
 * most one DramaItem from the first type config in center.getPageInfo(). Its items come from
 * center.queryItems, using cacheTime, that config's special index settings, type, name and
 * excluded ids, and the incoming list. The result is then posted through ThreadUtils3 to callback.
 * Missing page info or a null or empty config list still posts, with an empty list.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.BackgroundExecutor2
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.UserData

class DataCenterRequestAllDramaListByFirstHeatTypeClosure(private val startElapsedRealtime: Long,
                                                          private val center: DataCenter,
                                                          private val cacheTime: Long,
                                                          private val callback: (List<DramaItem>) -> Unit)
    : (List<DramaItem2>) -> Unit {
    override fun invoke(list: List<DramaItem2>) {
        val d1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val d2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)

        BackgroundExecutor2.getInstance().execute(Runnable {
            val result: MutableList<DramaItem> = ArrayList<DramaItem>()
            val il: UserData.ConfigInfo? = center.getPageInfo()
            if (il != null) {
                val dramaTypes: List<UserData.ConfigInfo.DramaTypeConfig>? = il.dramaTypeConfigs
                if (dramaTypes != null && !dramaTypes.isEmpty()) {
                    //只取第一个
                    val i1ll: UserData.ConfigInfo.DramaTypeConfig = dramaTypes[0]
                    val ii = DramaItem()
                    ii.typeId = i1ll.type
                    ii.typeName = i1ll.typeName
                    // toMutableList copies the queried items into a new mutable list.
                    ii.items = center.queryItems(cacheTime, i1ll.specialIdxConfigs, i1ll.type, i1ll.typeName,
                            i1ll.excludeIds, list).toMutableList()
                    result.add(ii)
                }
            }

            ThreadUtils3.post({
                val d1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val d2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)

                callback(result)
            })
        })
    }
}

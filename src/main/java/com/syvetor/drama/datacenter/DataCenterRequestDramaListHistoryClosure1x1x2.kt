package com.syvetor.drama.datacenter

import java.util.ArrayList
import unnamed.BackgroundExecutor2
import unnamed.Callback3
import unnamed.DramaItem2
import unnamed.ThreadUtils3

class DataCenterRequestDramaListHistoryClosure1x1x2(
    private val center: DataCenter,
    private val callback: Callback3<List<DramaItem2>, Unit>,
) : Callback3<List<DramaItem2>, Unit> {
    override fun invoke(p1: List<DramaItem2>) {
        BackgroundExecutor2.getInstance().execute Execute2@{
            val history = ArrayList<DramaItem2>()
            val entries = center.movieList
            if (entries != null) {
                for ((index, entry) in entries.withIndex()) {
                    val item = center.createItem(
                        entry.id,
                        p1
                    )
                    if (item != null) {
                        item.info.currentEpisode = entry.name
                        item.title = entry.name
                        item.cover = entry.dramaId
                        item.freeRanges = entry.freeRanges
                        item.vipRanges = entry.vipRanges
                        item.sourceType = entry.sourceType
                        history.add(item)
                    }
                    // At most eight history items are returned.
                    if (history.size >= 8)
                        break
                }
            }
            ThreadUtils3.post {
                callback.invoke(history)
            }
        }
    }
}

/*
 * Turns the stored movieList history into at most eight items on a background executor, then posts
 * them to the callback. Each item comes from DataCenter.createItem with the supplied list, and the
 * entry's last view, episode lists and position are copied onto it.
 */
package com.syvetor.drama.datacenter

import java.util.ArrayList
import unnamed.BackgroundExecutor2
import unnamed.DramaItem2
import unnamed.ThreadUtils3

class DataCenterRequestDramaListHistoryClosure1x1x2(
    private val center: DataCenter,
    private val callback: (List<DramaItem2>) -> Unit,
) : (List<DramaItem2>) -> Unit {
    override fun invoke(p1: List<DramaItem2>) {
        BackgroundExecutor2.getInstance().execute Execute2@{
            val history = ArrayList<DramaItem2>()
            val entries = center.movieList
            // A null movieList yields an empty list.
            if (entries != null) {
                for ((index, entry) in entries.withIndex()) {
                    val item = center.createItem(
                        entry.id,
                        p1
                    )
                    if (item != null) {
                        item.lastViewNo = entry.lastViewNo
                        item.lastViewTime = entry.lastViewTime
                        item.unlockEpisodes = entry.unLockEpisodes
                        item.finishEpisodes = entry.finishEpisodes
                        // viewOrder is the index in movieList, so skipped entries leave gaps: if
                        // entry 1 yields no item, the orders run 0, 2, 3.
                        item.viewOrder = index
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

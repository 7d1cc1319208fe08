package com.syvetor.drama.datacenter

import java.util.ArrayList
import unnamed.BackgroundExecutor2
import unnamed.Callback3
import unnamed.DramaItem2
import unnamed.SetUtils
import unnamed.ThreadUtils3

class DataCenterRequestDramaDetailClosure3(
    private val dramaIds: List<String>,
    private val center: DataCenter,
    private val successCallback: Callback3<List<DramaItem2>, Unit>,
) : Callback3<List<DramaItem2>, Unit> {
    override fun invoke(p1: List<DramaItem2>) {
        BackgroundExecutor2.getInstance().execute Execute2@{
            val items = ArrayList<DramaItem2>()
            for (id in dramaIds) {
                val item = center.createItem(id.toString(), p1)
                    ?: continue
                val info = item.info
                    ?: continue
                val allEpisodes = SetUtils.newTreeSet<DramaItem2.DramaEpisode>()
                for (i in 0 until info.totalEpisodes) {
                    allEpisodes.add(DramaItem2.DramaEpisode.create(i + 1, true))
                }
                val freeEpisodes = SetUtils.newTreeSet<DramaItem2.DramaEpisode>()
                item.freeRanges?.forEach { range ->
                    val parts = range.split(*arrayOf<String>())
                    if (parts.isNotEmpty()) {
                        try {
                            if (parts.size > 1) {
                                for (i in parts[0].toInt()..parts[1].toInt()) {
                                    freeEpisodes.add(DramaItem2.DramaEpisode.create(i, false))
                                }
                            } else {
                                freeEpisodes.add(DramaItem2.DramaEpisode.create(parts[0].toInt(), false))
                            }
                        } catch (e: Exception) {
                            // Malformed range entries are skipped.
                        }
                    }
                }
                for (i in 1..item.episodeCount) {
                    freeEpisodes.add(DramaItem2.DramaEpisode.create(i, false))
                }
                allEpisodes.removeAll(freeEpisodes)
                allEpisodes.addAll(freeEpisodes)
                item.episodes = ArrayList<DramaItem2.DramaEpisode>().apply { addAll(allEpisodes) }
                item.vipRanges?.forEach { range ->
                    val parts = range.split(*arrayOf<String>())
                    if (parts.isNotEmpty()) {
                        try {
                            if (parts.size > 1) {
                                for (i in parts[0].toInt()..parts[1].toInt()) {
                                    item.episodes[i - 1].locked = true
                                }
                            } else {
                                item.episodes[parts[0].toInt() - 1].locked = true
                            }
                        } catch (e: Exception) {
                            // Malformed or out-of-range entries are skipped.
                        }
                    }
                }
                center.refreshItem(item)
                items.add(item)
            }
            ThreadUtils3.post { successCallback.invoke(items) }
        }
    }
}

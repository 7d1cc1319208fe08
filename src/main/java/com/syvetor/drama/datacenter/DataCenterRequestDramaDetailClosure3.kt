/*
 * Builds full episode lists for a set of drama ids on a background executor, then hands the
 * finished items to the success callback through ThreadUtils3.post. For each id,
 * DataCenter.createItem makes an item from the supplied list, and ids with no item or no gzdpDrama
 * are dropped. Each kept item gets one entry per episode, with the numbers named by unlockEpisodes
 * or covered by indexUnlock swapped for entries created with false. Entries are then marked
 * finished from finishEpisodes before DataCenter.refreshItem stores the item.
 */
package com.syvetor.drama.datacenter

import java.util.ArrayList
import unnamed.BackgroundExecutor2
import unnamed.DramaItem2
import unnamed.SetUtils
import unnamed.ThreadUtils3

class DataCenterRequestDramaDetailClosure3(
    private val dramaIds: List<String>,
    private val center: DataCenter,
    private val successCallback: (List<DramaItem2>) -> Unit,
) : (List<DramaItem2>) -> Unit {
    override fun invoke(p1: List<DramaItem2>) {
        BackgroundExecutor2.getInstance().execute Execute2@{
            val items = ArrayList<DramaItem2>()
            for (id in dramaIds) {
                val item = center.createItem(id.toString(), p1)
                    ?: continue
                val info = item.gzdpDrama
                    ?: continue
                val allEpisodes = SetUtils.newTreeSet<DramaItem2.DramaEpisode>()
                // Episode numbers are 1-based: totalEpisodes 3 yields numbers 1, 2 and 3.
                for (i in 0 until info.totalEpisodes) {
                    allEpisodes.add(DramaItem2.DramaEpisode.create(i + 1, true))
                }
                val freeEpisodes = SetUtils.newTreeSet<DramaItem2.DramaEpisode>()
                item.unlockEpisodes?.forEach { range ->
                    val parts = range.split(*arrayOf<String>())
                    if (parts.isNotEmpty()) {
                        try {
                            if (parts.size > 1) {
                                // Two or more parts form an inclusive range from the first to the
                                // second; a part that is not an integer throws, and the whole
                                // entry is dropped.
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
                // indexUnlock 2 adds numbers 1 and 2; zero or below adds none.
                for (i in 1..item.indexUnlock) {
                    freeEpisodes.add(DramaItem2.DramaEpisode.create(i, false))
                }
                // Removing first lets the false entries replace equal ones, since a set ignores an
                // element it already holds.
                allEpisodes.removeAll(freeEpisodes)
                allEpisodes.addAll(freeEpisodes)
                item.episodes = ArrayList<DramaItem2.DramaEpisode>().apply { addAll(allEpisodes) }
                item.finishEpisodes?.forEach { range ->
                    val parts = range.split(*arrayOf<String>())
                    if (parts.isNotEmpty()) {
                        try {
                            if (parts.size > 1) {
                                for (i in parts[0].toInt()..parts[1].toInt()) {
                                    // Position i - 1 assumes the list runs in episode order from
                                    // 1; an index past the end throws, but marks already set in
                                    // this range stay.
                                    item.episodes[i - 1].finished = true
                                }
                            } else {
                                item.episodes[parts[0].toInt() - 1].finished = true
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

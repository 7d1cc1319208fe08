/*
 * Fills gaps in a drama list after a lookup returns: each search id missing from destList marks a
 * slot, and first-result items not among the search ids go into those slots in order, then the
 * callback gets the mutated destList.
 */
package com.syvetor.drama.util

import unnamed.Callback3
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.StringDecoder

class DramaUtilFetchUpDpDramaByIndexClosure(
    private val searchIds: List<String>,
    private val callback: ((List<DramaItem2?>) -> Unit)?,
    private val destList: MutableList<DramaItem2?>
) : Callback3<List<DramaItem>, Unit> {
    override fun invoke(result: List<DramaItem>) {
        // 记录 destList 中找不到的搜索 id 在 searchIds 中的位置
        val searchIndex = searchIds.mapIndexedNotNull { position, searchId ->
            val index = destList.indexOfFirst { (it?.dramaId ?: 0L).toString() == searchId }
            if (index == -1) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                position
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                null
            }
        }
        // Only the first result's items are used; if there are none, destList is passed on
        // unchanged.
        val dramaOrder = result.firstOrNull()?.items ?: emptyList()
        if (dramaOrder.isNotEmpty() && searchIndex.isNotEmpty()) {
            var inserted = 0
            for (dramaItem in dramaOrder) {
                // 不在搜索列表中的剧集, 依次插入到缺失的位置
                if (!searchIds.contains(dramaItem.dramaId.toString())) {
                    // Example: searchIds [a,b,c] with destList [B] gives slots [0,2]; X goes to 0,
                    // giving [X,B], then Y goes to 2, giving [X,B,Y].
                    destList.add(searchIndex[inserted], dramaItem)
                    inserted++
                }
                // If dramaOrder runs out first, the remaining slots stay unfilled.
                if (inserted >= searchIndex.size) {
                    break
                }
            }
        }
        callback?.invoke(destList)
    }
}

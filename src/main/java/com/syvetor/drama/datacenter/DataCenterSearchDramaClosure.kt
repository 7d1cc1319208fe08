/*
 * Collects the drama items whose gzdpDrama title contains dramaName into the given result list,
 * then passes that list to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem2
import unnamed.ThreadUtils3

class DataCenterSearchDramaClosure constructor(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem2>,
    private val callback: (List<DramaItem2>) -> Unit
) : (List<DramaItem2>) -> Unit {

    override fun invoke(dramaItems: List<DramaItem2>) {
        val name = dramaName
        val result = dramaItemResult
        dramaItems.forEach {
            // Items with a null gzdpDrama are skipped, and the title match is a case-sensitive
            // substring test.
            it.gzdpDrama?.let { info ->
                val title = info.title
                if(title.contains(name)){
                    // Matches are appended to the caller's list, so any earlier contents stay in
                    // it.
                    result.add(it)
                }
            }
        }.apply {
            ThreadUtils3.runOnMain {
                notifyResult(callback, result)
            }
        }
    }

    private fun notifyResult(b: (List<DramaItem2>) -> Unit, result : MutableList<DramaItem2>) {
        b(result)
    }
}

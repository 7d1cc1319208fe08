/*
 * Posts through ThreadUtils3 a call giving successCallback the first element of the received list,
 * or null when that list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem2
import unnamed.ThreadUtils3

class DataCenterRequestDramaDetailClosure2(private val successCallback: (DramaItem2?) -> Unit)
    : (List<DramaItem2>?) -> Unit {
    override fun invoke(list: List<DramaItem2>?) {
        val b = successCallback
        ThreadUtils3.post {
            if (list == null || list.isEmpty()) {
                b(null)
                return@post
            }
            b(list[0])
        }
    }
}

/*
 * Turns a boolean completion into a main-thread call that passes center's retryCount and
 * totalCount2 to an (Int, Int) callback, ignoring the boolean.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils3

class DataCenterRequestUserMovieTicketClosure3(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(bool: Boolean) {
        val f = callback
        val center = center
        ThreadUtils3.runOnMain { notifyTicket(f, center) }
    }

    private fun notifyTicket(
        f: (Int, Int) -> Unit,
        center: DataCenter
    ) {
        f(center.retryCount, center.totalCount2)
    }
}

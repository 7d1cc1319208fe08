/*
 * Adds addExp to the passed experience total and saves it with the passed level, raised by one
 * once the total reaches that level's range end.
 */
package com.syvetor.drama.datacenter

class DataCenterAddUserExpClosure(private val addExp: Long, private val dataCenter: DataCenter) :
    (Long, Int) -> Unit {
    override fun invoke(p1: Long, p2: Int) {
        val newAmount = p1 + addExp
        dataCenter.getExpRangeForLv(p2) {
            // A null range keeps the level.
            dataCenter.saveUserExpAmount(newAmount, if (it != null && newAmount >= it.second) p2 + 1 else p2)
        }
    }
}

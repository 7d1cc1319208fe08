/*
 * Ignores its Boolean input and reports whether center.getCurrentInfo() is non-null to the wrapped
 * callback.
 */
package com.syvetor.drama.datacenter

class DataCenterIsMemberUserClosure2(private val callback: (Boolean) -> Unit,
                                     private val center: DataCenter) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        callback(center.getCurrentInfo() != null)
    }
}

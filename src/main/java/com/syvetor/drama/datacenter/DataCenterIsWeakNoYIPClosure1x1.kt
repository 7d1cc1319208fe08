/*
 * Inverts the incoming Boolean before forwarding it, so true becomes false and false becomes true.
 */
package com.syvetor.drama.datacenter

class DataCenterIsWeakNoYIPClosure1x1(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            callback(false)
        } else {
            callback(true)
        }
    }
}

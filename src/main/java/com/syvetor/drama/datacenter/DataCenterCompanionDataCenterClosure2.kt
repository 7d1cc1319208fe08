/*
 * Builds a new DataCenter and starts a cache refresh with Long.MIN_VALUE and an empty callback.
 */
package com.syvetor.drama.datacenter

object DataCenterCompanionDataCenterClosure2:()->DataCenter{
    override fun invoke(): DataCenter {
        return DataCenter().apply {
            freshCache(Long.MIN_VALUE){}
        }
    }
}

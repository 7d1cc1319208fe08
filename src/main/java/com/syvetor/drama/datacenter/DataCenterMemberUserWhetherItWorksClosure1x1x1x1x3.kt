package com.syvetor.drama.datacenter

object DataCenterMemberUserWhetherItWorksClosure1x1x1x1x3 : (Boolean) -> Unit {
    // The result is ignored.
    override fun invoke(it: Boolean) {
    }
}

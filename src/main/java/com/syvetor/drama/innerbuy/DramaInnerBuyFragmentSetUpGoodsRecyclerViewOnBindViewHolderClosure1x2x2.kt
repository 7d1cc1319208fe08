/*
 * Forwards a string to the fragment's stayDialog as its expire time, doing nothing while
 * stayDialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentSetUpGoodsRecyclerViewOnBindViewHolderClosure1x2x2(
    val fragment: DramaInnerBuyFragment
) : (String) -> Unit {
    override fun invoke(calendar: String) {
        fragment.stayDialog?.setExpireTime(calendar)
    }
}

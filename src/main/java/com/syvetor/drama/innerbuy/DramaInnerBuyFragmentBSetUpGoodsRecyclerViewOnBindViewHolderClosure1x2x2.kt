/*
 * Passes an expire-time string to the fragment's stayDialog through setExpireTime, and does
 * nothing while that dialog is null.
 */
package com.syvetor.drama.innerbuy

public class DramaInnerBuyFragmentBSetUpGoodsRecyclerViewOnBindViewHolderClosure1x2x2(private val fragment: DramaInnerBuyFragmentB) : (String) -> Unit {
  public override operator fun invoke(expireTime: String): Unit {
    fragment.stayDialog?.apply {
      setExpireTime(expireTime)
    }
  }
}

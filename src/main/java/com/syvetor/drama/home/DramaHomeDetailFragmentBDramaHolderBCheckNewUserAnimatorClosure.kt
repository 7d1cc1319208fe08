/*
 * Only when the user is new and the position is 2, this posts the holder's item view on the
 * default EventBus with four equal corner radii; any other input does nothing.
 */
package com.syvetor.drama.home

import com.syvetor.drama.R
import org.greenrobot.eventbus.EventBus
import unnamed.DimenUtil
import unnamed.DramaHolder
import unnamed.StringDecoder

class DramaHomeDetailFragmentBDramaHolderBCheckNewUserAnimatorClosure(
    private val holder: DramaHomeDetailFragmentB.DramaHolderB
) : (Boolean, Int) -> Unit {
    override fun invoke(isNew: Boolean, position: Int) {

        if (isNew && position == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //新用户第二部时通过EventBus抛出该item的view
            val radius = DimenUtil.dimenSize(R.dimen.gz_dp_8).toInt()
            EventBus.getDefault().post(
                DramaHolder(
                    holder.itemView,
                    intArrayOf(radius, radius, radius, radius)
                )
            )
        }
    }
}

/*
 * Click listener for one list item. It reports the click with the item's rank, records the item,
 * and opens the play screen for the item's drama id. It then reports the view click to the
 * analytics SDK.
 */
package com.syvetor.drama.home

import android.view.View
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaHomeDetailFragmentBDramaHolderBOnBindClosure3(
    val item: DramaItem2,
    val homeFragment: DramaHomeDetailFragmentB,
    val position: Int,
    val viewHolder: DramaHomeDetailFragmentB.DramaHolderB
    ) : View.OnClickListener {

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val  pageCode = homeFragment.mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The rank is one-based, so adapter position 0 is reported as 1. The same value is
                // passed to the play screen.
                DramaTracker.trackEvent2(item, pageCode, position + 1);
                DramaDataStore.recordItem(item)
                // Only the screen start needs a non-null view; both tracking calls run even when v
                // is null.
                v?.also {
                    DramaPlayActivity.start(
                        "${item.dramaId}",
                        homeFragment.mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1,
                        "", viewHolder.itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

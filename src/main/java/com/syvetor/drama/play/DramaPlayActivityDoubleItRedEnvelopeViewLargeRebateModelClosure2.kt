/*
 * Looks up the radar red packets view by its id in the play activity, each time it is invoked.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class DramaPlayActivityDoubleItRedEnvelopeViewLargeRebateModelClosure2(private val activity: DramaPlayActivity) :
    () -> RadarRedPacketsView {
    override fun invoke() =
        activity.findViewById<RadarRedPacketsView>(R.id.double_it_red_envelope_view2)
}

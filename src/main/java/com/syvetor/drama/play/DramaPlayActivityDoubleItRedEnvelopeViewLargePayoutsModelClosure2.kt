/*
 * Looks up the double-it red envelope view on the activity each time it is invoked, not at
 * construction.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

internal class DramaPlayActivityDoubleItRedEnvelopeViewLargePayoutsModelClosure2(
    private val activity: DramaPlayActivity
) : Function0<DoubleItRedEnvelopeView> {

    override fun invoke(): DoubleItRedEnvelopeView {
        return activity.findViewById(R.id.double_it_red_envelope_view)
    }
}

package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.q60

internal class DramaPlayActivityDoubleItRedEnvelopeViewLargePayoutsModelClosure2(
    private val activity: DramaPlayActivity
) : q60<DoubleItRedEnvelopeView?> {

    override fun invoke(): DoubleItRedEnvelopeView? {
        return activity.findViewById(R.id.double_it_red_envelope_view)
    }
}

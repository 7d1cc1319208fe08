/*
 * Factory callable creating a fresh FanliSuccessRedEnvelopeViewDialog bound to the captured
 * context each time it is invoked.
 */
package com.syvetor.drama.play

import android.content.Context

class RadarRedPacketsViewFanliSuccessRedEnvelopeViewDialogClosure2(
    val context: Context
) : () -> FanliSuccessRedEnvelopeViewDialog {
    override fun invoke(): FanliSuccessRedEnvelopeViewDialog {
        return FanliSuccessRedEnvelopeViewDialog(context)
    }
}

/*
 * Factory callable that builds a new DoubleItRedEnvelopeView2Dialog from the captured context on
 * every invocation.
 */
package com.syvetor.drama.play

import android.content.Context

class RadarRedPacketsViewDoubleItRedEnvelopeViewDialogClosure2(
    val context: Context
) : () -> DoubleItRedEnvelopeView2Dialog {
    override fun invoke(): DoubleItRedEnvelopeView2Dialog {
        return DoubleItRedEnvelopeView2Dialog(context)
    }
}

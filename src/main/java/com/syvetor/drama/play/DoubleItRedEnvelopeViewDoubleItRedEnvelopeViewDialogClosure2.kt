/*
 * Factory that creates a new DoubleItRedEnvelopeViewDialog on the captured context each time it is
 * invoked.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItRedEnvelopeViewDoubleItRedEnvelopeViewDialogClosure2(private val context: Context) :
    Function0<DoubleItRedEnvelopeViewDialog> {

    override fun invoke(): DoubleItRedEnvelopeViewDialog {
        return DoubleItRedEnvelopeViewDialog(context)
    }

}

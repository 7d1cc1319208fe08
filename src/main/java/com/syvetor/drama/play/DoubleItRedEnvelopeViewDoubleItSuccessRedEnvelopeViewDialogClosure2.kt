/*
 * Factory that creates a new DoubleItSuccessRedEnvelopeViewDialog on the captured context each
 * time it is invoked.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItRedEnvelopeViewDoubleItSuccessRedEnvelopeViewDialogClosure2(private val context: Context) :
    Function0<DoubleItSuccessRedEnvelopeViewDialog> {

    override fun invoke(): DoubleItSuccessRedEnvelopeViewDialog {
        return DoubleItSuccessRedEnvelopeViewDialog(context)
    }

}

/*
 * A no-op callback: invoking it calls invokeEmpty, which does nothing.
 */
package com.syvetor.drama.play

object DoubleItRedEnvelopeViewTestClosure2 : Function0<Unit> {

    override fun invoke() {
        invokeEmpty()
    }

    fun invokeEmpty() {
    }
}

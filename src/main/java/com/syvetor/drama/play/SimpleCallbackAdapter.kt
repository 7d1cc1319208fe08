/*
 * Forwards ad events to a callback, passing the loader on cancel and null on a message; unlike
 * ArgCallbackAdapter, it schedules no follow-up refresh.
 */
package com.syvetor.drama.play

import unnamed.AdEventListenerAdapter
import unnamed.NewUserAdLoader

class SimpleCallbackAdapter(
    private val callback: (NewUserAdLoader?) -> Unit,
    private val loader: NewUserAdLoader
) : AdEventListenerAdapter() {

    override fun onCancel() {
        super.onCancel()
        callback.invoke(loader)
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        callback.invoke(null)
    }
}

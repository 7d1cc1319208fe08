/*
 * Bridges ad events to a callback, passing the loader on cancel and null on a message; after a
 * message it also posts a presenter ticket-ad refresh through ThreadUtils3.
 */
package com.syvetor.drama.play

import unnamed.AdEventListenerAdapter
import unnamed.NewUserAdLoader
import unnamed.ThreadUtils3

class ArgCallbackAdapter(
    private val callback: (NewUserAdLoader?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val loader: NewUserAdLoader
) : AdEventListenerAdapter() {

    override fun onCancel() {
        super.onCancel()
        callback.invoke(loader)
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        callback.invoke(null)
        ThreadUtils3.post {
            presenter.refreshTicketAd()
        }
    }
}

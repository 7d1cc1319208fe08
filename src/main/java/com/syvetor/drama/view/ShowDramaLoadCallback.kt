/*
 * Handles events from a NewUserAdLoader for NewUserTipView. A cancel resets loading and shows the
 * ad in the view's activity, while onEvent resets loading and calls load again. Pause and message
 * send the view to watch, and stop does nothing beyond the base handler.
 */
package com.syvetor.drama.view

import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.NewUserAdLoader
import unnamed.StringDecoder

class ShowDramaLoadCallback(private val view: NewUserTipView, private val loader: NewUserAdLoader) : AdEventListenerAdapter() {
    override fun onCancel() {
        super.onCancel()
        view.resetLoading()
        loader.show(view.activity)
    }

    override fun onPause() {
        super.onPause()
        view.resetLoading()
        view.goToWatch()
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        view.resetLoading()
        view.goToWatch()
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onEvent(code: AdError2?) {
        super.onEvent(code)
        view.resetLoading()
        loader.load()
    }
}

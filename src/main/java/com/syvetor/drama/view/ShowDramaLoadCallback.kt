package com.syvetor.drama.view

import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.NewUserAdLoader
import unnamed.StringDecoder

class ShowDramaLoadCallback(private val view: NewUserTipView, private val loader: NewUserAdLoader) : AdEventListenerAdapter() {
    override fun onCancel() {
        super.onCancel()
        view.hideLoading()
        loader.load(view.adPosition())
    }

    override fun onPause() {
        super.onPause()
        view.hideLoading()
        view.showEmptyState()
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        view.hideLoading()
        view.showEmptyState()
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onEvent(code: AdError2?) {
        super.onEvent(code)
        view.hideLoading()
        loader.load(view.adPosition())
    }
}

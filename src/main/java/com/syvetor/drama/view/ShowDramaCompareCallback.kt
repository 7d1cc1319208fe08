/*
 * Listens to events for one comparison ad request and moves the NewUserTipView on in each case. A
 * cancel resets loading and withdraws the request from the loader. Pause, message and error events
 * reset loading and send the view to watch. A stop only goes to watch, without resetting loading.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.StringDecoder

class ShowDramaCompareCallback(private val view: NewUserTipView, private val request: ACompareLoadCenter.AdLoadRequest) : AdEventListenerAdapter() {
    override fun onCancel() {
        super.onCancel()
        view.resetLoading()
        // The request is removed before it is cancelled, and both calls act on the request object
        // held since construction.
        ACompareLoadCenter.loader().removeRequest(request)
        ACompareLoadCenter.loader().cancelRequest(request)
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
        view.goToWatch()
    }

    override fun onEvent(code: AdError2?) {
        super.onEvent(code)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code?.message
        view.resetLoading()
        view.goToWatch()
    }
}

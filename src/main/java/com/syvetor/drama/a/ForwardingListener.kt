/*
 * Listens to a NewUserAdLoader on behalf of an ACompareLoadCenter request. Start, finish, pause,
 * resume, complete, timeout, stop, error and event callbacks pass straight through to
 * request.listener. When no listener is set, they are dropped. Cancel and message callbacks do not
 * reach the listener. Instead, each hands the slot, the request and this loader to
 * center.processResult, so the center decides what the caller learns about those two outcomes.
 */
package com.syvetor.drama.a

import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.NewUserAdLoader
import unnamed.StringDecoder

class ForwardingListener(
    private val slotId: String,
    private val ratio: Double,
    private val center: ACompareLoadCenter,
    private val request: ACompareLoadCenter.AdLoadRequest,
    private val loader: NewUserAdLoader
) : AdEventListenerAdapter() {
    override fun onStart() {
        super.onStart()
        // Safe call: a request without a listener simply ignores lifecycle callbacks.
        request.listener?.onStart()
    }

    override fun onFinish() {
        super.onFinish()
        request.listener?.onFinish()
    }


    override fun onCancel() {
        super.onCancel()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slotId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
        // Cancel and message end in the same processResult call with identical arguments, so the
        // center cannot tell which one occurred.
        center.processResult(slotId, request, loader)
    }

    override fun onPause() {
        super.onPause()
        request.listener?.onPause()
    }

    override fun onMessage(s: String?) {
        super.onMessage(s)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slotId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
        // Like onCancel, this skips request.listener and leaves the outcome to the center.
        center.processResult(slotId, request, loader)
    }

    override fun onResume() {
        super.onResume()
        request.listener?.onResume()
    }

    override fun onComplete() {
        super.onComplete()
        request.listener?.onComplete()
    }

    override fun onTimeout() {
        super.onTimeout()
        request.listener?.onTimeout()
    }

    override fun onStop() {
        super.onStop()
        request.listener?.onStop()
    }

    override fun onError() {
        super.onError()
        request.listener?.onError()
    }

    override fun onEvent(event: AdError2?) {
        super.onEvent(event)
        // The event object, possibly null, is passed on unchanged.
        request.listener?.onEvent(event)
    }
}

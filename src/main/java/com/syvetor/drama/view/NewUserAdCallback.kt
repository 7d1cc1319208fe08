/*
 * Listens to ad events for one load request and turns them into the loading view's single Boolean
 * result. A stop reports true, while a message or an error event reports false. Whichever event
 * comes first sets the view's adHandled flag, so the events after it are ignored. A cancel reports
 * no result; it cancels the request and then clears it in ACompareLoadCenter.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter

import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.StringDecoder

/**
 * Holds the request so that a cancel can reach the load center, and holds the view so that results
 * pass through its adHandled guard.
 */
class NewUserAdCallback(
    private val adLoadRequest: ACompareLoadCenter.AdLoadRequest,
    private val view: DramaAdLoadingView
) : AdEventListenerAdapter() {

    override fun onCancel() {
        super.onCancel()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // This path leaves adHandled and resultCallback untouched, so the view receives no result
        // from a cancel.
        ACompareLoadCenter.getInstance().cancelRequest(adLoadRequest)
        ACompareLoadCenter.getInstance().clearRequest(adLoadRequest)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onMessage(msg: String?) {
        super.onMessage(msg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        if (!view.adHandled) {
            view.adHandled = true
            view.resultCallback?.invoke(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // The animators are stopped before the guard, so they end even when an earlier event has
        // already reported.
        view.cancelAnimators()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!view.adHandled) {
            view.adHandled = true
            // Only this event reports true.
            view.resultCallback?.invoke(true)
        }
    }

    override fun onEvent(code: AdError2?) {
        super.onEvent(code)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${code?.message}"
        // A null code still counts as a failure.
        if (!view.adHandled) {
            view.adHandled = true
            view.resultCallback?.invoke(false)
        }
    }
}

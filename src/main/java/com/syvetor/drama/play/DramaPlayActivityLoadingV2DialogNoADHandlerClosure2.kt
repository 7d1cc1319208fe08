/*
 * Creates a new Handler on the main looper on every call, so any work posted to it runs on the UI
 * thread.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

object DramaPlayActivityLoadingV2DialogNoADHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

/*
 * Each call creates a new Handler on the main looper, so work posted to it runs on the UI thread.
 */
package com.syvetor.drama.home

import android.os.Handler
import android.os.Looper

object DramaHomeDetailFragmentBLoadingV2DialogHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

package com.syvetor.drama.router

import android.os.Handler
import android.os.Looper

/**
 * Creates a new Handler on the main looper for each invoke, so work posted to it runs on the UI
 * thread.
 */
object DramaMainBusinessServiceOpenNotificationNotifyMaxHandlerClosure2: Function0<Handler> {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

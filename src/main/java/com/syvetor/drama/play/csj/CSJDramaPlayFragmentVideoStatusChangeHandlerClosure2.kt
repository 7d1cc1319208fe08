/*
 * Singleton factory that creates a fresh main-looper Handler on every call.
 */
package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

object CSJDramaPlayFragmentVideoStatusChangeHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

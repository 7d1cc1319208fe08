/*
 * Creates a new Handler on the main Looper each time it is invoked.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper

object DramaLoaderRequestDramaDramaIdsRetryCountHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

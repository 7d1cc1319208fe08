/*
 * Builds a new Handler bound to the main thread's Looper on each call.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

object DramaInnerBuyFragmentLoadingV2DialogHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

/*
 * Each call returns a fresh Handler bound to the main looper, which runs posted work on the UI
 * thread.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

public object DramaInnerBuyFragmentBLoadingV2DialogHandlerClosure2 : () -> Handler {
  public override operator fun invoke(): Handler = Handler(Looper.getMainLooper())
}

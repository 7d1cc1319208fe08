/*
 * Starts the new-user ad loader from an optional fast-ad config, either with a timeout or as a
 * plain load.
 */
package com.syvetor.drama.main

import unnamed.UserData
import unnamed.NewUserAdLoader

class DramaMainPresenterLoadAndShowNewUserInnerScreenAdClosure2(
    private val dramaA: NewUserAdLoader,
) : (UserData.FastAdConfig?) -> Unit {

    override fun invoke(config: UserData.FastAdConfig?) {
        // A null config or null timeout gives 0.0 and so load(); a timeout of 2.5 gives
        // startTimeout(3500).
        val delaySeconds = config?.firstAdTimeoutSec ?: 0.0
        if (delaySeconds > 0) {
            // Configured seconds plus one, in milliseconds
            dramaA.startTimeout(((delaySeconds + 1) * 1000).toLong())
        } else {
            dramaA.load()
        }
    }
}

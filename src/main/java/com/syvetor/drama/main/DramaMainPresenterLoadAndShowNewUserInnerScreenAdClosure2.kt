package com.syvetor.drama.main

import unnamed.ConfigHolder
import unnamed.NewUserAdLoader

class DramaMainPresenterLoadAndShowNewUserInnerScreenAdClosure2(
    private val dramaA: NewUserAdLoader,
) : (ConfigHolder.FastAdConfig?) -> Unit {

    override fun invoke(config: ConfigHolder.FastAdConfig?) {
        val delaySeconds = config?.delaySeconds ?: 0.0
        if (delaySeconds > 0) {
            // Configured seconds plus one, in milliseconds
            dramaA.showAdAfterDelay(((delaySeconds + 1) * 1000).toLong())
        } else {
            dramaA.showAdNow()
        }
    }
}

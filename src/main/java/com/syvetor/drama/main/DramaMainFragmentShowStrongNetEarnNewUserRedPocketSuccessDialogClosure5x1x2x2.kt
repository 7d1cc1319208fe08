/*
 * Boolean callback with the same save step as the anonymous callback in the 5x1x1 closure. True
 * stores the captured first drama in DramaDataStore with two decoded arguments, and false does
 * nothing.
 */
package com.syvetor.drama.main

import unnamed.Callback3
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.StringDecoder

class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogClosure5x1x2x2(private val firstDrama: DramaItem2) : Callback3<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        if (result) {
            DramaDataStore.saveFirstDrama(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }
}

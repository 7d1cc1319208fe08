/*
 * Turns a list result into a single drama: callBack gets the first item, or null when the list is
 * empty, and any further items are dropped.
 */
package com.hh.pangle.loader

import unnamed.Callback3
import unnamed.DramaConfig

class DramaKSLoaderRequestKSDramaClosure2(
    val callBack: ((DramaConfig?) -> Unit)?
) : Callback3<List<DramaConfig>, Unit> {
    override operator fun invoke(p1: List<DramaConfig>) {
        if (p1.isNotEmpty()) {
            if (callBack != null) {
                callBack.invoke(p1[0])
            }
        } else {
            if (callBack != null) {
                callBack.invoke(null)
            }
        }
    }
}

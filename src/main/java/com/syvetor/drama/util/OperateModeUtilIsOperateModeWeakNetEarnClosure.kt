package com.syvetor.drama.util

/**
 * Adapts an Int mode callback into a Boolean callback.
 */
class OperateModeUtilIsOperateModeWeakNetEarnClosure(val callback: (Boolean) -> Unit) : (Int) -> Unit {
    // Mode 1 is the weak-net earn mode
    override fun invoke(mode: Int) {
        // Only 1 maps to true; every other value, including 0 and negatives, gives false.
        if(mode == OperateModeUtil.MODE_DEFAULT) callback(true)
        else callback(false)
    }
}

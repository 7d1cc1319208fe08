package com.syvetor.drama.main

class DramaMainPresenterNeedShowFloatWindowClosure(
    private val callback: (Boolean) -> Unit,
) : (Int) -> Unit {

    override fun invoke(type: Int) {
        if (type == 4) {
            callback(true)
        } else {
            callback(false)
        }
    }
}

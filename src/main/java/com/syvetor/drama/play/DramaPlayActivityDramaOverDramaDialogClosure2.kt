/*
 * Builds a new drama over dialog bound to the play activity on every call.
 */
package com.syvetor.drama.play

class DramaPlayActivityDramaOverDramaDialogClosure2(private val activity: DramaPlayActivity) : () -> DramaOverDramaDialog {

    override fun invoke() = DramaOverDramaDialog(activity)
}

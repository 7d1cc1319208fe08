/*
 * Supplies a new UpLevelDramaDialog bound to the activity on each invoke.
 */
package com.syvetor.drama.play

class DramaPlayActivityUpLevelDramaDialogClosure2(
    private val activity: DramaPlayActivity
) : () -> UpLevelDramaDialog {

    override fun invoke(): UpLevelDramaDialog = UpLevelDramaDialog(activity)
}

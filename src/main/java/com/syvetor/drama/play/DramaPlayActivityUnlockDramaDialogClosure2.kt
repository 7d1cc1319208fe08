/*
 * Supplies a new UnlockDramaDialog bound to the activity on each invoke.
 */
package com.syvetor.drama.play

class DramaPlayActivityUnlockDramaDialogClosure2(
    private val activity: DramaPlayActivity
) : () -> UnlockDramaDialog{

    override fun invoke(): UnlockDramaDialog = UnlockDramaDialog(activity)
}

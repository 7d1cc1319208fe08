/*
 * Supplies a new UnlockDramaDialog2 bound to the activity on each invoke.
 */
package com.syvetor.drama.play

class DramaPlayActivityUnlockDramaDialog2Closure2(
    private val activity: DramaPlayActivity
) : () -> UnlockDramaDialog2 {

    override fun invoke(): UnlockDramaDialog2 = UnlockDramaDialog2(activity)
}

/*
 * Supplies a new UnlockDramaDialog3 bound to the activity on each invoke.
 */
package com.syvetor.drama.play

class DramaPlayActivityUnlockDramaDialog3Closure2(
    private val activity: DramaPlayActivity
) : () -> UnlockDramaDialog3 {

    override fun invoke(): UnlockDramaDialog3 = UnlockDramaDialog3(activity)
}

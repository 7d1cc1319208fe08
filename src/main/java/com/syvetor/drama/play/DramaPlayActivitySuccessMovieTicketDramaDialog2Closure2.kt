/*
 * Supplies a new SuccessMovieTicketDramaDialog2 bound to the activity each time it is invoked.
 */
package com.syvetor.drama.play

class DramaPlayActivitySuccessMovieTicketDramaDialog2Closure2(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog2 {

    override fun invoke(): SuccessMovieTicketDramaDialog2 = SuccessMovieTicketDramaDialog2(activity)
}

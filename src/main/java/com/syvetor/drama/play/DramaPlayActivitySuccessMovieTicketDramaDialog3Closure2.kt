/*
 * Supplies a new SuccessMovieTicketDramaDialog3 bound to the activity each time it is invoked.
 */
package com.syvetor.drama.play

class DramaPlayActivitySuccessMovieTicketDramaDialog3Closure2(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog3 {

    override fun invoke(): SuccessMovieTicketDramaDialog3 = SuccessMovieTicketDramaDialog3(activity)
}

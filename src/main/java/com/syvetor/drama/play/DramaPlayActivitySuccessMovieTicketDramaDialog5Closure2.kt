/*
 * Supplies a new SuccessMovieTicketDramaDialog5 bound to the activity each time it is invoked.
 */
package com.syvetor.drama.play

class DramaPlayActivitySuccessMovieTicketDramaDialog5Closure2(
    private val activity: DramaPlayActivity
) : () -> SuccessMovieTicketDramaDialog5 {

    override fun invoke(): SuccessMovieTicketDramaDialog5 = SuccessMovieTicketDramaDialog5(activity)
}

/*
 * Supplies a new SuccessMovieTicketDramaDialog1 bound to the activity each time it is invoked.
 */
package com.syvetor.drama.play

class DramaPlayActivitySuccessMovieTicketDramaDialog1Closure2(
    private val activity: DramaPlayActivity,
) : () -> SuccessMovieTicketDramaDialog1 {

    override fun invoke(): SuccessMovieTicketDramaDialog1 = SuccessMovieTicketDramaDialog1(activity)
}

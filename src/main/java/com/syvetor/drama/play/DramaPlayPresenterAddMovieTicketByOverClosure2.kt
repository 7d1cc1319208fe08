/*
 * Shared, stateless handler whose body does nothing with the message.
 */
package com.syvetor.drama.play

/**
 * 不关心的错误处理
 */
object DramaPlayPresenterAddMovieTicketByOverClosure2 : (String) -> Unit {
    override fun invoke(msg: String) {
    }
}

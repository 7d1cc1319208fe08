/*
 * Routes a Boolean result to the owner: true shows the drama, false goes to watch.
 */
package com.syvetor.drama.view

import unnamed.Callback3

class NewUserTipViewClosure5x1(private val owner: NewUserTipView) : Callback3<Boolean, Unit> {
    override fun invoke(showed: Boolean) {
        if (showed) {
            owner.showDrama()
        } else {
            owner.goToWatch()
        }
    }
}

package com.syvetor.drama.play

import unnamed.DramaItem2

/**
 * The drama is over: once the user mode is known, the page offers the next drama (the drama-over dialog).
 */
class DramaPlayActivityDramaPlayCallBackOnDramaOverClosure1x1(
    private val item: DramaItem2,
    private val activity: DramaPlayActivity
) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        // Stored before openDramaOver runs, since that call gets only the activity to go by.
        activity.dramaItem = item
        DramaPlayActivityDramaPlayCallBackClosure.openDramaOver(activity)
    }
}

package com.syvetor.basis.componentprovider.syh.bean

/**
 * The kind of an ad as its ad info tells it, with the number the app's records and caches use for it.
 */
enum class AInfoAdSourceType(val type: Int) {
    /**
     * Entries are matched by name from an ad's source type; callers compare only the numbers, for
     * example FEED is 3.
     */
    ERROR(-1),
    OTHER(0),
    REWARD_VIDEO(1),
    FULL_VIDEO(2),
    FEED(3),
    INTERACTION(4),
    SPLASH(5),
    BANNER(6),
    NOTIFICATION(7)
}

package com.syvetor.basis.componentprovider.syh.bean

/**
 * A loaded ad still valid in the ad cache: its cache key and its eCPM.
 * Sorted by eCPM, highest first.
 */
class ValidCache(val cacheKey: String, val eCPM: Double) : Comparable<ValidCache> {

    /** The eCPM, as the value that the unlock and red packet offers reckon with. */
    val value: Double get() = eCPM
    /**
     * Always the same value as eCPM under another name, as is cacheValue.
     */
    val amount: Double get() = eCPM
    val cacheValue: Double get() = eCPM

    override fun compareTo(other: ValidCache): Int {
        // The comparison is reversed (other against this), so the higher eCPM comes first, e.g.
        // 2.5 before 1.0.
        val byEcpm = other.eCPM.compareTo(eCPM)
        // On equal eCPM the cache key decides, so only entries with equal keys compare as 0.
        return if (byEcpm != 0) byEcpm else cacheKey.compareTo(other.cacheKey)
    }

    override fun toString(): String = "$cacheKey:$eCPM"
}

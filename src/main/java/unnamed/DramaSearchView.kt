package unnamed

/**
 * The search page as its presenter (DramaSearchPresenter) fills it.
 */
interface DramaSearchView {
    /**
     * The parameters are non-null Kotlin types, so a presenter must pass an empty list rather than
     * null.
     */
    fun searchDramaResultCallback(list: List<DramaItem2>)
    fun searchDramaTipCallback(list: List<DramaItem2>)
    fun searchRecordListCallback(list: List<String>)
    fun guestYouLikeDramaListCallback(list: List<DramaItem2>)
    fun allSeeDramaListCallback(list: List<DramaItem2>)
}

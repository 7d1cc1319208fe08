package unnamed

abstract class DramaDetailListener {
    open fun onDramaDetailLoaded(drama: Map<String, Any>?) {}
    open fun onDramaSubscribed(drama: Map<String, Any>?) {}
    open fun onDramaUnlocked(drama: Map<String, Any>?) {}
    open fun onDramaClosed() {}
    open fun onDramaListLoaded(dramas: List<Map<String, Any>>?) {}
    open fun onDramaRewardRequested(scriptInfo: ScriptInfo?, listener: RewardArrivedListener?, drama: Map<String, Any>?) {}
    open fun onDramaError(errorCode: Int, errorMessage: String?, drama: Map<String, Any>?) {}
    open fun onDramaPlayStarted(drama: Map<String, Any>?) {}
    open fun onDramaPaused(drama: Map<String, Any>?) {}
    open fun onDramaEpisodeChanged(index: Int, drama: Map<String, Any>?) {}

    open fun onDramaCollected(drama: Map<String, Any>?) {}
    open fun shouldInterceptDramaAction(
        scriptInfo: ScriptInfo?,
        returnState: Int,
        drama: Map<String, Any>?
    ): Boolean {
        return false
    }

    interface RewardArrivedListener {
        fun onDramaRewardArrived()
    }

    open fun onDramaProgress(index: Int, currentTime: Long) {}
}

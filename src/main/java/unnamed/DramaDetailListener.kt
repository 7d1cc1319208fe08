/*
 * Callback base for drama detail, unlock, playback and episode events. Every hook has a default
 * body, mostly empty, so subclasses override only the events they care about. Each drama is passed
 * as a nullable map with string keys.
 */
package unnamed

abstract class DramaDetailListener {
    open fun onDramaDetailLoaded(drama: Map<String, Any>?) {}
    open fun onDramaSubscribed(drama: Map<String, Any>?) {}
    open fun onDramaUnlocked(drama: Map<String, Any>?) {}
    open fun onDramaClosed() {}
    open fun onDramaListLoaded(dramas: List<Map<String, Any>>?) {}
    open fun onEpisodeLocked(scriptInfo: ScriptInfo?, listener: AdCallback?, drama: Map<String, Any>?) {}
    open fun onDramaError(errorCode: Int, errorMessage: String?, drama: Map<String, Any>?) {}
    open fun onVideoStart(drama: Map<String, Any>?) {}
    open fun onVideoResume(drama: Map<String, Any>?) {}
    open fun onDramaComplete(drama: Map<String, Any>?) {}
    open fun onVideoOver(drama: Map<String, Any>?) {}
    open fun onVideoPause(drama: Map<String, Any>?) {}
    open fun onEpisodeChanged(index: Int, drama: Map<String, Any>?) {}

    open fun onDramaCollected(drama: Map<String, Any>?) {}
    /**
     * Returns false unless overridden; subclasses decide access from the script info and return
     * state.
     */
    open fun checkEpisodeAccess(
        scriptInfo: ScriptInfo?,
        returnState: Int,
        drama: Map<String, Any>?
    ): Boolean {
        return false
    }

    /**
     * Passed to onEpisodeLocked so the receiver can report that a reward has arrived.
     */
    interface AdCallback {
        fun onDramaRewardArrived()
    }

    open fun onProgressRestored(index: Int, currentTime: Long) {}
}

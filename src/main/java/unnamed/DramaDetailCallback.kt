/*
 * Callbacks for closing and for requesting drama details, their listener, result and handler.
 */
package unnamed

interface DramaDetailCallback {
    fun closeOnClick()
    fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem2): DramaDetailListener
    fun requestDramaDetailResult(item: DramaItem2?)
    fun requestDramaDetailResultDpWidget(handler: DramaDetailHandler)
}

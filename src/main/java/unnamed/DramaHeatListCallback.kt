/*
 * Callback that receives a list of DramaItem values in one call.
 */
package unnamed

interface DramaHeatListCallback {

    fun allDramaListByHeatTypeCallback(dramaList: List<DramaItem>)
}

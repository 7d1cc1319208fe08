/*
 * Fetches the cached drama list from DataCenter and passes it to whichever callback is set at that
 * moment. destroy() clears that callback.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaHeatListCallback
import unnamed.Presenter

class DramaHomeDetailPresenter : Presenter {
    var callback: DramaHeatListCallback? = null
    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchCachedDramaList {
            // The callback is checked when the list is delivered, so a result that arrives after
            // destroy() is dropped.
            if (callback != null)
                callback!!.allDramaListByHeatTypeCallback(it)
        }
    }


    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        callback = null
    }
}

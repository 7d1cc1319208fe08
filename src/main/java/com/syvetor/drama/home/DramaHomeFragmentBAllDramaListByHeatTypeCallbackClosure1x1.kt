/*
 * When the heat-type drama list callback fires, it starts a profile fetch that reloads stored
 * profiles. It then builds the fragment's tabs and hides loading right away, not inside that fetch
 * callback.
 */
package com.syvetor.drama.home

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.DramaDataStore

class DramaHomeFragmentBAllDramaListByHeatTypeCallbackClosure1x1(val fragment: DramaHomeFragmentB) : Function1<Int, Unit> {

    override fun invoke(total: Int) {
        ComponentManager.getInstance().getProfileProvider().fetchProfileList {
            DramaDataStore.fetchAllProfileList()
        }
        fragment.initTabLayout()
        fragment.hideLoading()
    }
}

package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou tube's play page, as the app sees it. */
class ContentPageHolder(private val page: KsContentPage?) : GZKsContentPage.ContentPage {
    /**
     * Null when no page was created; the host then gets no fragment to show.
     */
    override fun getFragment(): Fragment? = page?.fragment
}

/** The play page opened in a tube page of its own (DramaKSLoader.openContentPageIn): the same holder. */
typealias ContentPageHandle = ContentPageHolder

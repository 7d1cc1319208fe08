package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** The Kuaishou tube (drama list) page, as the app sees it. */
class TubePageHolder(private val tubePage: KsTubePage?) : GZKsContentPage.ContentPage {
    /**
     * Null when the tube page was not created; then there is no fragment.
     */
    override fun getFragment(): Fragment? = tubePage?.fragment
}

/*
 * Hosts a video feed fragment inside this fragment's container view. Once the view exists, it asks
 * the component manager's draw-widget controller for that fragment. When the callback delivers it,
 * the fragment is stored and swapped into R.id.container with its lifecycle capped at RESUMED.
 * onVideoResume and onVideoPause pass visibility to the stored fragment through onHiddenChanged,
 * and do nothing until the callback has arrived.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R

@Route(path = "/Drama/CSJVideoFragment")
class CSJVideoFragment : LayoutBaseFragment() {

    private var csjFragment: Fragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_csj_video_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buildDrawWidget()
    }

    private fun buildDrawWidget() {
        // The stored fragment is what the resume and pause methods act on, and the callback's
        // second value is ignored.
        ComponentManager.getInstance().drawWidgetController.loadDrawWidget(context, true, 2, CSJVideoWidgetListener()) { fragment, _ ->
            csjFragment = fragment
            addFragment(fragment)
        }
    }

    private fun addFragment(fragment: Fragment) {
        // Replace drops any fragment already in the container, and commitAllowingStateLoss still
        // commits if the host state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss();
    }

    fun onVideoResume() {
        csjFragment?.onHiddenChanged(false)
    }

    fun onVideoPause() {
        csjFragment?.onHiddenChanged(true)
    }
}

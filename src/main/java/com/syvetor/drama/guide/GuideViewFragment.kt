package com.syvetor.drama.guide

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.basis.base.fragment.BaseFragment
import com.syvetor.drama.R
import unnamed.DramaHolder
import unnamed.ResultCallback

/**
 * The new user's guide over the main page: a mask pointing at the first drama of the home list.
 * A tap on the drama ends the guide with true (the user goes to unlock it); a tap on the mask or the back
 * key, where allowed, ends it with false.
 */
class GuideViewFragment : BaseFragment() {

    /**
     * The callback is kept only in this instance's field, not in the arguments. A fragment the
     * system recreates has none, and its finish reports nothing.
     */
    companion object {
        @JvmStatic
        fun newInstance(callback: ResultCallback<Boolean>): GuideViewFragment =
            GuideViewFragment().apply { this.callback = callback }
    }

    private var callback: ResultCallback<Boolean>? = null
    private var enableBackPressed = true
    private var enableDismissByClickTheMask = true
    private var dramaHolder: DramaHolder? = null

    fun setEnableBackPressed(enable: Boolean) {
        enableBackPressed = enable
    }

    fun setEnableDismissByClickTheMask(enable: Boolean) {
        enableDismissByClickTheMask = enable
    }

    /** The home list's first drama, which the guide points at. */
    fun setDramaHolderBUIDone(holder: DramaHolder?) {
        dramaHolder = holder
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gz_drama_guide_view_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.guide_mask_v)?.setOnClickListener {
            if (enableDismissByClickTheMask) finish(false)
        }
        val target = view.findViewById<View>(R.id.guide_target_v) ?: return
        target.setOnClickListener { finish(true) }
        // Posted so the drama's place and size are read after this layout pass. Without a drama
        // view, the target stays where the layout puts it.
        dramaHolder?.targetView?.let { drama -> view.post { placeOver(view, target, drama) } }
    }

    /** Lays the guide's target over the drama's view, at its place and of its size. */
    private fun placeOver(root: View, target: View, drama: View) {
        // Both places are in window coordinates, so their difference is the drama's offset inside
        // this root. For example, drama at (40, 300) and root at (0, 80) give margins 40 and 220.
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val dramaAt = IntArray(2).also { drama.getLocationInWindow(it) }
        // The target's parent must be a FrameLayout, or this cast throws.
        target.layoutParams = (target.layoutParams as FrameLayout.LayoutParams).apply {
            width = drama.width
            height = drama.height
            gravity = Gravity.TOP or Gravity.START
            leftMargin = dramaAt[0] - rootAt[0]
            topMargin = dramaAt[1] - rootAt[1]
        }
    }

    override fun onBackPressed(): Boolean {
        if (enableBackPressed) finish(false)
        // Returns true even when back is disabled.
        return true
    }

    private fun finish(unlockDrama: Boolean) {
        if (isAdded) {
            // Removal may come after the state is saved, for example from a tap as the page stops.
            // The commit is only queued, so the callback below runs before the fragment has
            // actually gone.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        // Runs even when the fragment is no longer added, so every tap that ends the guide reports
        // a result.
        callback?.onResult(unlockDrama)
    }
}

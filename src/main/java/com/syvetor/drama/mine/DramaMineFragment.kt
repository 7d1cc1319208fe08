/*
 * Hosts a routed child fragment in the container and tells waiting code when that child's page has
 * loaded. onViewCreated clears the shared loaded flag, gets the child through ARouter and passes
 * it to addFragment. addFragment hooks the child's start before committing it. Once a
 * CommonWebViewFragment child reports its load result, notifyLoadFinished runs the callbacks
 * queued by whenLoaded. The flag and the queue live in the companion, so every instance shares
 * them.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import unnamed.ResultCallback
import unnamed.PopupConfig
import unnamed.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {
    private var mineFragment: LayoutBaseFragment? = null

    companion object {
        /**
         * Callbacks queued while no load has finished; notifyLoadFinished empties it, and forEach
         * on the copy-on-write list walks a stable snapshot.
         */
        private val fragmentLoadFinishCallbacks =
            CopyOnWriteArrayList<(() -> Unit)>()

        /**
         * Set to true by notifyLoadFinished and back to false by each onViewCreated; whenLoaded
         * reads it to run a callback at once or queue it.
         */
        val isFragmentLoadFinish = AtomicBoolean(false)

        @Synchronized
        fun notifyLoadFinished() {
            if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                fragmentLoadFinishCallbacks.forEach {
                    it.invoke()
                }
            }
            fragmentLoadFinishCallbacks.clear()
            isFragmentLoadFinish.set(true)
        }

        @Synchronized
        fun whenLoaded(callback: () -> Unit) {
            if (isFragmentLoadFinish.get()) {
                callback.invoke()
            } else {
                fragmentLoadFinishCallbacks.add(callback)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared before the new child is attached, so whenLoaded callers from now on wait for
        // this child's load.
        isFragmentLoadFinish.set(false)
        val fragment =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.commonPath)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
        // The cast throws if the routed result is null or not a LayoutBaseFragment.
        mineFragment = fragment as LayoutBaseFragment
        mineFragment?.let {
            addFragment(it)
        }

    }

    private fun addFragment(fragment: Fragment) {
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStarted(fm, f)
                    if (fragment == f) {
                        if (f is CommonWebViewFragment) {
                            f.mQuanWebView.setOnLoadFinishCallback(object :
                                ResultCallback<Boolean> {
                                override fun onResult(t: Boolean?) {

                                    // A false result posts a PopupConfig event; null or true posts
                                    // nothing, and every result still marks loading as finished.
                                    if (t != null && !t) {
                                        EventBus.getDefault().post(
                                            PopupConfig(false, "", 0, "")
                                        )
                                    }
                                    notifyLoadFinished()
                                }
                            })
                        }
                    }
                }
            }, false
        )
        // The lifecycle callback is registered first so this child's start is seen; RESUMED caps
        // the child's lifecycle, and the commit is allowed to happen after state is saved.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(
            fragment, Lifecycle.State.RESUMED
        ).commitAllowingStateLoss()
    }


    override fun layoutResID() = R.layout.gz_drama_mine_fragment


    /**
     * Gives back handling to the child and returns false when there is no child.
     */
    override fun onBackPressed(): Boolean {
        mineFragment?.let {
            return it.onBackPressed()
        }
        return false
    }

}

/*
 * Embeds a web page fragment, obtained through ARouter with a URL from DramaRouterPath.fuLiPage,
 * and acts as a gate for code that must wait for that page to load. Static state in the companion,
 * a flag plus a queue of callbacks, is shared by every instance. onViewCreated resets the flag,
 * and the web view's load-finish callback then runs the queue and sets the flag.
 * whenFragmentLoaded either runs a callback at once or queues it.
 */
package com.syvetor.drama.fuli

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
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.FragmentChecker
import unnamed.PopupConfig
import unnamed.ResultCallback
import unnamed.StringDecoder

class DramaFuliFragment : LayoutBaseFragment() {


    private var fuliFragment: LayoutBaseFragment? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    override fun onBackPressed(): Boolean {
        // Back presses go to the embedded fragment; with no embedded fragment the press is not
        // consumed.
        return fuliFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reset makes callers that arrive after the view is recreated wait for this view's
        // page load.
        isFragmentLoadFinish.set(false)
        DramaRouterPath.fuLiPage { url ->
            fuliFragment = ARouter.getInstance().build(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ), url
                )
                .withBoolean(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ), true
                ).navigation() as LayoutBaseFragment?
            fuliFragment?.let { addFragment(it) }
        }
    }

    private fun addFragment(fuliFragment: LayoutBaseFragment) {
        // The child is attached only when FragmentChecker does not report this fragment as
        // invalid.
        if (!FragmentChecker.isInvalid(this, parentFragment)) {
            // Once the embedded web page reports its load result, release the waiting callbacks
            childFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                        super.onFragmentStarted(fm, f)
                        if (fuliFragment === f && f is CommonWebViewFragment) {
                            f.mQuanWebView.setOnLoadFinishCallback(object : ResultCallback<Boolean> {
                                override fun onResult(t: Boolean?) {
                                    // Only an explicit false posts the PopupConfig event; null or
                                    // true just release the waiting callbacks.
                                    if (t != null && !t) {
                                        EventBus.getDefault()
                                            .post(PopupConfig(false, "", 0, ""))
                                    }
                                    notifyFragmentLoadFinish()
                                }

                            })
                        }
                    }
                }, false
            )
            // commitAllowingStateLoss lets the commit go ahead even after state has been saved,
            // and the lifecycle of the web fragment is capped at RESUMED.
            childFragmentManager.beginTransaction()
                .replace(R.id.container, fuliFragment)
                .setMaxLifecycle(fuliFragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Holds callbacks registered before the page finished loading; the queue is emptied by
         * notifyFragmentLoadFinish.
         */
        private val fragmentLoadFinishCallbacks =
            CopyOnWriteArrayList<() -> Unit>()
        private val isFragmentLoadFinish = AtomicBoolean(false)

        fun getFragmentLoadFinish() = isFragmentLoadFinish

        /**
         * Locking on the companion keeps the flag check and the enqueue atomic with respect to
         * notifyFragmentLoadFinish, so no callback is lost in between. When the flag is already
         * set, q runs immediately on the caller's thread.
         */
        fun whenFragmentLoaded(q: () -> Unit): Unit = synchronized(this) {
            if (getFragmentLoadFinish().get()) {
                q()
            } else {
                fragmentLoadFinishCallbacks.add(q)
            }
        }

        /**
         * Runs queued callbacks in insertion order, clears the queue, then sets the flag. For
         * example, with A and B queued, A and B run, the queue empties, and a later C runs
         * immediately. Repeated load-finish reports find an empty queue.
         */
        fun notifyFragmentLoadFinish() = synchronized(this) {
            if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                fragmentLoadFinishCallbacks.forEach {
                    it()
                }
            }
            fragmentLoadFinishCallbacks.clear()
            getFragmentLoadFinish().set(true)
        }

    }
}

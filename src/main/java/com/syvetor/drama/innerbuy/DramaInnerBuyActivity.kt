/*
 * Hosts one of two inner-buy fragments, picked by user group, and passes activityPageEntry to it
 * as a string argument through ARouter. onCreate builds the fragment and gives it a callback. When
 * the purchase flow reports a result, that callback removes the fragment and calls onBackPressed.
 * onCreate then places the fragment in the container. isRemovedFragment makes that second back
 * press leave the activity instead of going back to the fragment. onDestroy posts a
 * DramaInnerBuyDestroyEvent on EventBus.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.activity.BaseLoadingActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import unnamed.DramaInnerBuyDestroyEvent
import unnamed.StringDecoder

/**
 * 内购页面，承载内购 Fragment
 */
@Route(path = "/Drama/DramaInnerBuyActivity")
class DramaInnerBuyActivity : BaseLoadingActivity() {
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""
    /**
     * Assigned in onCreate; reading it earlier, for example from onBackPressed, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var innerBuyFragment: AbDramaInnerBuyFragment<*>
    var isRemovedFragment = false

    /**
     * The attached, not-yet-removed fragment gets the back press first; once the callback has
     * removed it, the default activity back action runs.
     */
    override fun onBackPressed() {
        if (innerBuyFragment.isAdded && !isRemovedFragment) {
            innerBuyFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_include_fragment_activity)
        // 按用户分组选择内购 Fragment
        innerBuyFragment = if (UserGroupTestManager.getInstance().matchesAnyField()) {
            // Each cast throws if navigation returns null or another type, so each route must
            // resolve to the matching fragment class.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragmentB
        } else {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activityPageEntry)
                .navigation() as DramaInnerBuyFragment
        }

        // 内购流程结束后移除 Fragment 并退出页面
        innerBuyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(fragment: Fragment, isSuccess: Boolean) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                // Set before the onBackPressed call so that call takes the super branch rather
                // than going back to the fragment that was just removed.
                isRemovedFragment = true
                onBackPressed()
            }
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container_fl, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().post(DramaInnerBuyDestroyEvent())
        super.onDestroy()
    }
}

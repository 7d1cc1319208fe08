/*
 * Builds DPSdk news pages as Fragments: a multi-tab page and a single-channel page for one
 * category. It keeps each page's widget so that callers can find it again by fragment. News
 * callbacks go through ConfigNewsListener and, on the category page, ad callbacks go through
 * ConfigAdListener. Each of these wraps a delegate that adds no overrides, and each sends
 * EventTracker3 events tagged with the page's ContentConfig. An event goes out when a page is
 * built, on its first finished refresh, on each item click and, for the category page, on each ad
 * show.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.talratra.guang.content.base.model.ContentConfig
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class NewsTabFactory {
    // The widgets of the pages made here, so that a page can be refreshed later
    private val widgets = WeakHashMap<Fragment, WeakReference<IDPWidget>>()

    /**
     * Returns null for a null fragment, for a fragment not built here, or once the weak widget
     * reference has been cleared.
     */
    fun widgetOf(fragment: Fragment?): IDPWidget? = widgets[fragment]?.get()

    /**
     * News callbacks are wrapped for tracking, but ads go straight to PassThroughAdListener, so
     * this page sends no ad-show events.
     */
    fun createNewsTabFragment(config: ContentConfig): Fragment {
        val params = DPWidgetNewsParams.obtain()
        params.listener(ConfigNewsListener(config, PlainNewsListener()))
        params.adListener(PassThroughAdListener())
        val newsTabs = DPSdk.factory().createNewsTabs(params)
        val fragment: Fragment = newsTabs.fragment
        // Keyed by the fragment the widget hands out, which is the object callers later pass to
        // widgetOf.
        widgets[fragment] = WeakReference(newsTabs)
        // A creation event is sent on every call, before the fragment is shown.
        EventTracker3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
        return fragment
    }


    /**
     * Here both listeners get the same config object, so a sourceId written by an ad show is
     * carried on the news events that follow.
     */
    fun createCategoryFragment(category: String, config: ContentConfig): Fragment {
        val params = DPWidgetNewsParams.obtain()
        params.channelCategory(category)
            .showRefreshAnim(true)
            .listener(ConfigNewsListener(config, EmptyNewsListener()))
            .adListener(ConfigAdListener(config, EmptyAdListener()))
        val newsOneTab = DPSdk.factory().createNewsOneTab(params)
        val fragment: Fragment = newsOneTab.fragment
        widgets[fragment] = WeakReference(newsOneTab)
        EventTracker3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
        return fragment
    }

    /**
     * Forwards every news callback to the delegate except the share click, which it handles
     * itself. It adds tracking on the first refresh and on each item click.
     */
    class ConfigNewsListener(var config: ContentConfig, var delegate: IDPNewsListener) :
        IDPNewsListener() {
        /**
         * One listener per page, so the first-load event is sent once per page, not once per
         * refresh.
         */
        private var firstLoad = true

        override fun onDPStickView(context: Context, group: ViewGroup?): View? {
            return delegate.onDPStickView(context, group)
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRefreshFinish() {
            // Only the first finished refresh sends the event. Later pull-to-refresh finishes are
            // only forwarded, and the flag is cleared before the delegate is called.
            if (firstLoad) {
                firstLoad = false
                EventTracker3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPVideoPlay(map: Map<String, Any>?) {
            delegate.onDPVideoPlay(map)
        }

        override fun onDPVideoPause(map: Map<String, Any>?) {
            delegate.onDPVideoPause(map)
        }

        override fun onDPVideoContinue(map: Map<String, Any>?) {
            delegate.onDPVideoContinue(map)
        }

        override fun onDPVideoOver(map: Map<String, Any>?) {
            delegate.onDPVideoOver(map)
        }

        override fun onDPRelatedNewsClick(map: Map<String, Any>?) {
            delegate.onDPRelatedNewsClick(map)
        }

        override fun onDPNewsVideoDetailOrientation(map: Map<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(map)
        }

        override fun onDPNewsOtherA(map: Map<String, Any>?) {
            delegate.onDPNewsOtherA(map)
        }

        override fun onDPNewsOtherB(map: Map<String, Any>?) {
            delegate.onDPNewsOtherB(map)
        }

        override fun onDPNewsOtherC(map: Map<String, Any>?) {
            delegate.onDPNewsOtherC(map)
        }

        override fun onDPNewsOtherD(map: Map<String, Any>?) {
            delegate.onDPNewsOtherD(map)
        }

        override fun onDPNewsOtherE(map: Map<String, Any>?) {
            delegate.onDPNewsOtherE(map)
        }

        override fun onDPNewsLike(map: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsLike(map, data)
        }

        override fun onDPNewsFavor(map: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsFavor(map, data)
        }

        override fun onDPNewsFilter(map: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(map)
        }

        override fun onDPNewsClickShare(map: MutableMap<String, Any?>?): Boolean {
            // Any missing key, or a non-String value that makes the cast throw, is swallowed. The
            // method returns true even when map is null or sharing failed, and the delegate is
            // never called.
            if (map != null) {
                try {
                    // secondValue is read first but is passed as shareText's second argument.
                    val secondValue = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    AppHelper.shareText(
                        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?,
                        secondValue as String?
                    )
                } catch (e: Exception) {
                }
            }
            return true
        }

        override fun onDPNewsItemClick(map: MutableMap<String, Any?>?) {
            // The event is sent and ClickReporter gets the config before the delegate sees the
            // click.
            EventTracker3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(config).send()
            ClickReporter.setContentConfig(config)
            delegate.onDPNewsItemClick(map)
        }

        override fun onDPNewsDetailEnter(map: MutableMap<String, Any?>?) {
            delegate.onDPNewsDetailEnter(map)
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any?>?) {
            delegate.onDPNewsDetailExit(map)
        }

        override fun onDPNewsDetailExitOnce(map: MutableMap<String, Any?>?) {
            delegate.onDPNewsDetailExitOnce(map)
        }

        override fun onDPNewsScrollTop(map: Map<String, Any>?) {
            delegate.onDPNewsScrollTop(map)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }
    }


    /**
     * Calls super and then the delegate for each ad callback, except onDPAdRequest, which calls
     * only super. Only onDPAdShow sends a tracking event.
     */
    class ConfigAdListener(var config: ContentConfig, var delegate: IDPAdListener) : IDPAdListener() {
        // The messages built below are never emitted.
        override fun onDPAdRequest(map: MutableMap<String, Any>?) {
            super.onDPAdRequest(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(map)
            }
        }

        override fun onDPAdRequestSuccess(map: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(map)
            delegate.onDPAdRequestSuccess(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(map)
            }
        }

        override fun onDPAdRequestFail(p0: Int, p1: String?, map: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(p0, p1, map)
            delegate.onDPAdRequestFail(p0, p1, map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(map)
                    .plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus(p0)
                    .plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus(p1)
            }
        }

        override fun onDPAdFillFail(map: MutableMap<String, Any>?) {
            super.onDPAdFillFail(map)
            delegate.onDPAdFillFail(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(map)
            }
        }

        override fun onDPAdShow(map: MutableMap<String, Any>?) {
            super.onDPAdShow(map)
            delegate.onDPAdShow(map)
            // The event is created before the config is updated, but it takes the config only at
            // withContent, so the new sourceId is included.
            val event = EventTracker3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val contentConfig = config
            if (map != null) {
                val sourceId = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                if (sourceId is String) {
                    // Writes into the shared ContentConfig in place. Later events from this page's
                    // news listener, and from anything else holding the same config, carry this id
                    // until the next ad show replaces it. A missing or non-String value keeps the
                    // previous id.
                    contentConfig.sourceId = sourceId
                }
            }
            // Sent on every ad show, whether or not the map was null.
            event.withContent(contentConfig).send()
        }

        override fun onDPAdClicked(map: MutableMap<String, Any>?) {
            super.onDPAdClicked(map)
            delegate.onDPAdClicked(map)
        }

        override fun onDPAdPlayStart(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(p0)
            delegate.onDPAdPlayStart(p0)
        }

        override fun onDPAdPlayPause(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(p0)
            delegate.onDPAdPlayPause(p0)
        }

        override fun onDPAdPlayContinue(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(p0)
            delegate.onDPAdPlayContinue(p0)
        }

        override fun onDPAdPlayComplete(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(p0)
            delegate.onDPAdPlayComplete(p0)
        }
    }

    /**
     * Has no overrides; it serves only as the delegate behind ConfigNewsListener on the tab page.
     */
    class PlainNewsListener : IDPNewsListener()

    /**
     * Set directly as the tab page's ad listener, with no ConfigAdListener around it.
     */
    class PassThroughAdListener : IDPAdListener() {
    }

    /**
     * Has no overrides; it serves only as the delegate behind ConfigAdListener on the category
     * page.
     */
    class EmptyAdListener : IDPAdListener()

    /**
     * Has no overrides; it serves only as the delegate behind ConfigNewsListener on the category
     * page.
     */
    class EmptyNewsListener : IDPNewsListener()

}

/*
 * Builds a DPSdk draw-feed widget whose SDK callbacks are forwarded to a DrawWidgetController. The
 * returned host listener holds the widget, its fragment and the current page index. The SDK
 * listener updates that index on each page change, so later paging moves relative to the last
 * reported page.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget

class DrawWidgetFactory {

    /**
     * Only refresh and progress-bar style can be set by the caller; content type, channel type and
     * the hidden guide, follow, channel name and close controls are fixed.
     */
    fun buildDrawWidget(
        enableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        controller: DrawWidgetController,
    ): DrawWidgetHostListener {
        val hostListener = DrawWidgetHostListener()
        val widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(DrawWidgetListener(controller, hostListener))
                .adListener(DrawAdListener())
        )
        hostListener.widget = widget
        // Both stay null if the factory returns no widget, so fetchContentFragment then yields
        // null and paging does nothing.
        hostListener.fragment = widget?.fragment

        return hostListener
    }

    class DrawWidgetHostListener : DrawWidgetController.DrawWidgetListener {

        /**
         * Stays -1 until the first page change, so nextPage at that point requests page 0.
         */
        var pageIndex = -1
        var widget: IDPWidget? = null
        var fragment: Fragment? = null

        fun fetchContentFragment(): Fragment? = fragment

        override fun pause() {
        }

        override fun resume() {
        }

        override fun nextPage() {
            try {
                widget?.run {
                    setCurrentPage(pageIndex + 1)
                }
            } catch (ignore: Exception) {
            }
        }

        override fun previousPage() {
            try {
                widget?.run {
                    setCurrentPage(pageIndex - 1)
                }
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Adapts SDK draw callbacks to the controller, calling the SDK base implementation first in
     * the page, refresh and video callbacks.
     */
    class DrawWidgetListener(
        private val controller: DrawWidgetController,
        private val hostListener: DrawWidgetHostListener,
    ) : IDPDrawListener() {

        override fun onDPPageChange(p0: Int, p1: MutableMap<String, Any>?) {
            super.onDPPageChange(p0, p1)
            controller.onPageChange(p0, p1)
            // Recorded after the controller is notified, so during onPageChange the host listener
            // still holds the previous index.
            hostListener.pageIndex = p0
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            controller.onRefreshFinish()
        }

        override fun onDPVideoCompletion(p0: MutableMap<String, Any>?) {
            super.onDPVideoCompletion(p0)
            controller.onComplete(p0)
        }

        override fun onDPVideoContinue(p0: MutableMap<String, Any>?) {
            super.onDPVideoContinue(p0)
            controller.onVideoContinue(p0)
        }

        override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
            super.onDPVideoPlay(p0)
            controller.onShow(p0 ?: emptyMap())
        }

        override fun onQuizBindData(
            p0: View?,
            p1: MutableList<String>?,
            p2: Int,
            p3: Int,
            p4: IDPQuizHandler?,
            p5: MutableMap<String, Any>?
        ) {
            // Without a view there is nothing to bind, so the callback is ignored; a null list or
            // map is replaced by an empty one.
            if (p0 != null) {
                controller.bindView(p0, p1 ?: emptyList(), p2, p3, hostListener, p5 ?: emptyMap())
            }
        }

        override fun onCreateQuizView(p0: ViewGroup?): View {
            // With no parent the controller is skipped and an empty FrameLayout on the application
            // context is returned, because a non-null View is required.
            return p0?.let { controller.createView(it) } ?: FrameLayout(AppHelper.getApplication())
        }

        private fun reportQuizResult(p4: IDPQuizHandler?, answer: Int) {
            p4?.reportResult(answer)
        }
    }

    class DrawAdListener : IDPAdListener()
}

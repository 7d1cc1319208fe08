/*
 * Callbacks a host implements for a draw video widget. The widget asks the host for its view, then
 * binds data into it along with a DrawWidgetListener the host can use to pause, resume or page. It
 * also reports show, click, completion and errors to the host.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Draw 视频流组件的宿主回调：由使用方实现，Draw 组件在事件发生时调用。
 */
interface DrawWidgetController {

    fun createView(parent: ViewGroup): View

    fun onError(status: Int, data: Map<String, Any>?)

    fun bindView(
        widgetView: View,
        list: List<String>,
        type: Int,
        clickstate: Int,
        controller: DrawWidgetListener,
        data: Map<String, Any>
    )

    fun onShow(params: Map<String, Any>)

    fun onDestroy()

    fun onClick(params: Map<String, Any>)

    fun onComplete(params: Map<String, Any>?)

    /**
     * Members with empty bodies are optional for implementers; the rest must be written.
     */
    fun onPageChange(position: Int, params: Map<String, Any>?) {
    }

    fun onRefreshFinish() {
    }

    fun onVideoContinue(params: Map<String, Any>?) {
    }

    /**
     * 组件的控制端：暂停、恢复、翻页。
     */
    interface DrawWidgetListener {
        fun pause()

        fun resume()

        fun start() {
        }

        fun stop() {
        }

        fun nextPage() {
        }

        fun previousPage() {
        }
    }
}

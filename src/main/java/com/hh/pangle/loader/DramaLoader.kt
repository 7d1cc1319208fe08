/*
 * Fetches short dramas from the DPSdk factory and turns each DPDrama into a ScriptInfo through
 * fromDpDrama, which also keeps the source DPDrama in dramaData. Single-ID and ID-list requests
 * retry failed calls after 200 ms until their own counter reaches 3. Each uses its own counter and
 * delayed handler, shared by all calls of that kind on one loader. Paged list requests do not
 * retry. createDramaDetailView needs a ScriptInfo whose dramaData holds a DPDrama, and returns the
 * SDK's detail widget wrapped as a DramaDetailHandler.
 */
package com.hh.pangle.loader

import android.view.View
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaDetailHandler
import unnamed.DramaDetailListener
import unnamed.ScriptInfo
import unnamed.StringDecoder

class DramaLoader {
    companion object {
        /**
         * Returns null for a null drama; otherwise copies each DPDrama field into a new ScriptInfo
         * and keeps the DPDrama itself in dramaData, which createDramaDetailView later casts back,
         * so a ScriptInfo passed to that method must come from here.
         */
        fun fromDpDrama(drama: DPDrama?): ScriptInfo? {
            return drama?.let {
                ScriptInfo().apply {
                    dramaId = it.id
                    title = it.title
                    coverImage = it.coverImage
                    status = it.status
                    totalEpisodes = it.total
                    currentEpisode = it.index
                    type = it.type
                    description = it.desc
                    scriptName = it.scriptName
                    scriptAuthor = it.scriptAuthor
                    dramaData = it
                }
            }
        }
    }

    
    // 重试次数计数
    private var dramaRetryCount = 0
    /**
     * Created on first use and shared, together with dramaRetryCount, by every requestDramaById
     * call on this loader; it holds the delayed retry task.
     */
    private val requestDramaDramaIdRetryCountHandler by lazy(DramaLoaderRequestDramaDramaIdRetryCountHandlerClosure2)
    
    /**
     * 根据短剧ID加载短剧信息
     */
    fun requestDramaById(dramaId: Long, callback: (ScriptInfo?) -> Unit) {
        // Cancels any retry still pending from an earlier call before starting a new request, so
        // at most one retry is queued at a time.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(mutableListOf(dramaId), object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                // 未使用的字符串
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                // A success resets the counter so the next failure starts a fresh round of
                // retries.
                dramaRetryCount = 0
                // 清除重试任务
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                // Only the first drama is used; a null or empty list yields null, the same value
                // the caller gets once retries run out.
                callback(dataList?.takeIf { it.isNotEmpty() }?.first()?.let { fromDpDrama(it) })
            }
            
            // Each retry runs 200 ms later and bumps the counter after reissuing the request;
            // while the counter is below 3 another retry is scheduled, and once it reaches 3 the
            // counter resets and the callback receives null.
            override fun onError(code: Int, msg: String?) {
                // 未使用的字符串
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // 检查是否需要重试
                if (dramaRetryCount < 3) {
                    // 清除之前的重试任务
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    // 200ms后重试
                    requestDramaDramaIdRetryCountHandler.postDelayed({
                        requestDramaById(dramaId, callback)
                        dramaRetryCount++
                    }, 200)
                } else {
                    // 达到最大重试次数，停止重试
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    dramaRetryCount = 0
                    callback(null)
                }
            }
        })
    }
    

    
    /**
     * 根据分页信息加载短剧列表
     */
    internal fun requestAllDrama(page: Int, currentList: MutableList<ScriptInfo>, callback: (List<ScriptInfo>) -> Unit) {
        // Asks for page `page` with a page size of Int.MAX_VALUE and hands the result to
        // DramaLoaderRequestAllDramaClosure2 together with currentList, callback, page and this
        // loader.
        requestAllDrama2(page, Int.MAX_VALUE, DramaLoaderRequestAllDramaClosure2(currentList, callback, page, this))
    }

    /**
     * 根据分页信息加载短剧列表
     */
    fun requestAllDrama2(page: Int, pageSize: Int, callback: (List<ScriptInfo>) -> Unit) {
        // Unlike the ID requests this path has no retry; DramaListCallback turns the SDK result
        // into ScriptInfo objects.
        DPSdk.factory().requestAllDrama(page, pageSize, true, DramaListCallback(callback))
    }
    
    // 重试次数计数
    private var dramaIdsRetryCount = 0
    /**
     * Kept apart from the single-ID handler and counter, so ID-list and single-ID requests never
     * cancel or count each other's retries.
     */
    private val requestDramaDramaIdsRetryCountHandler by lazy(DramaLoaderRequestDramaDramaIdsRetryCountHandlerClosure2)
    
    /**
     * 根据短剧ID列表加载短剧信息
     */
    fun requestDramaIds(dramaIds: List<Long>, callback: (List<ScriptInfo>) -> Unit) {
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(dramaIds, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                // 未使用的字符串
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                dramaIdsRetryCount = 0
                // 清除重试任务
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                // A null list gives an empty list, so the callback always receives a non-null
                // list.
                callback(dataList?.mapNotNull { fromDpDrama(it) } ?: ArrayList())
            }
            
            // Same retry rule as requestDramaById, but when dramaIdsRetryCount reaches 3 an empty
            // list is delivered, which the caller cannot tell apart from a successful empty
            // result.
            override fun onError(code: Int, msg: String?) {
                // 未使用的字符串
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // 检查是否需要重试
                if (dramaIdsRetryCount < 3) {
                    // 清除之前的重试任务
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    // 200ms后重试
                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        requestDramaIds(dramaIds, callback)
                        dramaIdsRetryCount++
                    }, 200)
                } else {
                    // 达到最大重试次数，停止重试
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callback(ArrayList())
                }
            }
        })
    }
    
    /**
     * 加载第一页数据
     */
    fun requestFirstPage(callback: (List<ScriptInfo>) -> Unit) {
        // Starts at page 1 with a new empty list for currentList.
        requestAllDrama(1, ArrayList(), callback)
    }
    
    /**
     * 创建短剧详情视图
     * @param dramaInfo 短剧信息
     * @param bottomOffset 底部偏移量
     * @param topMargin 顶部边距（标题边距）
     * @param listener 左上角按钮点击监听
     * @param callband 短剧事件回调
     * @return 短剧详情封装
     */
    fun createDramaDetailView(dramaInfo: ScriptInfo, bottomOffset: Int, topMargin: Int, listener: View.OnClickListener?, callband: DramaDetailListener): DramaDetailHandler {

        // Throws ClassCastException if dramaData is not a DPDrama, for example when the ScriptInfo
        // was not built by fromDpDrama.
        val drama = dramaInfo.dramaData as DPDrama

        // 创建短剧详情页面Fragment
        val fragment = DPSdk.factory().createDramaDetail(
            DPWidgetDramaDetailParams.obtain()
                .id(drama.id)
                .index(dramaInfo.currentEpisode)
               .detailConfig(DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                    // 设置底部偏移量
                    bottomOffset(bottomOffset)
                    // 设置无限滚动
                    infiniteScrollEnabled(false)
                    // 设置自定义标题边距
                    scriptTipsTopMargin(topMargin)
                    // 隐藏左上角提示
                    hideLeftTopTips(listener == null, listener)
                    // 隐藏更多视频
                    hideMore(true)
                    // 设置回调监听器
                   listener(DramaListenerAdapter(callband))
                }))

        // The widget opens at dramaInfo.currentEpisode with infinite scroll and the more-videos
        // entry turned off; the left-top tips are hidden when listener is null, and drama events
        // reach callband through DramaListenerAdapter.
        return DramaWidgetWrapper(fragment)

    }
    
    /**
     * 短剧列表回调类
     */
    private class DramaListCallback(private val callback: (List<ScriptInfo>) -> Unit) : IDPWidgetFactory.DramaCallback {
        /**
         * Maps each DPDrama to a ScriptInfo; a null list becomes an empty list.
         */
        override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
            // 未使用的字符串
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
            callback(dataList?.mapNotNull { fromDpDrama(it) } ?: ArrayList())
        }
        
        /**
         * Failures are not retried and reach the caller as an empty list.
         */
        override fun onError(code: Int, msg: String?) {
            // 未使用的字符串
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callback(ArrayList())
        }
    }
}

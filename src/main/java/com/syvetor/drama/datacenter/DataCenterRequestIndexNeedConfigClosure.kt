/*
 * Decides, when a config request succeeds, whether to reuse recently fetched data, start a new
 * fetch, or wait for one already running. vipFlag acts as an atomic guard: the caller that
 * switches it from false to true registers its callback in completionListeners and starts
 * fetchWithFlag. Other callers post retryWhenIdle to the main thread. The callbacks invoked here
 * always receive true on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.AlipayUserManager
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.UserInfo2

class DataCenterRequestIndexNeedConfigClosure constructor(
    private val maxAgeMs: Long, private val center: DataCenter, private val callback : (Boolean) -> Unit
) : AlipayUserManager.ConfigCallback {

    override fun onSuccess(userInfo: UserInfo2?) {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxAgeMs
        val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Data fetched within maxAgeMs is reused, so no request is made.
        if (center.checkFetchedWithin(maxAgeMs)) {
            ThreadUtils3.runOnMain { notifyCachedResult(callback) }
            return
        }
        // compareAndSet lets only one concurrent caller start the fetch; every other caller takes
        // the else branch.
        if (center.vipFlag.compareAndSet(false, true)) {
            // 数据过期，开始请求数据
            val msg5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg6 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg7 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg8 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            
            // 添加监听器
            center.completionListeners.add(callback)
            // 发起请求，等待数据返回
            val handler = DataCenterRequestIndexNeedConfigSuccessClosure1x2(center)
            // The callback was added to completionListeners before the request is issued, so it is
            // already registered when the request starts.
            center.fetchWithFlag(true, handler)
        } else {
            // 另一个请求正在进行中，稍后重试
            val msg5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg6 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The check is deferred to the front of the main-thread queue instead of running
            // immediately.
            ThreadUtils3.runOnMainAtFront({
                retryWhenIdle(center, callback)
            }, true)
        }
    }

    override fun onError(msg: String?) {

    }

    private fun notifyCachedResult(b: (Boolean) -> Unit) {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        b(true)
    }

    private fun notifyLoadedResult(b: (Boolean) -> Unit) {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val msg5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        b(true)
    }

    private fun retryWhenIdle(center: DataCenter, b: (Boolean) -> Unit) {
        // Long.MAX_VALUE accepts a fetch of any age, so the callback gets true only when no fetch
        // is running and one has happened before; otherwise it waits in completionListeners.
        if (!center.vipFlag.get() && center.checkFetchedWithin(Long.MAX_VALUE)) {
            // 请求成功
            ThreadUtils3.runOnMain { notifyLoadedResult(b) }
        } else {
            // 请求尚未完成，加入监听等待结果
            val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val msg6 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.completionListeners.add(b)
        }
    }
}

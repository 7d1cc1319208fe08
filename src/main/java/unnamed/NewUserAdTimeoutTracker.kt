/*
 * Reports one analytics event to AnalyticsReporter each time onTimeout is called, with a fixed
 * event name from StringDecoder.
 */
package unnamed

/**
 * 新用户插屏广告在等待时间内未加载完成时，上报一次超时事件。
 */
object NewUserAdTimeoutTracker {

    @JvmStatic
    fun onTimeout() {
        AnalyticsReporter.getInstance().reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}

/*
 * Builds a message holding the time since the previous logElapsed call and a running call number,
 * both kept as object state.
 */
package unnamed

object TimingLogger {
    /**
     * 0 means there has been no call yet; the first call only stores the time and reports no
     * elapsed value.
     */
    private var lastTimestamp = 0L // 上一次记录的时间戳

    /**
     * Starts at 1 and is incremented before use, so the second call reports 2.
     */
    private var callCount = 1 // 调用计数器

    @JvmField
    val LOG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 记录与上一次调用的时间差
     */
    fun logElapsed(message: String) {
        val currentTime = System.currentTimeMillis() // 获取当前时间戳
        // 构建日志信息
        val logMsg = if (lastTimestamp == 0L) {
            // 首次调用时仅记录开始
            lastTimestamp = currentTime
            message + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // 后续调用时计算耗时
            callCount++
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + callCount + "," + message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (currentTime - lastTimestamp)
        }
        lastTimestamp = currentTime // 更新时间戳
    }
}

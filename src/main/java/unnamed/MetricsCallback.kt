package unnamed

/**
 * 指标数据回调接口
 */
interface MetricsCallback {
    /**
     * 接收指标列表
     * @param metrics 指标列表
     */
    fun onMetricsReady(metrics: List<Metrics>)
}

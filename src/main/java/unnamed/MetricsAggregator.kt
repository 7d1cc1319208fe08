/*
 * Interface for creating metric groups and registering callbacks, with a factory backed by
 * AggregationImpl and bit-flag aggregation types.
 */
package unnamed

import android.os.Looper
import com.bytedance.applog.aggregation.AggregationImpl
import kotlin.jvm.JvmOverloads

interface MetricsAggregator {

    companion object Factory {
        /**
         * Distinct bits, so types can be OR-ed, e.g. TYPE_SUM or TYPE_MAX equals 9.
         */
        const val TYPE_SUM = 1 shl 0
        const val TYPE_COUNT = 1 shl 1
        const val TYPE_AVG = 1 shl 2
        const val TYPE_MAX = 1 shl 3
        const val TYPE_MIN = 1 shl 4

        /**
         * JvmOverloads also gives Java callers an overload without the Looper, which passes null.
         */
        @JvmOverloads
        fun createAggregation(cache: MetricsStore, lop: Looper? = null): MetricsAggregator {
            return AggregationImpl(cache, lop)
        }
    }

    fun createMetrics(
        metricsName: String, types: Int, dimensions: List<String>?, interval: List<Number>?
    ): MetricsGroup

    fun registerCallback(callback: MetricsCallback)
}

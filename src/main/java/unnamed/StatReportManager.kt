/*
 * Uploads a statistics index through StatisticNetModel unless it is not above the last index saved
 * after a successful upload. A success saves the index to a field and to MMKV; an error saves
 * nothing, so a failed index can be sent again later.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatReportManager {
    const val STATUS_REPORT_FAILED = -3
    const val STATUS_REPORT_CANCELLED = -2
    const val STATUS_REPORT_NONE = -1
    const val STATUS_REPORT_TIMEOUT = -4

    @JvmField
    val LOG_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * -5 means not loaded; loadIndex also returns it when MMKV has no entry or no default
     * instance.
     */
    private var cachedIndex: Int = -5                                     // 缓存的上报索引

    @JvmField
    val INDEX_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())  // 上报索引存储键


    private fun onReportSuccess(index: Int, response: JSONObject) {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index
        saveIndex(index)
    }

    private fun saveIndex(value: Int) {
        cachedIndex = value
        MMKV.defaultMMKV()?.putInt(INDEX_KEY, value)
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                value
    }

    private fun loadIndex(): Int {
        // A stored -5 is cached as-is, so each later call reads MMKV again until something is
        // saved.
        return cachedIndex.takeUnless { it == -5 } ?: run {
            MMKV.defaultMMKV()?.getInt(INDEX_KEY, -5) ?: -5
        }.also {
            cachedIndex = it
        }
    }


    private fun onReportError(index: Int, error: VolleyError) {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index
    }


    fun report(index: Int) {
        val msg1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + loadIndex()
        // With nothing saved the bar is -5, so index 0 is sent; once 3 is saved, both 2 and 3
        // return early.
        if (index <= loadIndex()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.getInstance().uploadStatIndex(
                index,
                { response -> onReportSuccess(index, response) },
                { error -> onReportError(index, error) }
            )
        } catch (e: Exception) {
            e.stackTrace
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }


}

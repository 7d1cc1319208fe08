/*
 * Hooks for saving CPU, memory, frame-rate and network records, each with an empty default body.
 */
package unnamed

import com.didichuxing.doraemonkit.kit.network.bean.NetworkRecord

interface PerfRecorder {
    fun saveCpuUsage(value: Float, filePath: String) {}

    fun saveMemoryUsage(value: Float, filePath: String) {}

    fun saveFrameRate(value: Float, filePath: String) {}

    fun saveNetworkRecord(record: NetworkRecord) {}
}

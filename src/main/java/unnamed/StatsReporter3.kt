/*
 * Builds small JSON events and uploads them through PushManager, each tagged with a numeric kind
 * from 1 to 6. Refresh, page and video reports are one-shot. For each of them, an AtomicBoolean
 * lets only the first call upload, even across threads, and later calls do nothing for the life of
 * the process. Toggle, item-index and state reports upload on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object StatsReporter3 {

    private val refreshSent = AtomicBoolean(false)
    private val pageSent = AtomicBoolean(false)
    private val videoSent = AtomicBoolean(false)
    private val playSent = AtomicBoolean(false)

    /**
     * Every event carries the label, the kind and AppEventTracker's enabled state under decoded
     * keys. If a put throws, the object is still returned with the keys set so far.
     */
    private fun buildEvent(label: String, kind: Int): JSONObject {
        return JSONObject().apply {
            try {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), label)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), kind)
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    AppEventTracker.isEnabled()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    fun reportRefreshFinish() {
        if (refreshSent.compareAndSet(false, true)) {
            val payload = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            PushManager.uploadEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
        }
    }

    fun reportPageEvent(label: String) {
        if (pageSent.compareAndSet(false, true)) {
            val payload = buildEvent(label, 2)
            PushManager.uploadEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
        }
    }

    fun reportVideoEvent(label: String) {
        if (videoSent.compareAndSet(false, true)) {
            val payload = buildEvent(label, 3)
            PushManager.uploadEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
        }
    }

    /**
     * The label joins the index, a decoded infix and one of two decoded texts chosen by picked.
     */
    fun reportToggle(index: Int, picked: Boolean) {
        val infix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val flagText = if (picked) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val payload = buildEvent("$index$infix$flagText", 4)
        PushManager.uploadEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
    }

    fun reportItemIndex(index: Int) {
        val payload = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index, 5)
        PushManager.uploadEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
    }

    fun reportState(first: Int, second: Boolean, third: Boolean, fourth: Boolean) {
        val underscore = "_"
        val infix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val builder = StringBuilder()
        // For first 3 and flags true, false, true the label is 3, then the decoded infix, then
        // true_false_true.
        builder.append(first).append(infix).append(second).append(underscore).append(third)
            .append(underscore).append(fourth)
        val payload = buildEvent(builder.toString(), 6)
        PushManager.uploadEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
    }
}

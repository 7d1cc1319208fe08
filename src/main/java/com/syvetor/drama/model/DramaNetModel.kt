/*
 * Builds and sends the drama module's report requests. Each report method signs a URL with
 * DeviceInfoHelper.buildSignature, using the device id, a decoded path, and either getTag() or a
 * second decoded string. It starts from the basic device-info JSON, adds its own fields, wraps the
 * result with wrapJsonResult and hands it to dispatch. Some methods first collect their fields in
 * a separate JSON object and encrypt its text with the signed-in user's key and a millisecond
 * timestamp through encryptPayload, then send the ciphertext together with that same timestamp.
 * dispatch picks the sender by URL substring, and the class declares no fields beyond the
 * companion's lazy holder.
 */
package com.syvetor.drama.model

import android.text.TextUtils

import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager

import org.json.JSONArray
import org.json.JSONObject

import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.BaseVolleyHelper
import unnamed.CipherUtil
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.EncryptedRequester
import unnamed.LazyFactory
import unnamed.PlayRecord
import unnamed.RequestHelper
import unnamed.Response2.ErrorListener
import unnamed.Response2.ResponseListener
import unnamed.StringDecoder

/**
 * Drama 模块网络层访问
 *
 * 职责:
 * 1. 接口路径与字段名统一由 StringDecoder 解码
 * 2. JSON 数据加密 (用户 key + 时间戳)
 */
class DramaNetModel : BaseVolleyHelper(AppHelper.getApplication()) {

    companion object {
        private val lazyModel = LazyFactory.create(DramaNetModelCompanionDramaNetModelClosure2)

        /**
         * Every call reads the same lazyModel holder. Constructing DramaNetModel directly bypasses
         * it and gives a separate helper.
         */
        fun getInstance(): DramaNetModel = lazyModel.value
    }

    /**
     * The base class obtains its tag through this override. Several report methods also pass
     * getTag() as the third argument to buildSignature.
     */
    override fun createTag(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 加密 JSON 数据
     * 使用用户 Key 和时间戳进行加密, 无 Key 或失败时返回空串
     */
    private fun encryptPayload(jsonStr: String, timestamp: Long): String {
        // An empty input returns an empty string before the user service is touched, so no key
        // lookup happens.
        if (TextUtils.isEmpty(jsonStr)) return ""
        val userInfo = ComponentManager.getInstance().getUserService().userInfo
        val key = userInfo.key
        // Without a user key the result is an empty string. Callers still put that empty value
        // into params and dispatch the request, so the payload field is present but blank.
        if (TextUtils.isEmpty(key)) return ""
        return try {
            // The timestamp goes in as its decimal text, for example 12345L becomes "12345". Any
            // exception from encryption is caught and also yields an empty string instead of
            // propagating to the caller.
            CipherUtil.encrypt(jsonStr, key, timestamp.toString())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 按 URL 选择请求方式并发送
     */
    private fun dispatch(
        url: String,
        params: JSONObject,
        onSuccess: ResponseListener<JSONObject>,
        onError: ErrorListener
    ) {
        // Branches are tested in order and the first decoded substring the URL contains wins. Both
        // matching branches call EncryptedRequester with identical arguments, and any other URL is
        // posted as plain JSON by RequestHelper. The listeners are passed through unchanged in
        // every case.
        when {
            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                EncryptedRequester.request<JSONObject>(url, params, onSuccess, onError)
            }
            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                EncryptedRequester.request<JSONObject>(url, params, onSuccess, onError)
            }
            else -> {
                RequestHelper.postJson(url, params, onSuccess, onError)
            }
        }
    }

    /**
     * 上报播放记录
     */
    fun postPlayRecord(
        record: PlayRecord,
        onSuccess: ResponseListener<JSONObject>,
        onError: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getTag(),
            DebugConfig.isDebug()
        )
        // These fields are gathered in their own object so they can be encrypted as one string
        // rather than being added to params in the clear.
        val data = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.playId)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.dramaId)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.episodeNo)
            // Title and progress are written together or not at all. If the title is null or
            // empty, or progress is null, both are skipped, so a title "Ep 3" with null progress
            // sends neither field.
            if (!TextUtils.isEmpty(record.title) && record.progress != null) {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.title)
                // progress is converted with toInt before it is stored.
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.progress.toInt())
            }
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.duration)
        }

        val params = DeviceInfoHelper.getDeviceInfoBasic(context)
        // The clock is read once and the same value feeds both the encryption and the plain
        // timestamp field. Reading it twice could make the ciphertext input and the sent field
        // differ.
        val timestamp = System.currentTimeMillis()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptPayload(data.toString(), timestamp))
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)

        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, onSuccess, onError)
    }

    /**
     * 不带额外参数的上报
     */
    fun postEmpty(onSuccess: ResponseListener<JSONObject>, onError: ErrorListener) {
        // Only the basic device-info fields are sent here; no encrypted field or timestamp is
        // added.
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val params = DeviceInfoHelper.getDeviceInfoBasic(context)
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, onSuccess, onError)
    }

    /**
     * 上报计数
     */
    fun postCounters(
        data: Int, desc: Int, volley: Int, extra: String?,
        onSuccess: ResponseListener<JSONObject>, onError: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )

        // The three ints go in as given, and a fresh millisecond timestamp is added in the clear.
        val params = DeviceInfoHelper.getDeviceInfoBasic(context).apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), desc)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), volley)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
            // extra is included only when it is non-null and non-empty, so passing "" produces the
            // same body as passing null.
            if (!TextUtils.isEmpty(extra)) {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
            }
        }
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, onSuccess, onError)
    }

    /**
     * 按类型上报, 忽略响应
     */
    fun requestByType(type: Int) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val params = DeviceInfoHelper.getDeviceInfoBasic(context).apply {
            // The second field is always the constant 2. Only type varies between calls.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        }
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        // Both callbacks go to empty methods, so the caller gets no signal of success or failure.
        dispatch(url, request, { response -> onIgnoredSuccessAlt(response) }, { error -> onIgnoredErrorAlt(error) })
    }

    /** 忽略响应 */
    private fun onIgnoredSuccessAlt(response: JSONObject) { /* ignored - internal callback */ }
    private fun onIgnoredErrorAlt(error: VolleyError) { /* ignored - internal callback */ }

    /** 上报带小数点数字值 */
    fun postWithValue(
        value: Double? = null,
        onSuccess: ResponseListener<JSONObject>, onError: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getTag(),
            DebugConfig.isDebug()
        )
        // The first field is always 1. value is added only when non-null, so calling with the
        // default encrypts an object that holds a single field.
        val data = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            value?.let { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        }
        val params = DeviceInfoHelper.getDeviceInfoBasic(context)
        val timestamp = System.currentTimeMillis()
        // This is the same encrypt-then-timestamp sequence as postPlayRecord. An empty user key
        // leaves the payload field blank.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptPayload(data.toString(), timestamp))
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, onSuccess, onError)
    }

    /** 上报 array 类型 */
    fun postArray(data: JSONArray,
                  onSuccess: ResponseListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        // The array is sent in the clear alongside the device info, not through encryptPayload.
        val params = DeviceInfoHelper.getDeviceInfoBasic(context).apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
        }
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, onSuccess, onError)
    }

    /** 上报事件 */
    fun postEvent(
        eventType: Long, subType: Int, eventId: Int,
        eventName: String, extra: String, status: Int,
        onSuccess: ResponseListener<JSONObject>, onError: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getTag(),
            DebugConfig.isDebug()
        )
        // All six arguments are written without null or empty checks. eventName and extra are
        // non-null Strings, so an empty string is sent as is.
        val data = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), subType)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventId)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventName)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        }
        val params = DeviceInfoHelper.getDeviceInfoBasic(context)
        val timestamp = System.currentTimeMillis()
        // The object is encrypted with the single timestamp captured just above, which is also
        // sent in the clear.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptPayload(data.toString(), timestamp))
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, onSuccess, onError)
    }

    /** 上报简单状态码, 忽略响应 */
    fun postCode(eventCode: Int) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        // Only eventCode is added to the device info. Like requestByType, both callbacks are
        // empty, so the outcome is discarded.
        val params = DeviceInfoHelper.getDeviceInfoBasic(context).apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventCode)
        }
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, { response -> onIgnoredSuccess(response) }, { error -> onIgnoredError(error) })
    }

    /** 忽略响应 */
    private fun onIgnoredSuccess(response: JSONObject) { /* ignored */ }
    private fun onIgnoredError(error: VolleyError) { /* ignored */ }

    /** 上报固定值 7 */
    fun postBasic(
        onSuccess: ResponseListener<JSONObject>, onError: ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebug()
        )
        val params = DeviceInfoHelper.getDeviceInfoBasic(context).apply {
            // The value 7 is fixed inside this method; callers cannot change it.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        }
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, onSuccess, onError)
    }

    /** 加密上报固定值 2 */
    fun postDefault(onSuccess: ResponseListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getTag(),
            DebugConfig.isDebug()
        )
        val data = JSONObject().apply {
            // The encrypted object carries only the constant 2 under its decoded key.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        }
        val params = DeviceInfoHelper.getDeviceInfoBasic(context)
        val timestamp = System.currentTimeMillis()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptPayload(data.toString(), timestamp))
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, onSuccess, onError)
    }

    /** 上报字符串列表 */
    fun postList(list: List<String>,
                 onSuccess: ResponseListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getTag(),
            DebugConfig.isDebug()
        )
        val params = DeviceInfoHelper.getDeviceInfoBasic(context).apply {
            // JSONArray(list) builds a new array from the strings. An empty list sends an empty
            // array rather than omitting the field.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONArray(list))
        }
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        dispatch(url, request, onSuccess, onError)
    }

    /** 上报布尔标记, 配置数值大于 0 时一并上报 */
    fun postWithFlag(flag: Boolean,
                     onSuccess: ResponseListener<JSONObject>, onError: ErrorListener) {
        val url = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getTag(),
            DebugConfig.isDebug()
        )
        val params = DeviceInfoHelper.getDeviceInfoBasic(context)
        // Any failure to read or parse the setting falls back to 0.0. For example, "1.5" gives
        // 1.5, while "abc" gives 0.0.
        val value: Double = try {
            val setting = AppSettings.getInstance().getValue()
            setting.toDouble()
        } catch (e: Exception) { 0.0 }
        // Only a strictly positive value is added, so 0.0, a negative setting such as -2 and a
        // failed parse all leave the field out.
        if (value > 0) params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        // The flag is sent as the number 1 or 0, not as a JSON boolean.
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (flag) 1 else 0)
        val request = DeviceInfoHelper.wrapJsonResult(params, DebugConfig.isDebug())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dispatch(url, request, onSuccess, onError)
    }

}

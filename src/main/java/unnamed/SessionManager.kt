/*
 * Provides one shared session object that caches a user id both in memory and in a key-value
 * store, and opens a routed screen for the current user. An id is looked up in memory first, then
 * in the store, and only then fetched from the user provider. A non-empty fetched id is saved back
 * to both places. Callers obtain the id through invokeWhenReady.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager private constructor() {

    companion object {
        @JvmField
        val STORE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_USER_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The nested Holder object creates the single instance the first time Holder is accessed.
         */
        private val sharedInstance = Holder.instance

        fun getInstance(): SessionManager = sharedInstance
    }

    object Holder {
        val instance = SessionManager()
    }

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)
    private var cachedId: String = ""

    var userId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun fetchUserId(): String {
        // A null id from the provider becomes an empty string.
        return ComponentManager.getInstance().userProvider().userId() ?: ""
    }

    /**
     * Set the cached id, and store it in MMKV.
     *
     * @param value The id to set; ignored when empty
     */
    fun saveCachedId(value: String) {
        // Empty values are skipped, so a stored id is never overwritten with nothing.
        if (value.isNotEmpty()){
            cachedId = value
            MmkvManager.getInstance().mmkvWithId(STORE_NAME)
                .encode(KEY_USER_ID, cachedId)
        }
    }

    /**
     * Load the cached id, reading it from MMKV when not yet in memory
     *
     * @return The id as a String, or an empty string if the value cannot be loaded
     */
    fun loadCachedId(): String  {
        // Only an empty in-memory id triggers a store read, and a missing key yields an empty
        // string.
        if (cachedId.isEmpty()) {
            cachedId = MmkvManager.getInstance().mmkvWithId(STORE_NAME)
                .decodeString(KEY_USER_ID, "") ?: ""
        }
        return cachedId
    }

    fun invokeWhenReady(b: (String) -> Unit) {
        if (loadCachedId().isEmpty()) {
            saveCachedId(fetchUserId())
        }
        // The callback runs synchronously and receives an empty string when neither the store nor
        // the provider has an id.
        b(loadCachedId())
    }

    fun removeListener(b: (String) -> Unit) {
        listeners.remove(b)
    }

    fun navigateToMain() {
        // Navigation only happens for a non-empty userId.
        if (userId.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userId)
                .navigation()
        }
    }
}

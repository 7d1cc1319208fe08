/*
 * Gives the app one static entry surface for the content feature: attaching to the Application,
 * several init variants that take a product id and kit lists or kit maps, interceptors, log and
 * init callbacks, debug switches, and data reset or sync. Each member is @JvmStatic, so Java
 * callers can call it on the class with no INSTANCE. Since no member keeps state, no call order is
 * needed between them.
 */
package unnamed

import android.app.Application

// Every entry point is a no-op in this build.
object ContentSdk {

    @JvmStatic
    fun attach(app:Application){}

    @JvmStatic
    fun enable() {}
    @JvmStatic
    fun disable() {}

    @JvmStatic
    fun setDebug(debug: Boolean) {}

    @JvmStatic
    fun isInitialized() = false


    @JvmStatic
    fun setCustomParams(map: Map<String, String>) {}

    @JvmStatic
    fun setDebugPort(port: Int) {
    }

    @JvmStatic
    fun reset() {}

    @JvmStatic
    fun clearData() {}

    @JvmStatic
    fun setLogCallback(callback: LogHolder.LogCallback?) {}

    @JvmStatic
    fun initSdk(app: Application,productId: String) {}

    @JvmStatic
    fun initWithKitsAndProduct(app: Application, listKits: List<KitEntry>, productId: String) {}

    @JvmStatic
    fun initMapKits(app: Application, mapKits: LinkedHashMap<String, List<KitEntry>>, productId: String) {}

    @JvmStatic
    fun initWithKits(app: Application, mapKits: LinkedHashMap<String, List<KitEntry>>) {}

    @JvmStatic
    fun initKits(app: Application, listKits: List<KitEntry>) {}

    @JvmStatic
    fun addInterceptor(interceptor: Interceptor2) {}

    @JvmStatic
    fun addExtInterceptor(extInterceptorProxy: ExtInterceptorHolder.ExtInterceptorProxy) {}

    @JvmStatic
    fun setAlwaysShow(alwaysShow: Boolean) {}

    @JvmStatic
    fun sync() {}


    @JvmStatic
    fun setInitCallback(callback: PerfRecorder) {}


    @JvmStatic
    fun preload() {}

}

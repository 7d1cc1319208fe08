/*
 * Copies one string argument into DramaInnerBuyFragment.activityPageEntry when ARouter injects the
 * fragment, keeping the current value if the key is absent; a fragment with no arguments Bundle
 * makes the !! throw.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DramaInnerBuyFragment
        substitute.activityPageEntry = substitute.arguments!!.getString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry
        )
    }
}

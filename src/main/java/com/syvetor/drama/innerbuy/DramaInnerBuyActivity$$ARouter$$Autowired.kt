/*
 * Copies one string extra from the launching intent into DramaInnerBuyActivity.activityPageEntry
 * when ARouter injects the activity, after first looking up the SerializationService.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `DramaInnerBuyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DramaInnerBuyActivity
        // With no extras Bundle the field keeps its value, and getString also returns that current
        // value when the key is absent or maps to null.
        substitute.activityPageEntry =
            if (substitute.intent.extras == null) substitute.activityPageEntry else substitute.intent.extras!!.getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry
            )
    }
}

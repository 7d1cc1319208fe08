/*
 * Copies values from the launching Intent's extras into DramaPlayActivity's fields when ARouter
 * injects the activity, reading each one under a key decoded at runtime. Every field falls back to
 * its current value, so an absent extra leaves the field's default in place.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this class by its name to fill the activity's extras
class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than a DramaPlayActivity, null included, makes this cast throw.
        val instance = (target as DramaPlayActivity)
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // String fields use Bundle.getString with the field as the default, and the elvis keeps
        // the field when the Intent has no extras at all.
        instance.dramaId = instance.intent.extras?.getString(key, instance.dramaId) ?: instance.dramaId
        val key1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Int fields use getIntExtra, which returns the current field value when the key is
        // missing.
        instance.from = instance.intent.getIntExtra(key1, instance.from)
        val key2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        instance.moduleName = instance.intent.extras?.getString(key2, instance.moduleName) ?: instance.moduleName
        val key3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        instance.moduleOrder = instance.intent.getIntExtra(key3, instance.moduleOrder)
        val key4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        instance.searchKeywords = instance.intent.extras?.getString(key4, instance.searchKeywords) ?: instance.searchKeywords
        val key5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        instance.continueEntrance = instance.intent.extras?.getString(key5, instance.continueEntrance) ?: instance.continueEntrance
        val key6 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        instance.dramaSourceType = instance.intent.getIntExtra(key6, instance.dramaSourceType)
    }
}

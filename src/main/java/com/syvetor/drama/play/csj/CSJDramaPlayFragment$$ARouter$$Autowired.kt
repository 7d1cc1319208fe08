/*
 * Fills a CSJDramaPlayFragment's fields from its arguments Bundle when ARouter calls inject with
 * it. First it fetches the SerializationService, then it reads five keys built by
 * StringDecoder.decode. Each read passes the field's current value as the default, so a missing
 * key leaves that field unchanged.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this class by the "$$ARouter$$Autowired" suffix and fills the fragment's arguments.
class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException if inject is given any target that is not a
        // CSJDramaPlayFragment.
        var substitute: CSJDramaPlayFragment = target as CSJDramaPlayFragment

        substitute.dramaId = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.dramaId)



        substitute.moduleName = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleName)



        // moduleOrder is read with getInt, so a missing key or one stored under another type keeps
        // the existing value.
        substitute.moduleOrder = substitute.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.moduleOrder)



        substitute.searchKeywords = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.searchKeywords)



        substitute.continueEntrance = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.continueEntrance)



    }
}

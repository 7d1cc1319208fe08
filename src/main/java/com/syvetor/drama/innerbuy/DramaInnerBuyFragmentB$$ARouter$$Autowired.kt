/*
 * Copies two values from the fragment's argument Bundle into fields of DramaInnerBuyFragmentB when
 * ARouter calls inject. Each field's current value is the fallback, so a key absent from the
 * Bundle leaves that field as it was.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/** Injects the autowired arguments of DramaInnerBuyFragmentB; ARouter finds this class by its name. */
public class `DramaInnerBuyFragmentB$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any): Unit {
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject receives anything other than a
    // DramaInnerBuyFragmentB.
    val substitute: DramaInnerBuyFragmentB = target as DramaInnerBuyFragmentB
    // arguments!! throws if the fragment was created without a Bundle.
    substitute.activityPageEntry = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry)
    // The same fallback rule applies: isNewUser changes only when its key is present.
    substitute.isNewUser = substitute.arguments!!.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.isNewUser)
  }
}

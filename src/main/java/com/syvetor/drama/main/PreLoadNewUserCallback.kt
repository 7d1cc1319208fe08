/*
 * Callback for the new-user check. When the user is new, it asks the shared ACompareLoadCenter
 * instance to preload an ad for the stored Activity; otherwise it does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 新用户时预加载广告
 */
class PreLoadNewUserCallback(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance()
                .preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}

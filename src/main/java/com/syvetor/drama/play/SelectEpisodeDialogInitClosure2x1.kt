package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class SelectEpisodeDialogInitClosure2x1(private val dialog: SelectEpisodeDialog) : (String) -> Unit {
    override fun invoke(p1: String) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p1 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dialog.dramaItem.info.id
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }
}

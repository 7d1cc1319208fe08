/*
 * Opens an ARouter route whose path and extra keys come from StringDecoder, carrying one string
 * extra and one boolean extra set to true.
 */
package com.syvetor.drama.play

import unnamed.Callback3

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class SelectEpisodeDialogInitClosure2x1(private val dialog: SelectEpisodeDialog) : Callback3<String, Unit> {
    override fun invoke(p1: String) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p1 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dialog.dramaItem.gzdpDrama.dramaId
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }
}

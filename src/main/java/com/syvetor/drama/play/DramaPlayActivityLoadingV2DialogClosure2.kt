/*
 * Builds the play screen's loading dialog on demand: every call creates a new LoadingV2Dialog
 * tinted with the color_000000 resource and made non-cancelable, so the user cannot dismiss it.
 */
package com.syvetor.drama.play

import androidx.core.content.ContextCompat

import com.syvetor.basis.base.dialog.LoadingV2Dialog

class DramaPlayActivityLoadingV2DialogClosure2(private val playActivity: DramaPlayActivity) : () -> LoadingV2Dialog {
    override fun invoke(): LoadingV2Dialog {
        val dialog = LoadingV2Dialog(
            playActivity,
            ContextCompat.getColor(playActivity, com.syvetor.drama.R.color.color_000000)
        )
        dialog.setCancelable(false)
        return dialog
    }
}

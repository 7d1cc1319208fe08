/*
 * A base for animated dialogs whose init sets the window's navigation bar to the app's
 * R.color.color_000000 colour, and does nothing when there is no window.
 */
package com.syvetor.drama.base

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

abstract class NavBarColor000000Dialog(context: Context, theme: Int) : AnimationDialog(context,theme) {

    override fun init() {
        window?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000))
        }
    }
}

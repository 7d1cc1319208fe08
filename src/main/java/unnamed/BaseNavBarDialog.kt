/*
 * Base for animated dialogs that sets the navigation bar of the dialog's window to the color
 * resource color_000000.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

abstract class BaseNavBarDialog(context: Context,
                                theme: Int) :
    AnimationDialog2(context, theme){

    override fun setupNavigationBar(){
        // When the dialog has no window, run is skipped and the bar is left unchanged.
        window?.run {
            val navColor = ContextCompat.getColor(context, R.color.color_000000)
            BarUtils.setNavBarColor(this, navColor)
        }
    }



}

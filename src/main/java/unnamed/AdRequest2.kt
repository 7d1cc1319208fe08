package unnamed

import android.content.Context
import android.view.ViewGroup

class AdRequest2 {
    var ready: Boolean = false
    var context: Context? = null
    var source: String? = null
    var title: String? = ""
    var container: ViewGroup? = null
    var callback: AdEventListenerAdapter? = null
    var controller: AdViewConfig? = null
    var refreshable: Boolean = false
}

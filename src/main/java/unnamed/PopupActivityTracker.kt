/*
 * Listens to activity lifecycle events and only acts on resume, where it may call controller.show
 * for the resumed activity. Every other lifecycle callback is left empty.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

/**
 * Tracks activity for Popup operations.
 */
class PopupActivityTracker(private val controller: PopupController) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // When the controller accepts the activity, it is shown at once and the class-name check
        // below is skipped.
        if (controller.canShow(activity)) {
            controller.show(activity)
            return
        }
        if (activity is BaseTitleBarActivity) {
            val className = activity.javaClass.name
            // Otherwise only BaseTitleBarActivity instances whose class name contains the decoded
            // text, ignoring case, are shown.
            if (className.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ignoreCase = true
                )
            ) {
                controller.show(activity)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

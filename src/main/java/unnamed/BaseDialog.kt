package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.syvetor.drama.R

/**
 * The base of the play page's award dialogs (the SuccessMovieTicketDramaDialog family): shows the layout it names
 * with the ticket info it is given; its "go" and "close" buttons each pick a callback that receives, when the dialog
 * goes, where the won items stand in the window (left, top, width, height), so the balance bar can fly them in.
 */
abstract class BaseDialog(val activity: Activity) : Dialog(activity, R.style.drama_common_animation_dialog2) {

    private var ticketInfo: DramaTicketInfo? = null
    private var goCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var closeCallback: ((IntArray?, IntArray?) -> Unit)? = null

    abstract fun getLayoutId(): Int

    /** Looks up the views, once, after the layout is set. */
    open fun initViews() {
    }

    /** Runs once the shown dialog has been laid out. */
    open fun onLayoutReady() {
    }

    /** Runs when the dialog is asked to go; the dialog goes when this base version runs. */
    open fun prepareDismiss() {
        // This calls the Dialog's own dismiss. Calling this class's dismiss() here would call
        // prepareDismiss again and loop forever.
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initViews so that initViews can find its views.
        setContentView(getLayoutId())
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Posting to the decor view runs onLayoutReady after the first layout pass, when the
        // views' positions in the window are known.
        window?.decorView?.post { onLayoutReady() }
    }

    override fun dismiss() {
        // Every dismissal goes through prepareDismiss. An override that never reaches the base
        // version leaves the dialog on screen.
        prepareDismiss()
    }

    fun setTicketInfo(info: DramaTicketInfo?) {
        ticketInfo = info
    }

    fun getTicketInfo(): DramaTicketInfo? = ticketInfo

    fun setGoCallback(callback: ((IntArray?, IntArray?) -> Unit)?) {
        goCallback = callback
    }

    fun getGoCallback(): ((IntArray?, IntArray?) -> Unit)? = goCallback

    fun setCloseCallback(callback: ((IntArray?, IntArray?) -> Unit)?) {
        closeCallback = callback
    }

    fun getCloseCallback(): ((IntArray?, IntArray?) -> Unit)? = closeCallback
}

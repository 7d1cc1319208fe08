/*
 * Shows the new-user red pocket success dialog. initViews binds the views and click handlers, and
 * onStart fills in the balance, experience, description and button text from getTicketInfo and the
 * setters. onLayoutReady measures the red pocket and experience icon and starts the balance
 * animation with their rects. The go or close button stores the matching callback in
 * resultCallback before dismissing, and prepareDismiss measures both views again and passes their
 * rects to it. desc and goText are read only in onStart, so their setters have to run before the
 * dialog starts.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// Success dialog for the new-user red pocket.
class NewUserRedPocketSuccessDialog(activity: Activity) : BaseDialog(activity) {

    private var titleView: ImageView? = null
    private var balanceView: DramaBalanceView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expIconView: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goView: TextView? = null
    private var redPocketView: ImageView? = null
    private var aniContainer: ViewGroup? = null
    var goText: String = ""
    var desc: String = ""
    private var container: ViewGroup? = null
    var showExp = false

    /**
     * Window rects as [x, y, width, height] from captureRect. expRect is filled only when showExp
     * is true, and either rect is null for a view not yet laid out.
     */
    private var expRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    /**
     * Set only just before dismiss, to the go or close callback. It stays null when the dialog is
     * dismissed any other way, and prepareDismiss then calls nothing.
     */
    private var resultCallback: ((redRect: IntArray?, expRect: IntArray?) -> Unit)? = null

    fun setChasedDrama(chasedDrama: Boolean) {
        showExp = chasedDrama
    }

    fun setAwardType(awardType: String) {
        desc = awardType
    }

    fun setButtonText(text: String) {
        goText = text
    }

    /**
     * The listener is kept by BaseDialog and is used only when the close button dismisses the
     * dialog. It receives the red pocket rect first, then the experience rect.
     */
    fun setOnCloseListener(listener: ((IntArray?, IntArray?) -> Unit)?) {
        setCloseCallback(listener)
    }

    fun setOnGoListener(listener: ((IntArray?, IntArray?) -> Unit)?) {
        setGoCallback(listener)
    }

    @SensorsDataInstrumented
    private fun onGoClick(dialog: NewUserRedPocketSuccessDialog, view: View) {
        // The go callback has to be in resultCallback before dismiss, so that prepareDismiss finds
        // it when it invokes resultCallback.
        dialog.resultCallback = dialog.getGoCallback()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun dismissWithResult() {
        resultCallback = getCloseCallback()
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(dialog: NewUserRedPocketSuccessDialog, view: View) {
        dialog.dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Returns [x, y, width, height] of the view in its window, or null if it has not been laid out.
    private fun captureRect(view: View): IntArray? {
        val location = IntArray(2)
        // A width or height of 0 means no layout yet, so null is returned instead of a zero-size
        // rect. For example, a 120x80 view at (40, 300) in its window gives [40, 300, 120, 80].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The experience icon is measured only when showExp is set, so expRect stays null when the
        // icon is hidden. balanceView.show runs only when getTicketInfo and aniContainer are both
        // non-null.
        expIconView?.let { icon ->
            if (showExp) {
                expRect = captureRect(icon)
            }
        }
        redPocketView?.let { pocket ->
            redPocketRect = captureRect(pocket)
        }
        getTicketInfo()?.let { ticket ->
            aniContainer?.let { container ->
                balanceView?.show(container, expRect, redPocketRect, ticket)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun initViews() {
        super.initViews()
        // Neither back nor an outside touch closes the dialog. The go and close buttons are
        // therefore the user's only ways out, and each one picks a result callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        titleView = findViewById(R.id.iv_title)
        redPocketView = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expIconView = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        goView = findViewById(R.id.iv_go)
        // These defaults are replaced in onStart by desc, goText and the ticket's unit text.
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitView?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            onGoClick(this@NewUserRedPocketSuccessDialog, it)
        }
        val closeView = findViewById<View>(R.id.iv_close)
        closeView?.setOnClickListener {
            onCloseClick(this@NewUserRedPocketSuccessDialog, it)
        }
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setBalanceEnabled(false)
        aniContainer = findViewById(R.id.fl_ani)
    }

    override fun prepareDismiss() {
        // Both views are measured again right before dismissal, so the callback gets their current
        // positions even if layout moved after onLayoutReady.
        redPocketView?.let { pocket ->
            redPocketRect = captureRect(pocket)
        }
        expIconView?.let { icon ->
            if (showExp) {
                expRect = captureRect(icon)
            }
        }
        // Red pocket rect first, experience rect second; either can be null.
        resultCallback?.invoke(redPocketRect, expRect)
        super.prepareDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without ticket info, the balance and experience views keep the texts and visibility they
        // got from initViews and the layout.
        getTicketInfo()?.let { ticket ->
            balanceNumView?.text = "+${ticket.balance}"
            balanceUnitView?.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            if (showExp) {
                expIconView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+${ticket.exp}"
                expUnitView?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            } else {
                expIconView?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }
        // An empty desc or goText falls back to a default text. Passing an empty string to
        // setAwardType or setButtonText therefore brings the default back.
        if (desc.length > 0) {
            balanceDescView?.text = desc
        } else {
            balanceDescView?.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }
        if (goText.length > 0) {
            goView?.text = goText
        } else {
            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}

/*
 * Shows a level-up dialog that compares the user's current level with the first withdrawal
 * condition and tells whether the withdrawal amount can be claimed. The caller passes withdrawal
 * info through refreshWithdrawInfo, and the next onStart reads it. onStart then gets the level
 * from DataCenter in callbacks and fills the text views. Clicking the close icon or the
 * acknowledge button stores the matching caller callback, and callDismiss calls it with
 * gotoWithdrawPage.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.textSet
import unnamed.UserData

class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity,R.style.drama_common_animation_dialog2) {


    /**
     * Used only when the close icon was clicked, and it receives gotoWithdrawPage.
     */
    var closeRunnable: ((Boolean) -> Unit)? = null
    var iSeeRunnable: ((Boolean) -> Unit)? = null

    // Callback chosen by the last clicked button, invoked on dismiss
    private var runnable: ((Boolean) -> Unit)? = null

    private var ivClose: View? = null

    private var tvLevel:TextView?=null
    internal var tvTargetLevel: TextView? = null
    private var tvTargetQian:TextView?=null
    internal var tvDesc: TextView? = null
    internal var tvISee: TextView? = null
    /**
     * Reset to false at each onStart and set to true only when the level reaches the first
     * condition's target. Every dismiss callback receives this value.
     */
    internal var gotoWithdrawPage = false
    private var tvTargetQianUnit:TextView?=null
    private var withdrawInfo:UserData.WithdrawInfo?=null


    /**
     * Calls the chosen callback before the base dismissal, so a dismissal that no button set up
     * calls nothing.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }




    override fun getLayoutResource(): Int = R.layout.up_level_drama_dialog

    override fun init() {
        // The back key and taps outside the dialog do not cancel it.
        setCancelable(false)

        tvLevel = findViewById(R.id.tv_level)
        tvLevel.textSet(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)

        tvDesc = findViewById(R.id.tv_desc)

        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }

    }

    @SuppressLint("")
    public override fun onStart() {
        super.onStart()
        // Cleared before the level check so that a reused dialog does not carry over the previous
        // result.
        gotoWithdrawPage = false

        DataCenter.getInstance().getUserExpAndLevel { _, level ->
            tvLevel?.text = level.toString()
        }



        // If refreshWithdrawInfo was never called, only the current level is filled in.
        withdrawInfo?.let {info->
            tvTargetQian?.text = info.amount.toString()

            DataCenter.getInstance().getUserExpAndLevel { _, level ->

                val conditions = info.withdrawConditions?:return@getUserExpAndLevel

                // Only the first condition is used. A null or empty list leaves the target and
                // description texts as they were before.
                if (conditions.isNotEmpty()) {
                    val condition = conditions[0]
                    tvTargetLevel?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + condition.targetNum

                    // For example, with targetNum 5, a level of 5 or more marks the amount as
                    // withdrawable, while a level of 3 shows a shortfall of 2 before the amount.
                    if (level >= condition.targetNum) {

                        //可提现

                        tvDesc?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount + ""
                        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        gotoWithdrawPage = true

                    } else {
                        //不可提现

                        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        gotoWithdrawPage = false
                        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                (condition.targetNum - level) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                info.amount + ""
                    }
                }
            }



        }







    }

    /**
     * Only stores the info, which is read at the next onStart, so call it before the dialog is
     * shown.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserData.WithdrawInfo){
        this.withdrawInfo = withdrawInfo
    }


}

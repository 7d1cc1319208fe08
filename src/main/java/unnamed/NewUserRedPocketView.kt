/*
 * View contract for the new-user red pocket flow: showing and dismissing its dialog and two
 * loading views, driving the dialog's open timer, and reporting award results.
 */
package unnamed

interface NewUserRedPocketView {


    fun newUserRedPocketDialogIsDismiss(): Boolean

    fun goToInnerBuyPage(isNewUser: Boolean)

    fun showTabPage(mainTabs: MutableList<FragmentState>)

    fun showFloatWindow()

    fun showNewUserUnLockSuccessTip()

    /**
     * 展示新用户红包弹窗
     */
    fun showNewUserRedPocketDialog(enableOpenTimber:Boolean)

    fun showNewUserRedPocketLoadingView()

    fun showNewUserRedPocketLoadingView2()

    fun dismissNewUserRedPocketLoadingView()

    fun dismissNewUserRedPocketLoadingView2()

    /**
     * data is nullable and arrives together with the success flag.
     */
    fun receiveAward(success: Boolean, data: AwardInfo?)

    fun startNewUserRedPocketDialogOpenTimber()

    fun pauseNewUserRedPocketDialogOpenTimber()

    fun resumeNewUserRedPocketDialogOpenTimber()


    fun showNewUserTip(show: Boolean)

}

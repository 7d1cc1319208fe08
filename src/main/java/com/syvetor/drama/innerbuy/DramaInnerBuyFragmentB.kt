/*
 * Builds an in-app purchase page with a carousel of dramas, a fixed list of three user comments, a
 * grid of goods, pay-method rows, a protocol checkbox and a pulsing confirm button. onViewCreated
 * wires all listeners and then asks the presenter for carousel dramas and goods, which come back
 * through the InnerBuyView callbacks carouselDramasCallback and goodsListCallback. Once the goods
 * arrive, the first item is clicked automatically, which runs goodsSelectedCallback and then
 * checkPayTypeViewShow to set selectedGoodsConfig, selectedPayType and the visible rows. Confirm
 * goes through onConfirmClick to presenter.startPayment, with isPaying allowing one order at a
 * time, and the result returns in orderWithCommodityCallback. Success, retention and close dialogs
 * all end in onCloseCallback, which reports to the inherited mInnerBuyCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AmountFormatter
import unnamed.AppHelper
import unnamed.AppStateCache
import unnamed.DimenUtil
import com.blankj.utilcode.util.SizeUtils
import unnamed.DramaItem2
import unnamed.BlurImageHelper
import unnamed.CoverImageLoader
import unnamed.InnerBuyView
import unnamed.NewUserAdLoader
import unnamed.NavigationUtils
import unnamed.AdRequest2
import unnamed.AdEventListenerAdapter
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.TextViewSetter
import unnamed.ThreadUtils3
import unnamed.ToastUtil
import unnamed.JsonBuilder

/**
 * Router path under which this fragment is registered. Implementing InnerBuyView lets the
 * presenter built in newBasePresenter report carousel, goods and order results back into the
 * callbacks below.
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Read only on the failed-order branch of orderWithCommodityCallback; while false, the
     * retention dialog with the ad option is never built or shown.
     */
    @Autowired(name = "isNewUser")
    @JvmField
    var isNewUser: Boolean = false

    /**
     * Passed as the page-entry argument to every JsonBuilder tracking call on this page, so all
     * events from one visit carry the same entry value.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Each view lookup below resolves on first access through the fragment's view. Kotlin's lazy
     * caches whatever it gets, null included, so a first access before the view exists, or after
     * it is gone, leaves that property null for the fragment's lifetime.
     */
    private val backView by lazy {
        view?.findViewById<View?>(R.id.back_view)
    }

    private val customerServiceView by lazy {
        view?.findViewById<View?>(R.id.customer_service_view)
    }

    /**
     * Background that receives a blurred copy of the selected carousel page's cover in
     * onPageSelected.
     */
    private val dramaCoverBgIv by lazy {
        view?.findViewById<ImageView?>(R.id.drama_cover_bg_iv)
    }
    private val viewPager by lazy {
        view?.findViewById<ViewPager2?>(R.id.view_pager)
    }
    private val dramaNameTv by lazy {
        view?.findViewById<TextView?>(R.id.drama_name_tv)
    }
    private val dramaDescTv by lazy {
        view?.findViewById<TextView?>(R.id.drama_desc_tv)
    }
    private val userCommentRecyclerView by lazy {
        view?.findViewById<RecyclerView?>(R.id.user_comment_rv)
    }
    private val goodsRecyclerView by lazy {
        view?.findViewById<RecyclerView?>(R.id.goods_recycler_view)
    }
    /**
     * Single-option rows. Their click listeners only change selectedPayType and draw no selection
     * marker; checkPayTypeViewShow decides which of them is visible.
     */
    private val payWayOneAlipayCl by lazy {
        view?.findViewById<ConstraintLayout?>(R.id.pay_way_one_alipay_cl)
    }
    private val payWayOneWechatCl by lazy {
        view?.findViewById<ConstraintLayout?>(R.id.pay_way_one_wechat_cl)
    }
    /**
     * Container for the two-option choice. It is visible only for memberType 1 goods that report
     * supportsSecondPayType.
     */
    private val payWayTwoLl by lazy {
        view?.findViewById<LinearLayout?>(R.id.pay_way_two_ll)
    }
    private val payWayTwoAlipayCl by lazy {
        view?.findViewById<ConstraintLayout?>(R.id.pay_way_two_alipay_cl)
    }
    private val payWayTwoWechatCl by lazy {
        view?.findViewById<ConstraintLayout?>(R.id.pay_way_two_wechat_cl)
    }
    /**
     * Marker backgrounds that the two-option row listeners swap between selected and unselected.
     */
    private val payWayTwoAlipaySelectV by lazy {
        view?.findViewById<View?>(R.id.pay_way_two_alipay_select_v)
    }
    private val payWayTwoWechatSelectV by lazy {
        view?.findViewById<View?>(R.id.pay_way_two_wechat_select_v)
    }
    /**
     * Shows the selected goods' price plus a suffix. It also carries the endless scale pulse
     * started in startConfirmBtnAnimator.
     */
    private val confirmTv by lazy {
        view?.findViewById<TextView?>(R.id.confirm_tv)
    }

    private val protocolTextTv by lazy {
        view?.findViewById<TextView?>(R.id.protocol_text_tv)
    }

    private val productDescTv by lazy {
        view?.findViewById<TextView?>(R.id.product_desc_tv)
    }

    private val productDescTv2 by lazy {
        view?.findViewById<TextView?>(R.id.product_desc_tv_2)
    }

    /**
     * Checkbox-like view whose background mirrors isAgreeProtocol. Agreement is only required on
     * the memberType 1 path where the test manager is enabled and the device matches.
     */
    private val vProtocolSelect by lazy {
        view?.findViewById<View?>(R.id.v_protocol_select)
    }

    private val tvAlipay by lazy {
        view?.findViewById<TextView?>(R.id.tv_alipay)
    }

    private val tvWechat by lazy {
        view?.findViewById<TextView?>(R.id.tv_wechat)
    }

    private val tvAlipay1 by lazy {
        view?.findViewById<TextView?>(R.id.tv_alipay1)
    }

    private val tvWechat1 by lazy {
        view?.findViewById<TextView?>(R.id.tv_wechat1)
    }

    /**
     * Found in the layout, so it is a view embedded in this page and not a separate window.
     * onBackPressed first gives hidePanel a chance to consume back, and the confirm path opens
     * showTwoPanel on it.
     */
    private val dramaCustomer1Dialog by lazy {
        view?.findViewById<DramaCustomer1Dialog?>(R.id.drama_customer_dialog)
    }

    //是否已经同意协议
    private var isAgreeProtocol = false

    //是否已经支付成功
    private var isPaySuccess = false

    /**
     * ViewPager2's internal RecyclerView (child 0), kept so that holders can be looked up by
     * adapter position when the selected page changes.
     */
    private var viewPagerRecyclerView: RecyclerView? = null
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    /**
     * Backing list of the carousel adapter. carouselDramasCallback replaces it as a whole.
     */
    private val mDramaItemList: MutableList<DramaItem2?> = arrayListOf()
    /**
     * Page selected without animation once the adapter is set. carouselDramasCallback overwrites
     * it with the presenter's centerPosition.
     */
    private var dramaDefaultSelectedPosition: Int = 1
    /**
     * Stays true until the first onPageSelected has run. That first selection posts its holder
     * lookup, because the page's holder may not be laid out yet.
     */
    private var isInitSelected = true
    /**
     * Together with touchTimeMillis, this pauses the auto-scroll while the user drags and for 3000
     * ms after the last drag started.
     */
    private var isDramaDragging = false
    private var touchTimeMillis: Long = 0
    private var dramaCurPosition = 0
    /**
     * Subscription of the 3 s auto-scroll interval. It is disposed before each restart and in
     * onDestroy, so only one interval runs at a time.
     */
    private var dramaLooper: Disposable? = null

    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null
    private val mCommentList: MutableList<InnerBuyCommentBean> = arrayListOf()
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private val mGoodsList: MutableList<UserData.MemberInfo.MemberGoods> = arrayListOf()
    /**
     * Adapter position of the highlighted goods card, with -1 meaning none yet. It is used only to
     * clear the previous card's highlight on a new click.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * Null until the first goods card is clicked. Until then, confirm only fires its tracking call
     * and starts no payment.
     */
    private var selectedGoodsConfig: UserData.MemberInfo.MemberGoods? = null
    /**
     * Holds PAY_TYPE_WECHAT or PAY_TYPE_ALIPAY once checkPayTypeViewShow has run, and 0 before
     * that. For two-option goods with no valid default, checkPayTypeViewShow turns any other value
     * into PAY_TYPE_ALIPAY.
     */
    private var selectedPayType = 0

    private var blurHelper: BlurImageHelper? = null

    /**
     * Set by compareAndSet in onConfirmClick and cleared at the end of orderWithCommodityCallback.
     * Repeated taps while an order is open start no second payment, and the onResume check polls
     * only while it is still true.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * Hands the presenter this fragment both as its constructor argument and as its view, so
     * results come back through the InnerBuyView callbacks.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        val presenter = DramaInnerBuyPresenter(this)
        presenter.setView(this)
        return presenter
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }

    /**
     * Every listener is wired before the presenter requests go out, so the callbacks that arrive
     * later find the click handlers in place. incrementUsageRecord runs at the start of every view
     * creation and saveLastDate at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppStateCache.incrementUsageRecord()
        // Giving the root a click listener makes it clickable, so taps on empty areas are consumed
        // here and do not fall through to views behind the page.
        view.setOnClickListener { v: View? ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }

        val entryMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        ComponentManager.getInstance().mainExecutor.executeTask { JsonBuilder.trackPageView(activityPageEntry) }

        // Labels of both the single-option and the two-option pay rows come from decoded strings.
        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //默认是未选中
        isAgreeProtocol = false
        // The protocol starts unchecked on every view creation, even if it was checked before.
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)

        // Each tap flips the agreement. Tracking fires only when it becomes checked, not when it
        // is cleared.
        vProtocolSelect?.setOnClickListener {
            isAgreeProtocol = !isAgreeProtocol

            vProtocolSelect?.setBackgroundResource(
                if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select else R.drawable.drama_inner_buy_protocol_unselect
            )
            if (isAgreeProtocol) {
                JsonBuilder.trackPageAction(activityPageEntry)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // For users passing checkGroupMembership, the first back tap before any successful payment
        // shows the stay dialog instead of closing. isHadShowStayDialog is shared with
        // onBackPressed, so the dialog appears at most once per fragment, and every later tap
        // closes with false.
        backView?.setOnClickListener { v: View? ->
            if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                if (!isHadShowStayDialog && !isPaySuccess) {
                    isHadShowStayDialog = true
                    showStayDialog()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@setOnClickListener
                }
            }
            onCloseCallback(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        customerServiceView?.setOnClickListener { v: View? ->
            NavigationUtils.navigateWithArgs(DramaRouterPath.homePath, null)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Single-option rows only set the type. checkPayTypeViewShow triggers them with
        // performClick when it shows one of them.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = PAY_TYPE_WECHAT
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Two-option rows set the type and move the marker in one place. checkPayTypeViewShow uses
        // performClick on them so a programmatic choice and a user tap look the same.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = PAY_TYPE_WECHAT
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = PAY_TYPE_ALIPAY
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = PAY_TYPE_ALIPAY
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Tracking fires before the null check, so a tap with no goods selected is still recorded.
        // For memberType 1 goods with the test manager enabled, a matching device must agree to
        // the protocol first, and a non-matching device gets the embedded two-panel view instead
        // of a payment. Goods of any other memberType, or memberType 1 with the test manager
        // disabled, pay directly.
        confirmTv?.setOnClickListener {
            JsonBuilder.trackGoodsAction(activityPageEntry, selectedGoodsConfig)
            if (selectedGoodsConfig != null) {
                if (selectedGoodsConfig!!.memberType == 1) {
                    if (UserGroupTestManager.getInstance().isEnabled) {
                        if (UserGroupTestManager.getInstance().checkDeviceIdMatch()) {

                            if (isAgreeProtocol) {
                                //如果选中协议，直接发起支付
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                //如果没有选中协议，则显示提示框
                                if (dramaPlayTipDialog == null) {
                                    activity?.let {
                                        dramaPlayTipDialog = DramaPlayTipDialog(it)
                                    }
                                }
                                // The tip dialog is built once and reused, but both runnables are
                                // reassigned on every tap so that they use the current page state.
                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    JsonBuilder.trackPopupButtonClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                                // Agreeing in the dialog has the same effect as ticking the
                                // checkbox, then continues straight into payment with the current
                                // type and goods.
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    JsonBuilder.trackPopupButtonClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                JsonBuilder.trackPopupShowWithName(
                                    activityPageEntry,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                dramaPlayTipDialog?.show()
                            }
                        } else {
                            // No payment starts here. The showOneFragment callback registered
                            // later in onViewCreated is the panel's route into onConfirmClick with
                            // the current selection.
                            dramaCustomer1Dialog?.showTwoPanel(
                                selectedGoodsConfig,
                                activityPageEntry
                            )
                        }
                    } else {
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }

                } else {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        view.findViewById<View>(R.id.customer_service_view)
            .setOnClickListener { v: View? ->
                DramaRouterPath.navigateWithArg(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        // Created before the carousel is requested, because onPageSelected skips the blurred
        // background while this is null.
        blurHelper = BlurImageHelper(8f, 0.8f)

        // Both requests answer asynchronously, through carouselDramasCallback and
        // goodsListCallback.
        presenter?.requestCarouselDramas()
        presenter?.loadGoodsList()

        startConfirmBtnAnimator()

        activity?.let {
            // Registers a callback that pays with whatever type and goods are selected when it
            // fires, not when it is registered.
            dramaCustomer1Dialog?.showOneFragment(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        setUpUserCommentRecyclerView()

        AppStateCache.saveLastDate()

    }

    /**
     * An empty list returns early and leaves the previous carousel and loop untouched. Otherwise
     * the list is replaced, the pager is built, and the 3 s auto-scroll starts through the shared
     * executor.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem2?>, centerPosition: Int) {
        if (dramaItemList.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        dramaDefaultSelectedPosition = centerPosition
        mDramaItemList.clear()
        mDramaItemList.addAll(dramaItemList)
        setUpViewPager()

        //开始短剧轮播
        ComponentManager.getInstance().mainExecutor.executeTask { startDramaLoop() }
    }

    /**
     * An empty list is ignored. After the goods grid is rebuilt, the click on position 0 is posted
     * so that it runs after layout, when the holder exists. That click is what sets
     * selectedGoodsConfig, the pay rows and the confirm text. If no holder is bound at position 0
     * by then, nothing is selected.
     */
    override fun goodsListCallback(goodsList: List<UserData.MemberInfo.MemberGoods>) {
        if (goodsList.isEmpty()) {
            return
        }
        mGoodsList.clear()
        mGoodsList.addAll(goodsList)
        setUpGoodsRecyclerView()
        goodsRecyclerView?.let { recyclerView ->
            recyclerView.post {
                val goodsHolder = recyclerView.findViewHolderForAdapterPosition(0)
                if (goodsHolder is InnerBuyGoodsHolder) {
                    goodsHolder.itemView.performClick()
                }
            }
        }

    }

    /**
     * Any pending onResume check is cancelled first, so a late poll cannot refresh the member
     * state after the result is already known. The pay loading dialog and its dot loop are stopped
     * on both outcomes.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let {
            ThreadUtils3.cancel(it)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hidePayLoading()

        val purchaseResult: String
        if (success) {
            // Marking success stops later back presses from showing the stay dialog. The success
            // dialog's close reports true through onCloseCallback.
            isPaySuccess = true
            //支付成功，需要关闭挽留弹框 dramaInnerPlayStayDialog
            if (dramaInnerPlayStayDialog != null && (dramaInnerPlayStayDialog?.isShowing == true)) {
                dramaInnerPlayStayDialog?.dismiss()
            }
            hideStayDialog()
            //显示购买成功
            showPaySuccessDialog()
            purchaseResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // An empty server message falls back to a decoded default. Either text also becomes
            // purchaseResult for the tracking call at the end.
            if (TextUtils.isEmpty(value)) {
                ToastUtil.showShortToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                purchaseResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastUtil.showShortToast(context, value)
                purchaseResult = value ?: ""
            }

            // The retention dialog appears only when checkUserTypeMatch passes, isNewUser is true
            // and the selected goods has memberType 1. Any other failure ends with the toast
            // alone.
            if (UserGroupTestManager.getInstance().checkUserTypeMatch()) {
                if (isNewUser) {
                    if (selectedGoodsConfig != null) {
                        if (selectedGoodsConfig!!.memberType == 1) {
                            // The dialog and the ad loader are created together, only on the first
                            // qualifying failure. Later failures reuse both and only reassign the
                            // price, callbacks and button text.
                            if (dramaInnerPlayStayDialog == null) {
                                activity?.let {
                                    dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(it)
                                }
                                initDramaA()
                            }

                            // The "open now" price comes from the first memberType 1 goods in the
                            // list, or from the first goods if none has that type, with firstPrice
                            // preferred over unitPrice. For example, a list whose only memberType
                            // 1 item has an empty firstPrice and unitPrice "9.9" shows "9.9".
                            val goodsConfigUnlimited = mGoodsList.find {
                                it.memberType == 1
                            } ?: if (mGoodsList.isNotEmpty()) mGoodsList[0] else null
                            goodsConfigUnlimited?.let {
                                dramaInnerPlayStayDialog?.setOpenNowPrice(
                                    (if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice) ?: ""
                                )

                            }
                            dramaInnerPlayStayDialog?.onCloseCallback = Runnable {
                                JsonBuilder.trackPopupButtonClick(
                                    activityPageEntry,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )

                            }
                            // Always pays with PAY_TYPE_WECHAT and the currently selected goods,
                            // whatever selectedPayType is.
                            dramaInnerPlayStayDialog?.onPayCallback = Runnable {
                                JsonBuilder.trackPopupButtonClick(
                                    activityPageEntry,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                onConfirmClick(PAY_TYPE_WECHAT, selectedGoodsConfig)

                            }
                            // Starts the animated loading dialog and then loads the ad. The
                            // listener in showDramaA hides that dialog again.
                            dramaInnerPlayStayDialog?.onLookGGUseCallback = Runnable {
                                JsonBuilder.trackPopupButtonClick(
                                    activityPageEntry,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                showLoadingWithAni()
                                showDramaA()

                            }

                            dramaInnerPlayStayDialog?.onShowCallback = Runnable {
                                JsonBuilder.trackPopupShowWithName(
                                    activityPageEntry,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                            }

                            // The button text uses the selected goods' price, which may differ
                            // from the open-now price taken from the list above.
                            val price = if (!TextUtils.isEmpty(selectedGoodsConfig!!.firstPrice))
                                selectedGoodsConfig!!.firstPrice else selectedGoodsConfig!!.unitPrice
                            dramaInnerPlayStayDialog?.setButtonDesc(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (price ?: "")
                            )
                            dramaInnerPlayStayDialog?.show()
                        }
                    }
                }
            }
        }

        // Cleared on both outcomes, so the next confirm can start a new order. The tracking call
        // records the selected goods together with purchaseResult.
        isPaying.set(false)
        JsonBuilder.trackGoodsPurchase(activityPageEntry, selectedGoodsConfig, purchaseResult)
    }

    /**
     * -1 until onConfirmClick first maps a pay type. It keeps the last mode afterwards and decides
     * whether onResume polls.
     */
    private var payMode = -1
    /**
     * Only in PAY_MODE_ALIPAY: when the page resumes while an order is open, a check is scheduled
     * for 2000 ms later. isPaying is read again inside the runnable because
     * orderWithCommodityCallback may arrive during those 2 s. Any earlier scheduled check is
     * cancelled first, so repeated resumes leave only one pending.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == PAY_MODE_ALIPAY) {
            onResumesCheckPayRunnable?.let {
                ThreadUtils3.cancel(it)
            }
            if (isPaying.get()) {
                val checkPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter?.startRefreshMemberUserTimber("")
                    }
                }
                onResumesCheckPayRunnable = checkPayRunnable
                ThreadUtils3.postDelayed(checkPayRunnable, 2_000L)
            }
        }
    }

    /**
     * Stops the carousel interval, the confirm pulse and any pending pay-dialog dot ticks, so
     * nothing posts to views after destruction. The pay success dialog is dismissed and dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)

        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * 关闭操作
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        JsonBuilder.trackPageExit(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyResult(this, isPaySuccess)

    }

    internal var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
    /**
     * Binds the ad request to the activity current at creation time. It is called only once, next
     * to the retention dialog's creation.
     */
    private fun initDramaA() {

        val adRequest = AdRequest2()
        adRequest.activity = activity
        adRequest.position = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        dramaA = NewUserAdLoader(adRequest)
    }

    /**
     * Stays null until initDramaA runs, and showDramaA does nothing while it is null.
     */
    private var dramaA: NewUserAdLoader? = null
    private fun showDramaA() {
        // The listener is set again on every call before load. On cancel the loading dialog
        // closes, the loader's show is called and the page closes as successful. On a message the
        // loading is replaced by a hint that hides itself after about 1 s.
        dramaA?.let { loader ->
            loader.setListener(object : AdEventListenerAdapter() {
                override fun onCancel() {
                    super.onCancel()
                    hideLoading()
                    loader.show(activity)
                    onCloseCallback(true)
                }

                override fun onStop() {
                    super.onStop()
                }

                override fun onMessage(param: String?) {
                    super.onMessage(param)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onPause() {
                    super.onPause()
                }
            })
            loader.load()
        }
    }

    /**
     * Current text of the pay dialog's dot animation. showLoadingPayWithAni resets it on every
     * start.
     */
    private var loadingV2PayDialogTitleNew = ""
    /**
     * context!! means the first access must happen while the fragment is attached.
     */
    private val loadingPayV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(
            context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false
        )
    }
    /**
     * Carries the self-reposting dot loop. Removing its callbacks is the only way that loop stops.
     */
    private val loadingPayV2DialogHandler: Handler by lazy(DramaInnerBuyFragmentBLoadingPayV2DialogHandlerClosure2)

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * Removing callbacks before dismiss matters, because a tick already queued would otherwise
     * show the dialog again.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    /**
     * Scales from 1.0 to 1.05 around the centre in 300 ms, then reverses forever, so one full
     * pulse takes 600 ms. An animation already attached is reused, and a running one is cancelled
     * and restarted from scale 1.0.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                val animation = ScaleAnimation(
                    1.0f,
                    1.05f,
                    1.0f,
                    1.05f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                it.animation = animation
                it.animation.duration = 300
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    /**
     * Every 3000 ms the pager moves one page forward with animation, unless the user is dragging
     * or started a drag less than 3000 ms ago. For example, after a drag at 10.0 s the tick at
     * 12.0 s is skipped and the tick at 15.0 s advances. On the last page no move is made, so
     * wrapping is left to the idle jump in setUpViewPager.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper =
            Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    if (isDramaDragging || (touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3000)) {
                        val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (System.currentTimeMillis() - touchTimeMillis)
                        return@subscribe
                    }
                    val nextPosition = dramaCurPosition + 1
                    if (nextPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(nextPosition, true)
                    }
                }
    }

    /**
     * Horizontal padding on the inner RecyclerView, with clipToPadding off, lets the neighbouring
     * pages show at both sides. The cast relies on the pager's first child being its RecyclerView.
     */
    private fun setUpViewPager() {
        viewPager?.let {
            it.offscreenPageLimit = 1
            (it.getChildAt(0) as RecyclerView).also { recyclerView ->
                val padding = DimenUtil.dimenPixelSize(R.dimen.gz_dp_92)
                recyclerView.setPadding(padding, 0, padding, 0)
                recyclerView.clipToPadding = false
                viewPagerRecyclerView = recyclerView
            }
            it.setPageTransformer(InnerBuyViewPagerTransformerB())
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Only the dragging state sets the flag and the timestamp. Settling and idle
                    // both clear the flag, so the 3 s cooldown is counted from the start of the
                    // drag.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }

                    //滑到两端时跳转，实现循环滚动
                    val dataCount = viewPagerAdapter?.itemCount ?: 0
                    // With at least 6 items, resting on either of the first two or last two
                    // positions jumps without animation. With 10 items, 0 goes to 6, 1 to 7, 8 to
                    // 2 and 9 to 3. The jump is seamless only when those end items show the same
                    // dramas as their targets.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && dataCount >= 6) {
                        if (dramaCurPosition == 0) {
                            it.setCurrentItem(dataCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            it.setCurrentItem(dataCount - 3, false)
                        } else if (dramaCurPosition == dataCount - 2) {
                            it.setCurrentItem(2, false)
                        } else if (dramaCurPosition == dataCount - 1) {
                            it.setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the highlight from the old page to the new one, then shows that drama's
                // name, title and blurred cover. On the very first selection the new holder is
                // looked up after a post, because it may not be laid out yet. Later selections
                // look it up at once.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    val lastPosition = dramaCurPosition
                    dramaCurPosition = position
                    //重set上一张的visible
                    viewPagerRecyclerView?.let { recyclerView ->
                        val lastHolder =
                            recyclerView.findViewHolderForAdapterPosition(lastPosition)
                        if (lastHolder is InnerBuyDramaHolder) {
                            lastHolder.hideCoverBg()
                        }
                        if (isInitSelected) {
                            recyclerView.post {
                                val curHolder =
                                    recyclerView.findViewHolderForAdapterPosition(dramaCurPosition)
                                if (curHolder is InnerBuyDramaHolder) {
                                    curHolder.showCoverBg()
                                }
                            }
                        } else {
                            val curHolder =
                                recyclerView.findViewHolderForAdapterPosition(dramaCurPosition)
                            if (curHolder is InnerBuyDramaHolder) {
                                curHolder.showCoverBg()
                            }
                        }
                    }

                    // Positions past the list end leave the texts and background unchanged.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaItem = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = dramaItem?.name ?: ""
                        dramaDescTv?.text = dramaItem?.title ?: ""
                        dramaCoverBgIv?.let { imageView ->
                            dramaItem?.cover?.let { coverUrl ->
                                if (!TextUtils.isEmpty(coverUrl)) {
                                    blurHelper?.loadBlurred(imageView.context, imageView, coverUrl)
                                }
                            }
                        }
                    }

                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            // Binds null for any position beyond the list, and the holder skips null items.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }
            }
            it.adapter = viewPagerAdapter
            // Jumps without animation, so the start page does not scroll into view from position
            // 0.
            it.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * coverBgV is the highlight layer. onPageSelected makes it visible only on the current page
     * and hides it on the previous one.
     */
    inner class InnerBuyDramaHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyDramaHolderPlayCountTvClosure2(itemView))
        private val coverRiv: RoundImageView? by lazy(DramaInnerBuyFragmentBInnerBuyDramaHolderCoverRivClosure2(itemView))
        private val coverBgV: View? by lazy(DramaInnerBuyFragmentBInnerBuyDramaHolderCoverBgVClosure2(itemView))

        /**
         * The cover loads only when non-empty. A recycled holder bound to an item without a cover
         * keeps its earlier image, and the play count is formatted from heatNum.
         */
        fun onBind(dramaItem: DramaItem2?) {
            dramaItem?.let {
                if (!TextUtils.isEmpty(it.cover)) {
                    coverRiv?.let { imageView ->
                        CoverImageLoader.loadImage(itemView.context, imageView, it.cover)
                    }
                }
                playCountTv?.text = AmountFormatter.format(it.heatNum)
            }
        }

        fun hideCoverBg() {
            coverBgV?.let {
                it.visibility = View.INVISIBLE
            }
        }

        fun showCoverBg() {
            coverBgV?.let {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The layout manager comes from a separate factory class, and the grid decoration receives 3
     * and two 12 dp spacings. Each item's click runs goodsSelectedCallback, and the countdown
     * timers start and stop with window attach and detach.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let { recyclerView ->
            val context = recyclerView.context
            recyclerView.layoutManager = DramaInnerBuyFragmentBSetUpGoodsRecyclerViewClosure1x1(context)
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_12),
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_goods_holder_b, parent, false)
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // A click highlights this card and applies its goods. It then clears the
                    // previous card only if that is a different position still found on screen,
                    // and finally records this card's position. For example, selecting 0 and then
                    // 2 clears card 0 and stores 2, while tapping 2 again changes no other card.
                    holder.itemView.setOnClickListener { clickedView ->
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val selectedMessage =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        //取消上一个选中项
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val lastHolder =
                                recyclerView.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (lastHolder is InnerBuyGoodsHolder) {
                                lastHolder.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                    }
                    holder.onBind(mGoodsList[position])
                    if (UserGroupTestManager.getInstance().checkGroupMembership() && position == 0) {
                        holder.expireTimeCallback =
                            DramaInnerBuyFragmentBSetUpGoodsRecyclerViewOnBindViewHolderClosure1x2x2(this@DramaInnerBuyFragmentB)
                    }
                    // The holder's countdown calls this with each formatted time string.
                    holder.expireTimeCallback =
                        DramaInnerBuyFragmentBSetUpGoodsRecyclerViewOnBindViewHolderClosure1x2x3(this@DramaInnerBuyFragmentB)
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                // The countdown runs only while a card is on screen, and detaching disposes it.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            recyclerView.adapter = goodsAdapter
        }
    }

    /**
     * Rebuilds three fixed entries, each with a bundled avatar and decoded texts. All are stamped
     * with the date one day before the current day, formatted with a decoded pattern in the
     * default locale. The list is cleared first, so calling this again does not duplicate the
     * entries.
     */
    private fun setUpUserCommentRecyclerView() {
        //显示最后一天的昨天日期
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val currentTime = calendar.time
        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
        val formattedDate = dateFormat.format(currentTime)
        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                formattedDate + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                formattedDate + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                formattedDate + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        // The divider receives a 1 dp value, two 16 dp values and a decoded colour.
        userCommentRecyclerView?.let {
            val context = it.context
            it.layoutManager = DramaInnerBuyFragmentBSetUpUserCommentRecyclerViewClosure1x1(context)
            it.addItemDecoration(
                RecycleViewDivider(
                    it.context, RecyclerView.VERTICAL,
                    SizeUtils.dp2px(1f), SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(16f), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_user_comment_holder, parent, false)
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

                override fun getItemCount(): Int {
                    return mCommentList.size
                }
            }
            it.adapter = commentAdapter
        }
    }

    /**
     * Static nested holder that only copies the four fields of an InnerBuyCommentBean into its
     * views.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userHeadIv: ImageView? by lazy(DramaInnerBuyFragmentBInnerBuyCommentHolderUserHeadIvClosure2(itemView))
        private val userNameTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyCommentHolderUserNameTvClosure2(itemView))
        private val userCommentTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyCommentHolderUserCommentTvClosure2(itemView))
        private val timeTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyCommentHolderTimeTvClosure2(itemView))

        fun onBind(bean: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.text = bean.name
            userCommentTv?.text = bean.comment
            timeTv?.text = bean.time
        }
    }

    /**
     * The field is assigned before checkPayTypeViewShow runs, because that method reads
     * selectedGoodsConfig and not only its argument. The confirm text shows firstPrice when
     * non-empty, else unitPrice, followed by a decoded suffix.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: UserData.MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        //根据所选商品是否是支持微信还是支付宝  动态隐藏支付宝和微信支付视图
        checkPayTypeViewShow(selectedGoodsConfig)

        val selectedGoodsConfigPrice = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice))
            selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice

        confirmTv?.text = (selectedGoodsConfigPrice ?: "") + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // For memberType 1 the protocol checkbox is shown and the description goes to
        // productDescTv2, except when the test manager is enabled and the device does not match.
        // In that case the checkbox is hidden and the description goes to productDescTv.
        // productDescTv2 is hidden with INVISIBLE, so its space stays reserved.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.getInstance().isEnabled) {
                if (UserGroupTestManager.getInstance().checkDeviceIdMatch()) {
                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE
                    productDescTv?.visibility = View.GONE

                    //判断是否需要产品描述
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv2?.text = selectedGoodsConfig.subDesc
                        productDescTv2?.visibility = View.VISIBLE
                    } else {
                        productDescTv2?.visibility = View.INVISIBLE
                    }
                } else {
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE

                    //判断是否需要产品描述
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv?.text = selectedGoodsConfig.subDesc
                        productDescTv?.visibility = View.VISIBLE
                    } else {
                        productDescTv?.visibility = View.GONE
                    }
                    productDescTv2?.visibility = View.INVISIBLE
                }
            } else {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
                productDescTv?.visibility = View.GONE

                //判断是否需要产品描述
                if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                    productDescTv2?.text = selectedGoodsConfig.subDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            }
            // LinkMovementMethod makes the built link spans tappable, and a transparent highlight
            // colour removes the tap flash.
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildComputedLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        } else {
            // For other goods only the single-link protocol text is shown, with no checkbox.
            // Confirm pays directly on this path, so agreement is never checked.
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE

            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildSingleLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }


        // The selection event is handed to the shared executor instead of being tracked inline.
        ComponentManager.getInstance()
            .mainExecutor.executeTask {
                JsonBuilder.trackGoodsEvent(
                    activityPageEntry,
                    selectedGoodsConfig
                )
            }
    }

    /**
     * 根据所选商品是否是支持微信还是支付宝  动态隐藏支付宝和微信支付视图
     */
    private fun checkPayTypeViewShow(goodsConfig: UserData.MemberInfo.MemberGoods) {
        // Two-option goods start from the goods' defaultPayType when payType is non-zero. If that
        // default is PAY_TYPE_ALIPAY, AppHelper.isFloatWindowAllowedIn fails and payTypes contains
        // PAY_TYPE_WECHAT, it switches to PAY_TYPE_WECHAT. Any value other than the two types
        // becomes PAY_TYPE_ALIPAY, for example the initial 0. The row is then clicked, so its
        // listener sets the type and markers, and payWayTwoWechatCl is the row whose listener sets
        // PAY_TYPE_ALIPAY.
        if ((goodsConfig.memberType == 1) && goodsConfig.supportsSecondPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            if (selectedGoodsConfig != null) {
                if (selectedGoodsConfig!!.payType != 0) {
                    selectedPayType = selectedGoodsConfig!!.defaultPayType
                    if (selectedPayType == PAY_TYPE_ALIPAY) {
                        if (!AppHelper.isFloatWindowAllowedIn(context)) {
                            if (selectedGoodsConfig!!.payTypes.contains(PAY_TYPE_WECHAT)) {
                                selectedPayType = PAY_TYPE_WECHAT
                            }
                        }
                    }
                }
            }
            if (selectedPayType != PAY_TYPE_WECHAT && selectedPayType != PAY_TYPE_ALIPAY) {
                selectedPayType = PAY_TYPE_ALIPAY
            }

            //刷新UI
            if (selectedPayType == PAY_TYPE_ALIPAY) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }

        } else if ((goodsConfig.memberType == 1)) {
            //默认只是支持支付宝  选中支付宝
            payWayOneAlipayCl?.visibility = View.VISIBLE
            // Clicking runs that row's listener, which sets selectedPayType. Goods that match none
            // of the three branches leave the rows and the type exactly as the previous selection
            // left them.
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goodsConfig.supportsSecondPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE

            payWayOneWechatCl?.performClick()

            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Pending 2 s member check scheduled by onResume. A new confirm and every order result cancel
     * it.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * The parameter shadows the field, so dialogs can pay with a fixed type without changing the
     * page's choice. For PAY_TYPE_ALIPAY, a failing AppHelper.isFloatWindowAllowedIn shows a toast
     * and stops. A missing activity or goods also stops silently.
     */
    private fun onConfirmClick(
        selectedPayType: Int,
        goodsConfig: UserData.MemberInfo.MemberGoods?
    ) {

        onResumesCheckPayRunnable?.let {
            ThreadUtils3.cancel(it)
        }

        if (selectedPayType == PAY_TYPE_ALIPAY) {
            if (!AppHelper.isFloatWindowAllowedIn(context)) {
                ToastUtil.showShortToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
        }

        val activity: FragmentActivity = activity ?: return
        val config: UserData.MemberInfo.MemberGoods = goodsConfig ?: return
        if (selectedPayType == PAY_TYPE_WECHAT) {
            payMode = PAY_MODE_WECHAT
        } else if (selectedPayType == PAY_TYPE_ALIPAY) {
            payMode = PAY_MODE_ALIPAY
        }
        // A type matching neither constant keeps the previous payMode. It still blocks payment
        // only before the first successful mapping.
        if (payMode != -1) {
            // Only the tap that flips isPaying from false to true starts an order. The loading
            // dialog follows the start call, and its first frame appears 300 ms later.
            if (isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val goodsId = config.commodityId
                presenter?.startPayment(activity, goodsId, payMode)
                showPayLoading()
            }
        }

    }

    /**
     * Built on the first call only. The goods it pays for are picked once from the list at that
     * moment and captured by its pay callback.
     */
    internal var stayDialog: DramaInnerBuyStayDialog? = null

    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let {

                stayDialog = DramaInnerBuyStayDialog(it)
                var goodsConfigUnlimited: UserData.MemberInfo.MemberGoods? = null
                // Returning from run ends the forEach at the first memberType 1 goods. Without
                // one, the first goods is used, and with an empty list there is no price and
                // paying does nothing.
                run {
                    mGoodsList.forEach { goods ->
                        if (goods.memberType == 1) {
                            goodsConfigUnlimited = goods
                            return@run
                        }
                    }
                }
                if (goodsConfigUnlimited == null) {
                    goodsConfigUnlimited = if (mGoodsList.isNotEmpty()) mGoodsList[0] else null
                }
                goodsConfigUnlimited?.let {
                    stayDialog?.setOpenNowPrice(
                        (if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice) ?: ""
                    )
                }
                // Pays with PAY_TYPE_WECHAT and the captured goods, not with the user's current
                // selection.
                stayDialog?.onPayCallback = Runnable {
                    JsonBuilder.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    goodsConfigUnlimited?.let { config ->
                        onConfirmClick(PAY_TYPE_WECHAT, config)
                    }

                }
                // Leaving closes the page as unsuccessful, while the close button below only
                // records the tap.
                stayDialog?.onLeaveCallback = Runnable {
                    JsonBuilder.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }

                stayDialog?.onCloseCallback = Runnable {
                    JsonBuilder.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }


                stayDialog?.onShowCallback = Runnable {
                    JsonBuilder.trackPopupShowWithName(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }


            }
        }
        // Shown on every call, and if no activity was available at creation this does nothing.
        stayDialog?.show()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    private var loadingV2DialogTitleNew = ""
    /**
     * The first handler carries the ad-loading dot loop and the delayed show. The second only
     * carries the auto-hide in showLoadingAutoHide.
     */
    private val loadingV2DialogHandler: Handler by lazy(DramaInnerBuyFragmentBLoadingV2DialogHandlerClosure2)
    private val loadingV2DialogNoADHandler: Handler by lazy(DramaInnerBuyFragmentBLoadingV2DialogNoADHandlerClosure2)

    /**
     * Non-cancelable, so only hideLoading closes it. The context!! calls require the fragment to
     * be attached on first access.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(
            context!!,
            ContextCompat.getColor(context!!, R.color.color_000000)
        ).apply {
            setCancelable(false)
        }
    }

    /**
     * Every 300 ms the text is reset to a decoded base if it contains a decoded marker, or else
     * gains one more dot. The dialog is shown with that text and the next tick is posted. The loop
     * never ends by itself, and only removing the handler's callbacks stops it.
     */
    private fun loadingPayV2DialogTitle() {
        loadingPayV2DialogHandler.postDelayed({
            if (loadingV2PayDialogTitleNew.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew = loadingV2PayDialogTitleNew + "."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2Dialog.show()
            loadingPayV2DialogTitle()
        }, 300)
    }

    /**
     * Sets the starting text and begins the loop, and any exception on the way, such as from a
     * detached context, is swallowed.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Same self-reposting 300 ms dot loop as the pay dialog, but for the ad loading dialog.
     * showLoading and hideLoading stop it by clearing this handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = loadingV2DialogTitleNew + "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()

        } catch (e: Exception) {
        }
    }

    /**
     * Clearing the handler first cancels a running dot loop and any earlier delayed show, so only
     * this hint appears 300 ms later.
     */
    private fun showLoading(hint: String) {
        try {

            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)

        } catch (e: Exception) {
        }
    }

    /**
     * Cancels pending shows and dot ticks before dismissing, so no queued tick can reopen the
     * dialog. The hint is cleared for the next use.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Both delays start together, so the hint appears at 300 ms and the auto-hide at 1000 ms
     * closes it, leaving it visible for about 700 ms.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)

        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1_000)
    }

    private var dramaPlayTipDialog: DramaPlayTipDialog? = null

    /**
     * Built once. Its close runnable reports a successful purchase, and onDestroy dismisses and
     * drops it.
     */
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it).apply {
                    closeRunnable = Runnable {
                        //关闭购买成功dialog
                        onCloseCallback(true)
                    }

                }
            }
        }
        paySuccessDialog?.show()
    }
    companion object {

        /**
         * Read through getters, so each use takes the current MemberGoods constants. The PAY_MODE
         * values are what presenter.startPayment receives.
         */
        private val PAY_TYPE_WECHAT: Int
            get() = UserData.MemberInfo.MemberGoods.SECOND_PAY_TYPE
        private val PAY_TYPE_ALIPAY: Int
            get() = UserData.MemberInfo.MemberGoods.PAY_TYPE

        private const val PAY_MODE_WECHAT = 2
        private const val PAY_MODE_ALIPAY = 1

    }

    /**
     * Shared by the back view and onBackPressed, so the stay dialog is offered at most once per
     * fragment across both paths.
     */
    private var isHadShowStayDialog = false

    /**
     * An open embedded panel is closed first and consumes the press. Otherwise the same
     * stay-dialog rule as the back view applies. The method always returns true, so back is
     * handled here every time.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hidePanel() == true) {
            return true
        }
        if (UserGroupTestManager.getInstance().checkGroupMembership()) {
            if (!isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                return true
            }
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Static nested holder without a reference to the fragment. Fragment behaviour reaches it only
     * through expireTimeCallback, and its countdown lives in timberDisposable between attach and
     * detach.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var expireTimeCallback: ((String) -> Unit)? = null

        private var mBean: UserData.MemberInfo.MemberGoods? = null

        private var timberDisposable: Disposable? = null

        private val goodsTagTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsTagTvClosure2(itemView))
        private val itemBgCl: ConstraintLayout? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderItemBgClClosure2(itemView))
        private val goodsNameTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsNameTvClosure2(itemView))
        private val goodsPriceTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsPriceTvClosure2(itemView))
        private val goodsOriginPriceTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsOriginPriceTvClosure2(itemView))
        private val goodsPriceSignTv: TextView? by lazy(DramaInnerBuyFragmentBInnerBuyGoodsHolderGoodsPriceSignTvClosure2(itemView))

        /**
         * Parsed once per holder from decoded colour strings. setSelected switches between the
         * two.
         */
        private val originPriceSelectedColor: Int =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor: Int =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Uses the goods' own expireTime, where null counts as 0 and so as expired. An expired
         * item stops the timer and shows originalPrice after a decoded prefix with strike-through,
         * or a decoded text without strike-through when there is no original price.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * memberType 1 goods count down to a shared expiry from AppStateCache instead. When 10
         * minutes (600000 ms) or less remain, the expiry is reset and read again before the timer
         * starts. For example, 9 minutes left triggers a reset, while 11 minutes left counts down
         * as it is.
         */
        private fun checkExpireTimber2() {
            if (mBean?.memberType == 1) {
                var expireTime = AppStateCache.getExpiryTime()
                if (expireTime - System.currentTimeMillis() <= 10 * 60 * 1_000) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppStateCache.resetExpiry()
                    expireTime = AppStateCache.getExpiryTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }


        }

        /**
         * Ticks first after 1 s and then every second on the main thread, showing hours, minutes
         * and seconds padded to two digits. Days are computed but not shown: a diff of 90061000 ms
         * gives day 1, hour 1, min 1, second 1, shown as "01:01:01". Each string also goes to
         * expireTimeCallback for users passing either test check.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long) {

            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    var day = 0L
                    var hour = 0L
                    var min = 0L
                    var second = 0L
                    val diff = expireTime - System.currentTimeMillis()
                    if (diff > 0) {
                        day = diff / (24 * 60 * 60 * 1000)
                        hour = diff / (60 * 60 * 1000) - day * 24
                        min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
                        second =
                            diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
                        val goodsTiming =
                            (if (hour < 10) "0$hour" else hour).toString() + ':' + (if (min < 10) "0$min" else min) + ':' + if (second < 10) "0$second" else second
                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = goodsTiming
                        }
                        if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                            expireTimeCallback?.invoke(goodsTiming)
                        } else if (UserGroupTestManager.getInstance().checkUserTypeMatch()) {
                            expireTimeCallback?.invoke(goodsTiming)
                        }

                    } else {
                        // Once the expiry passes, a decoded text replaces the time, the callback
                        // gets a decoded final value and the timer disposes itself.
                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else if (UserGroupTestManager.getInstance().checkUserTypeMatch()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                })
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Only binds the labels, and the countdown starts on attach. The hot icon appears when
         * commodityProperty equals a decoded value, and the tag hides when tips is empty. The name
         * prefers showCommodityName and the price prefers firstPrice, and the price text is then
         * restyled with two decoded arguments.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: UserData.MemberInfo.MemberGoods) {
            this.mBean = mBean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.commodityProperty) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            goodsNameTv?.text = if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName
            goodsPriceTv?.text = (if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice) ?: ""
            TextViewSetter.setStyledText(
                goodsPriceTv,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Group members count down to the shared expiry. Everyone else counts down to the goods'
         * own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Changes only the card background and the colour of the original-price/countdown text.
         * The selection state itself is tracked by the fragment in mGoodsSelectedPosition.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }
}

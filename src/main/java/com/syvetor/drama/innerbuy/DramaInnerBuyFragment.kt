/*
 * Runs an in-app purchase page with three parts: a looping carousel of dramas over a blurred
 * cover, a grid of membership goods, and pay-way choices with a pulsing confirm button. The
 * presenter fills the page through carouselDramasCallback and goodsListCallback. The goods
 * callback clicks the first item, which runs goodsSelectedCallback and then checkPayTypeViewShow
 * to pick selectedPayType. Confirm goes through onConfirmClick, which uses isPaying to start one
 * payment at a time and shows an animated loading dialog until orderWithCommodityCallback clears
 * it. Leaving the page reports through onCloseCallback; users in the test group first see a stay
 * dialog, once.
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.AmountFormatter
import unnamed.AppHelper
import unnamed.AppStateCache
import unnamed.BlurImageHelper
import unnamed.CoverImageLoader
import unnamed.UserData
import unnamed.UserData.MemberInfo.MemberGoods
import unnamed.DimenUtil
import unnamed.DramaItem2
import unnamed.InnerBuyView
import unnamed.NavigationUtils
import unnamed.StringDecoder.decode
import unnamed.ThreadUtils3
import unnamed.ToastUtil
import unnamed.JsonBuilder

/**
 * Registers the fragment with ARouter under this path, so it is created through routing;
 * activityPageEntry below is marked for ARouter injection under the key activity_page_entry.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    private val TAG = decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up on first access from the fragment's root view, and lazy keeps that
     * first result. An access made before the view exists caches null for the life of the
     * fragment.
     */
    private val backView: View? by lazy { view?.findViewById(R.id.back_view) }
    private val customerServiceView: View? by lazy { view?.findViewById(R.id.customer_service_view) }
    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById(R.id.drama_cover_bg_iv) }
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }
    private val dramaNameTv: TextView? by lazy { view?.findViewById(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById(R.id.drama_desc_tv) }
    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.goods_recycler_view) }
    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv: TextView? by lazy { view?.findViewById(R.id.confirm_tv) }
    private val protocolTextTv: TextView? by lazy { view?.findViewById(R.id.protocol_text_tv) }
    private val productDescTv: TextView? by lazy { view?.findViewById(R.id.product_desc_tv) }
    private val tvZfb1: TextView? by lazy { view?.findViewById(R.id.tv_zfb1) }
    private val tvZfb2: TextView? by lazy { view?.findViewById(R.id.tv_zfb2) }
    private val tvWx1: TextView? by lazy { view?.findViewById(R.id.tv_wx1) }
    private val tvWx2: TextView? by lazy { view?.findViewById(R.id.tv_wx2) }
    /**
     * DramaCustomer1Dialog is looked up with findViewById, so it is a view inside this layout
     * rather than a window; onBackPressed and the confirm button both go through it.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy { view?.findViewById(R.id.drama_customer_dialog) }

    /**
     * Set by setUpViewPager; startDramaLoop and the page-change callback read its itemCount to
     * bound scrolling.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    /**
     * The RecyclerView that ViewPager2 holds internally, kept so page holders can be found by
     * adapter position when the cover mask is switched.
     */
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * True only while ViewPager2 reports SCROLL_STATE_DRAGGING; the auto-scroll loop skips its
     * ticks while this is set.
     */
    private var isDramaDragging = false
    /**
     * Time the last drag started, or 0 if there has been none. The loop also waits until 3000 ms
     * have passed since this time.
     */
    private var touchTimeMillis = 0L
    private var dramaLooper: Disposable? = null
    /**
     * Backing list for the carousel adapter; carouselDramasCallback replaces its contents, and
     * onPageSelected reads titles and covers from it by position.
     */
    private var mDramaItemList: MutableList<DramaItem2?> = mutableListOf()
    /**
     * Last position reported by onPageSelected. The loop advances from it, and the wrap-around
     * logic compares it against the list ends.
     */
    private var dramaCurPosition = 0
    /**
     * Stays true until the first onPageSelected. That first selection happens right after the
     * adapter is set, before holders are laid out, so the cover mask is posted instead of shown at
     * once.
     */
    private var isInitSelected = true
    /**
     * Page selected without animation when the pager is built. It is 1 until
     * carouselDramasCallback overwrites it with centerPosition.
     */
    private var dramaDefaultSelectedPosition = 1
    private var blurHelper: BlurImageHelper? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var mGoodsList: MutableList<UserData.MemberInfo.MemberGoods> = mutableListOf()
    /**
     * Adapter position of the highlighted goods, where -1 means nothing has been picked yet; the
     * click handler uses it to clear the old highlight.
     */
    private var mGoodsSelectedPosition = -1
    private var selectedGoodsConfig: UserData.MemberInfo.MemberGoods? = null
    /**
     * Stays 0 until a pay-way view is clicked or checkPayTypeViewShow picks a value; otherwise it
     * holds MemberGoods.PAY_TYPE or MemberGoods.SECOND_PAY_TYPE.
     */
    private var selectedPayType = 0
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Delayed membership refresh scheduled by onResume. It is removed before a new confirm and
     * when an order result arrives, so a stale poll does not fire.
     */
    private var onResumesCheckPayRunnable: Runnable? = null


    /**
     * 处理支付方式：仅支持单个支付方式时只显示对应的单个支付按钮
     * 同时支持两种支付方式时：
     * 1、payType 不为 0 时使用商品配置的支付方式
     * 2、选中微信支付但检测不通过时，若商品支持支付宝则改用支付宝
     * 3、其余情况默认微信支付
     */
    private fun checkPayTypeViewShow(goodsConfig: UserData.MemberInfo.MemberGoods) {
        // Both pay types supported: the single-option views are hidden and the two-option row is
        // shown, so exactly one of the two row entries ends up selected below.
        if (goodsConfig.supportsPayType() && goodsConfig.supportsSecondPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            // This reads the field rather than the parameter; goodsSelectedCallback assigns the
            // field to the same object just before calling, so they match on that path. When
            // payType is 0, selectedPayType keeps whatever the previous goods left.
            selectedGoodsConfig?.let {
                if (it.payType != 0) {
                    selectedPayType = selectedGoodsConfig!!.resolvePayType()
                    // If the resolved type is SECOND_PAY_TYPE but
                    // AppHelper.isFloatWindowAllowedIn(context) is false, it falls back to
                    // PAY_TYPE, but only if the goods' payTypes lists it. Otherwise
                    // SECOND_PAY_TYPE stands, and onConfirmClick will later refuse it with a
                    // toast.
                    if (selectedPayType == MemberGoods.SECOND_PAY_TYPE && !AppHelper.isFloatWindowAllowedIn(
                            context
                        )
                    ) {
                        if (selectedGoodsConfig!!.payTypes.contains(MemberGoods.PAY_TYPE)) {
                            selectedPayType = MemberGoods.PAY_TYPE
                        }
                    }
                }
            }
            // Any value other than the two known types, including the initial 0, becomes
            // SECOND_PAY_TYPE. For example, a first goods with payType 0 ends up clicking
            // payWayTwoWechatCl.
            when (selectedPayType) {
                MemberGoods.PAY_TYPE,
                MemberGoods.SECOND_PAY_TYPE -> {

                }

                else -> {
                    selectedPayType = MemberGoods.SECOND_PAY_TYPE
                }
            }
            if (selectedPayType == MemberGoods.SECOND_PAY_TYPE) {
                // performClick runs the listener set in onViewCreated, which assigns
                // selectedPayType again and swaps the two selection backgrounds. This relies on
                // onViewCreated wiring the listeners before it asks the presenter for data.
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else {
            // A single supported type shows and clicks only its one-option view. If the goods
            // supports neither, visibility and selectedPayType are left as they were.
            if (goodsConfig.supportsPayType()) {
                payWayOneAlipayCl?.visibility = View.VISIBLE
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
    }

    /**
     * Current loading-dialog text, grown by one dot per tick in loadingV2DialogTitle.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * compareAndSet in onConfirmClick lets only one payment start until orderWithCommodityCallback
     * sets this back to false; onResume also reads it to decide whether to poll.
     */
    private val isPaying = AtomicBoolean(false)
    /**
     * Built on first use with context!!, so the first showLoading must happen while the fragment
     * is attached. Any exception from that is swallowed in showLoadingWithAni.
     */
    private val loadingV2Dialog by lazy {
        CoverPageLoadingDialog(context!!, decode(byteArrayOf(), byteArrayOf()), false, false)
    }
    /**
     * Carries only the self-reposting title animation. Clearing all of its callbacks, as
     * hideLoading and onDestroy do, stops that animation.
     */
    private val loadingV2DialogHandler: Handler by lazy(DramaInnerBuyFragmentLoadingV2DialogHandlerClosure2)
    /**
     * Holds 2 for PAY_TYPE and 1 for SECOND_PAY_TYPE and is passed to presenter.startPayment. It
     * starts at -1 and is never reset, so later confirms reuse the last value when payType matches
     * neither type.
     */
    private var payMode = -1

    /**
     * Callbacks are removed before dismissing because each animation tick calls show(); a tick
     * left queued would reopen the dialog 300 ms after it was dismissed.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    /**
     * Logs the page exit for activityPageEntry, then passes the result to mInnerBuyCallback when
     * one is set. The back button, the stay dialog's leave button and the success dialog's close
     * runnable all end here.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        JsonBuilder.trackPageExit(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyResult(this, isPaySuccess)
    }

    private fun onConfirmClick(payType: Int, goodsConfig: UserData.MemberInfo.MemberGoods?) {
        // Drops any pending onResume poll so it cannot fire in the middle of the payment being
        // started now.
        onResumesCheckPayRunnable?.let {
            ThreadUtils3.removeCallbacks(it)
        }
        // A SECOND_PAY_TYPE request is refused with a toast when
        // AppHelper.isFloatWindowAllowedIn(context) is false. This happens before payMode or
        // isPaying are touched.
        if (payType == MemberGoods.SECOND_PAY_TYPE && !AppHelper.isFloatWindowAllowedIn(context)) {
            ToastUtil.showShortToast(
                context,
                decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        val activity = activity ?: return
        if (goodsConfig == null) {
            return
        }
        if (payType == MemberGoods.PAY_TYPE) {
            payMode = 2
        } else if (payType == MemberGoods.SECOND_PAY_TYPE) {
            payMode = 1
        }
        // Only stops the call while no earlier confirm has set payMode, since the field keeps its
        // last value.
        if (payMode == -1) {
            return
        }
        // Repeated taps while a payment is open fail compareAndSet and do nothing. The flag is
        // cleared only in orderWithCommodityCallback.
        if (isPaying.compareAndSet(false, true)) {
            decode(byteArrayOf(), byteArrayOf())
            presenter.startPayment(activity, goodsConfig.commodityId, payMode)
            showLoading()
        }
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Every 300 ms, either resets the text to its base value (once it contains a given decoded
     * marker) or appends one dot. It then shows the dialog and schedules itself again. It keeps
     * running until hideLoading or onDestroy clears the handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Sets the base text and starts the loop. The dialog first appears on the first tick, 300 ms
     * later, not right away.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Created once per fragment and reused. Closing it reports success through
     * onCloseCallback(true). With no activity attached, nothing is created or shown.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it).apply {
                    closeRunnable = Runnable {
                        onCloseCallback(true)
                    }
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Set on a successful order; after that, back goes straight to onCloseCallback without the
     * stay dialog.
     */
    private var isPaySuccess = false
    internal var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Makes sure the stay dialog is offered at most once per fragment instance, on the first back
     * press in the test group.
     */
    private var isHadShowStayDialog = false

    /**
     * The dialog and its callbacks are built on first call and then reused, so the default goods
     * is fixed at that moment. That default is the first goods with memberType 1, or else the
     * first in the list. For example, a list with memberType values 2 then 1 picks the second
     * goods.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it)
                var defaultGoods: MemberGoods? = null
                for (goods in mGoodsList) {
                    if (goods.memberType == 1) {
                        defaultGoods = goods
                        break
                    }
                }
                if (defaultGoods == null) {
                    defaultGoods = mGoodsList.firstOrNull()
                }

                // The price shown is firstPrice when it is non-empty, otherwise unitPrice, and ""
                // if both are null.
                defaultGoods?.let { goodConfig ->
                    stayDialog?.setOpenNowPrice((if (TextUtils.isEmpty(goodConfig.firstPrice)) goodConfig.unitPrice
                        else goodConfig.firstPrice) ?: "")
                }

                // The dialog's pay button confirms with PAY_TYPE fixed, whatever selectedPayType
                // holds, so it still goes through the isPaying guard in onConfirmClick.
                stayDialog?.onPayCallback = Runnable {
                    JsonBuilder.trackPopupButtonClick(activityPageEntry,
                        decode(byteArrayOf(), byteArrayOf()),
                        decode(byteArrayOf(), byteArrayOf()))
                    defaultGoods?.let {
                        onConfirmClick(MemberGoods.PAY_TYPE, it)
                    }
                }
                stayDialog?.onLeaveCallback = Runnable {
                    JsonBuilder.trackPopupButtonClick(activityPageEntry,
                        decode(byteArrayOf(), byteArrayOf()),
                        decode(byteArrayOf(), byteArrayOf()))
                    onCloseCallback(false)
                }
                // Closing the dialog only logs the click; the user stays on the page.
                stayDialog?.onCloseCallback = Runnable {
                    JsonBuilder.trackPopupButtonClick(activityPageEntry,
                        decode(byteArrayOf(), byteArrayOf()),
                        decode(byteArrayOf(), byteArrayOf()))
                }
                stayDialog?.onShowCallback = Runnable {
                    JsonBuilder.trackPopupShowWithName(activityPageEntry, decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        stayDialog?.show()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * 开始确认按钮动画，动画为心跳
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let { tv ->
            if (tv.animation == null) {
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the button scales from 1 to 1.05
                // around its own center over 300 ms. It then reverses and repeats forever.
                tv.animation = ScaleAnimation(1f, 1.05f, 1f, 1.05f, 1, 0.5f, 1, 0.5f).apply {
                    duration = 300
                    repeatMode = Animation.REVERSE//往返
                    repeatCount = Animation.INFINITE//无限循环
                }
            }
            // Assigning View.animation does not start it, so the animation is started explicitly,
            // after being cancelled first if it had already run.
            if (tv.animation.hasStarted()) {
                tv.animation.cancel()
            }
            tv.animation.start()
        }
    }


    /**
     * 开始左右滚动循环
     */
    private fun startDramaLoop() {
        // The previous loop is disposed first, so repeated carousel callbacks do not stack several
        // timers that would each advance the page.
        dramaLooper?.dispose()
        dramaLooper = Observable
            .interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A tick is skipped while dragging, or within 3000 ms of the last drag start. For
                // example, a drag starting at t and ending at t+1000 makes the tick at t+2500 do
                // nothing, and the next tick may scroll.
                if (isDramaDragging || (touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3000)) {
                    "${decode(byteArrayOf(), byteArrayOf())}$isDramaDragging${
                        decode(byteArrayOf(), byteArrayOf())
                    }${System.currentTimeMillis() - touchTimeMillis}"
                } else {
                    val nextPosition = dramaCurPosition + 1
                    // Advances one page with a smooth scroll when a next position exists; the
                    // page-change callback does the wrap-around once scrolling settles.
                    if (nextPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(nextPosition, true)
                    }
                }
            }
    }

    /**
     * Builds a new adapter over mGoodsList each time the goods list arrives. Selection is tracked
     * by mGoodsSelectedPosition, not stored in the holders.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            layoutManager = DramaInnerBuyFragmentSetUpGoodsRecyclerViewClosure1x1(context)
            addItemDecoration(GridSpaceItemDecoration2(3, DimenUtil.dimenPixelSize(R.dimen.gz_dp_12), DimenUtil.dimenPixelSize(R.dimen.gz_dp_12)))
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount() = mGoodsList.size

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The listener captures the bound position. A click highlights this holder,
                    // hands that goods to goodsSelectedCallback, and clears the old highlight.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        TAG
                        "${decode(byteArrayOf(), byteArrayOf())}$mGoodsSelectedPosition"
                        // The old holder is cleared only if it is still laid out;
                        // findViewHolderForAdapterPosition returns null for one that has scrolled
                        // away or been recycled.
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            (this@apply.findViewHolderForAdapterPosition(
                                mGoodsSelectedPosition
                            ) as? InnerBuyGoodsHolder)?.setSelected(false)
                        }

                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])

                    //实验分组下，仅对第一个元素显示的过期时间进行回调
                    if (UserGroupTestManager.getInstance().checkGroupMembership()
                        && position == 0
                    ) {
                        // Only the first goods gets this callback, and only for the test group.
                        // startTimber invokes it with each countdown text while the group check
                        // holds.
                        holder.expireTimeCallback =
                            DramaInnerBuyFragmentSetUpGoodsRecyclerViewOnBindViewHolderClosure1x2x2(this@DramaInnerBuyFragment)
                    }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    return InnerBuyGoodsHolder(view)
                }

                // Forwarding attach and detach means a holder's countdown runs only while it is on
                // screen; detaching disposes the timer.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            adapter = goodsAdapter
        }
    }

    private fun setUpViewPager() {
        viewPager?.apply {
            // ViewPager2's first child is its internal RecyclerView. The 85dp horizontal padding
            // with clipToPadding off lets the neighbouring pages show at both sides.
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                val padding = DimenUtil.dimenPixelSize(R.dimen.gz_dp_85)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
                viewPagerRecyclerView = this
            }
            setPageTransformer(InnerBuyViewPagerTransformer())

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Any state other than DRAGGING clears the flag, but touchTimeMillis is kept,
                    // so the loop still waits 3000 ms from the drag start.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }

                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    // With at least 6 items, settling on one of the first two or last two pages
                    // jumps without animation to an inner page. For example, with 10 items: 0 goes
                    // to 6, 1 to 7, 8 to 2 and 9 to 3.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        if (dramaCurPosition == 0) {
                            setCurrentItem(itemCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            setCurrentItem(itemCount - 3, false)
                        } else if (dramaCurPosition == itemCount - 2) {
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == itemCount - 1) {
                            setCurrentItem(3, false)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old position is kept so its holder's cover mask can be hidden before the
                    // new page's mask is shown.
                    val curPosition = dramaCurPosition
                    dramaCurPosition = position
                    //切换选中项的封面遮罩
                    viewPagerRecyclerView?.let { rv ->
                        (rv.findViewHolderForAdapterPosition(curPosition) as? InnerBuyDramaHolder)?.hideCoverBg()
                        if (isInitSelected) {
                            // On the first selection, the holder for the new page may not exist
                            // yet, so the lookup waits for the next layout pass through post.
                            rv.post {
                                (rv.findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                            }
                        } else {
                            (rv.findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                        }
                    }

                    //背景模糊
                    if (dramaCurPosition < mDramaItemList.size) {
                        // The bounds check lets a position outside the list leave the title and
                        // cover as they were. The !! on cover only runs after the non-empty check.
                        val dramaItem = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = dramaItem?.title ?: ""
                        dramaDescTv?.text = dramaItem?.title ?: ""
                        dramaCoverBgIv?.let { cover ->
                            if (!TextUtils.isEmpty(dramaItem?.cover)) {
                                blurHelper?.loadBlurred(cover.context, cover, dramaItem?.cover!!)
                            }
                        }
                    }

                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // getOrNull passes null for an out-of-range position, and the holder then
                    // keeps its previous content.
                    holder.onBind(mDramaItemList.getOrNull(position))
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    return InnerBuyDramaHolder(view)
                }
            }
            adapter = viewPagerAdapter

            // The jump is made without animation and fires onPageSelected while isInitSelected is
            // still true.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * 轮播剧内回调
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem2?>, centerPosition: Int) {
        // An empty list is ignored, and any existing carousel and loop are left running. Otherwise
        // the list is replaced, the pager is rebuilt around centerPosition and the auto-scroll
        // loop is restarted.
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.getInstance().taskComponent().runTask {
                startDramaLoop()
            }
        } else {
            decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * 商品列表回调
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        // An empty list is ignored. After the adapter is set, the post waits for layout, then
        // clicks position 0, so the first goods is selected through the same path as a user tap.
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.apply {
                post {
                    (findViewHolderForAdapterPosition(0) as? InnerBuyGoodsHolder)?.itemView?.performClick()
                }
            }
        }
    }

    /**
     * Called from a goods click. It stores the selection, updates the pay-way views and the
     * confirm text, picks the protocol text for the member type, shows or hides the remark, and
     * logs the goods event.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: UserData.MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        confirmTv?.let {
            // Uses firstPrice when it is non-empty, otherwise unitPrice, then appends a decoded
            // suffix. For example, an empty firstPrice with unitPrice "19.9" puts "19.9" first.
            val dprice =
                (if (TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) selectedGoodsConfig.unitPrice else selectedGoodsConfig.firstPrice) ?: ""
            it.text = "$dprice${
                decode(byteArrayOf(), byteArrayOf())
            }"
        }
        // Goods with memberType 1 get the two-link protocol text, hidden when UserGroupTestManager
        // reports isEnabled. All other goods get the one-link text, always visible.
        if (selectedGoodsConfig.memberType == 1) {
            protocolTextTv?.let {
                if (UserGroupTestManager.getInstance().isEnabled) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
            protocolTextTv?.apply {
                text = DramaStringUtil.buildDualLinkText()
                //使建议的链接可点击
                movementMethod = LinkMovementMethod.getInstance()
                //去掉半透明背景
                highlightColor = Color.TRANSPARENT
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.apply {
                text = DramaStringUtil.buildSingleLinkText()
                //使建议的链接可点击
                movementMethod = LinkMovementMethod.getInstance()
                //去掉半透明背景
                highlightColor = Color.TRANSPARENT
            }
        }
        if (!TextUtils.isEmpty(selectedGoodsConfig.remark)) {
            productDescTv?.text = selectedGoodsConfig.remark
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        ComponentManager.getInstance().taskComponent().runTask {
            JsonBuilder.trackGoodsEvent(activityPageEntry, selectedGoodsConfig)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry = ""

    /**
     * Back is always consumed. An open panel in dramaCustomer1Dialog is closed first. Then a
     * test-group user who has neither paid nor seen the stay dialog gets that dialog once.
     * Otherwise the page closes with false.
     */
    override fun onBackPressed(): Boolean {
        val ret = dramaCustomer1Dialog?.hidePanel() ?: false
        if (ret) {
            return true
        }
        if (UserGroupTestManager.getInstance().checkGroupMembership()
            && !isHadShowStayDialog
            && !isPaySuccess
        ) {
            //实验分组下，进入页面后第一次点击返回时显示挽留弹窗
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Stops everything the fragment started itself: the blur cache, the button animation, the
     * carousel loop, the loading animation and the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    override fun onResume() {
        super.onResume()
        // Polling is done only for payMode 1, when the page resumes while a payment is still open.
        if (payMode == 1) {
            onResumesCheckPayRunnable?.let {
                ThreadUtils3.removeCallbacks(it)
            }
            if (isPaying.get()) {
                // The runnable checks isPaying again when it runs, so a result that arrives within
                // the 2000 ms delay makes it a no-op. orderWithCommodityCallback also removes it.
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }
                ThreadUtils3.postDelayed(onResumesCheckPayRunnable!!, 2000)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners are all set before the presenter requests near the end of this method,
        // so the auto-click from goodsListCallback finds the pay-way views wired.
        AppStateCache.incrementUsageRecord()
        // 拦截点击，避免穿透到下层页面
        view.setOnClickListener { }
        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it, R.color.color_000000)
            )
        }
        "${decode(byteArrayOf(), byteArrayOf())}${activityPageEntry}"
        ComponentManager.getInstance().taskComponent().runTask {
            JsonBuilder.trackPageView(activityPageEntry)
        }
        tvZfb1?.text = decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = decode(byteArrayOf(), byteArrayOf())
        backView?.setOnClickListener {
            if (UserGroupTestManager.getInstance().checkGroupMembership()
                && !isHadShowStayDialog
                && !isPaySuccess
            ) {
                //实验分组下，进入页面后第一次点击返回时显示挽留弹窗
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }
            onCloseCallback(false)
        }
        customerServiceView?.setOnClickListener {
            NavigationUtils.navigateWithArgs(DramaRouterPath.homePath, null)
        }
        // The one-option views only record the type; the two-option views also swap the selected
        // and unselected indicator backgrounds.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE

        }

        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)

        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.SECOND_PAY_TYPE

        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.SECOND_PAY_TYPE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)

        }
        // Tapping with no goods selected only logs. For memberType 1 with UserGroupTestManager
        // enabled, the tap opens dramaCustomer1Dialog's second panel instead of paying.
        confirmTv?.setOnClickListener {
            JsonBuilder.trackGoodsAction(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let {
                if (it.memberType == 1 && UserGroupTestManager.getInstance().isEnabled) {
                    dramaCustomer1Dialog?.showTwoPanel(selectedGoodsConfig, activityPageEntry)
                    return@setOnClickListener
                }
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.navigateWithArg(decode(byteArrayOf(), byteArrayOf()))
        }
        // Created before the carousel request, so it is in place even if onPageSelected runs as
        // soon as data arrives.
        blurHelper = BlurImageHelper(8F, 0.8F)
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()
        activity?.let {
            // The panel's confirm action reuses the current selectedPayType and
            // selectedGoodsConfig, so it follows the same guards as the confirm button.
            dramaCustomer1Dialog?.showOneFragment(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        AppStateCache.saveLastDate()
    }

    /**
     * Ends a payment attempt. It cancels any pending poll, stops the loading dialog, shows either
     * the success dialog or a toast, clears isPaying so the next confirm can start, and logs the
     * outcome.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let {
            ThreadUtils3.removeCallbacks(it)
        }
        decode(byteArrayOf(), byteArrayOf())
        hideLoading()
        val msg: String
        if (success) {
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            msg = decode(byteArrayOf(), byteArrayOf())
        } else {
            // An empty server value falls back to a decoded default message for both the toast and
            // the log.
            if (TextUtils.isEmpty(value)) {
                ToastUtil.showShortToast(
                    context,
                    decode(byteArrayOf(), byteArrayOf())
                )
                msg = decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastUtil.showShortToast(context, value.toString())
                msg = value ?: ""
            }
        }
        isPaying.set(false)
        JsonBuilder.trackGoodsPurchase(activityPageEntry, selectedGoodsConfig, msg)
    }

    override fun newBasePresenter(): DramaInnerBuyPresenter {
        // The presenter is given this fragment both as a constructor argument and through setView.
        return DramaInnerBuyPresenter(this).apply { setView(this@DramaInnerBuyFragment) }
    }

    /**
     * Inner class, so holders belong to this fragment. Each of its views is found lazily, once,
     * through the closure class named in its field.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy(DramaInnerBuyFragmentInnerBuyDramaHolderPlayCountTvClosure2(itemView))
        private val coverRiv: RoundImageView? by lazy(DramaInnerBuyFragmentInnerBuyDramaHolderCoverRivClosure2(itemView))
        private val coverBgV: View? by lazy(DramaInnerBuyFragmentInnerBuyDramaHolderCoverBgVClosure2(itemView))

        /**
         * A null item leaves the recycled holder showing its previous cover and count. The cover
         * is loaded only when its URL is non-empty.
         */
        fun onBind(dramaItem: DramaItem2?) {
            dramaItem?.let { d ->
                if (!TextUtils.isEmpty(d.cover)) {
                    coverRiv?.let { iv ->
                        CoverImageLoader.loadImage(itemView.context, iv, d.cover)
                    }
                }
                playCountTv?.text = AmountFormatter.format(d.heatNum)
            }
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * INVISIBLE keeps the mask's space in the layout, so switching pages does not reflow the
         * card.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Nested rather than inner, so it has no access to the fragment. The fragment reaches into the
     * holder only through setSelected and expireTimeCallback.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var expireTimeCallback: ((String) -> Unit)? = null
        private val itemBgCl: ConstraintLayout? by lazy(DramaInnerBuyFragmentInnerBuyGoodsHolderItemBgClClosure2(itemView))
        private val goodsNameTv: TextView? by lazy(DramaInnerBuyFragmentInnerBuyGoodsHolderGoodsNameTvClosure2(itemView))
        private val goodsTagTv: TextView? by lazy(DramaInnerBuyFragmentInnerBuyGoodsHolderGoodsTagTvClosure2(itemView))
        private val goodsPriceSignTv: TextView? by lazy(DramaInnerBuyFragmentInnerBuyGoodsHolderGoodsPriceSignTvClosure2(itemView))
        private val goodsPriceTv: TextView? by lazy(DramaInnerBuyFragmentInnerBuyGoodsHolderGoodsPriceTvClosure2(itemView))
        private val goodsOriginPriceTv: TextView? by lazy(DramaInnerBuyFragmentInnerBuyGoodsHolderGoodsOriginPriceTvClosure2(itemView))
        /**
         * Both colors are parsed once per holder, from decoded strings, when the holder is
         * created.
         */
        private val originPriceSelectedColor = Color.parseColor(decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        private val originPriceUnSelectedColor = Color.parseColor(decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        /**
         * Last bound goods, read by the countdown checks that run when the holder is attached.
         */
        private var mBean: MemberGoods? = null
        private var timberDisposable: Disposable? = null

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: MemberGoods) {
            goodsPriceSignTv?.text = decode(
                byteArrayOf(),
                byteArrayOf()
            )
            this.mBean = mBean
            // The drawable is shown only when tips equals a decoded label; empty tips hide the
            // whole tag.
            if (decode(byteArrayOf(), byteArrayOf()) == mBean.tips) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(
                        R.drawable.drama_inner_buy_hot
                    ), null, null, null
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
            goodsNameTv?.text = if (TextUtils.isEmpty(mBean.showCommodityName)) mBean.commodityName else mBean.showCommodityName
            goodsPriceTv?.text =
                if (TextUtils.isEmpty(mBean.firstPrice)) mBean.unitPrice ?: "" else mBean.firstPrice
        }

        fun onViewAttachedToWindow() {
            // The test group uses one shared expiry for memberType 1 goods; everyone else counts
            // down to each goods' own expireTime.
            if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }

        private fun checkExpireTimber() {
            // A future expireTime starts the countdown. Otherwise the original price is shown
            // struck through, after a decoded prefix, or an unstruck placeholder is shown when
            // there is no original price.
            if ((mBean?.expireTime ?: 0L) > System.currentTimeMillis()) {
                startTimber(mBean?.expireTime ?: 0L)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = "${
                            decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        }${mBean!!.originalPrice}"
                    }
                }
            }
        }

        private fun checkExpireTimber2() {
            // A null bean or any memberType other than 1 takes the same path as an expired goods
            // in checkExpireTimber.
            if (mBean == null || mBean?.memberType != 1) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = "${
                            decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        }${mBean!!.originalPrice}"
                    }
                }
            } else {
                var expiryTime = AppStateCache.getExpiryTime()
                val remainingTime = expiryTime - System.currentTimeMillis()
                // If 600,000 ms or less remain (this includes an expiry already past), the shared
                // expiry is reset and read again. For example, 5 minutes left triggers a reset
                // before the countdown starts.
                if (remainingTime <= 10 * 60 * 1000) {
                    decode(byteArrayOf(), byteArrayOf())
                    decode(byteArrayOf(), byteArrayOf())
                    AppStateCache.resetExpiry()
                    expiryTime = AppStateCache.getExpiryTime()
                }
                startTimber(expiryTime)
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // interval(1, SECONDS) also waits one second before its first tick, so the text
            // changes on the first tick, a second after attach. Ticks arrive on the main thread.
            timberDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val gap = expireTime - System.currentTimeMillis()
                    if (gap > 0) {
                        var days = 0L
                        var hours = 0L
                        var minutes = 0L
                        var seconds = 0L
                        run {
                            // Days are computed but not printed, so hours show only the remainder
                            // within a day. For example, 90,061,000 ms gives 1 day, 1 h, 1 min, 1
                            // s and the text "01:01:01".
                            days = gap / (1000 * 60 * 60 * 24)
                            hours = gap / (1000 * 60 * 60) - days * 24
                            minutes = gap / (1000 * 60) - days * 24 * 60 - hours * 60
                            seconds =
                                gap / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60
                        }
                        val timerText = StringBuilder()
                            .append(if (hours < 10) "0$hours" else hours.toString())
                            .append(':')
                            .append(if (minutes < 10) "0$minutes" else minutes.toString())
                            .append(':')
                            .append(if (seconds < 10) "0$seconds" else seconds.toString())
                            .toString()

                        goodsOriginPriceTv?.apply {

                            // Clearing the flags undoes the strike-through that the original-price
                            // text may have set.
                            paint.flags = 0 //取消中划线
                            text = timerText
                        }
                        if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                            expireTimeCallback?.invoke(timerText)
                        }
                    } else {
                        goodsOriginPriceTv?.apply {
                            paint.flags = 0
                            text = decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        }
                        if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                            expireTimeCallback?.invoke(
                                decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        }
                        // At zero the timer shows a decoded final text, tells the callback, and
                        // disposes itself, so it does not tick again.
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }
    }

    interface OnResultListener {
        abstract fun onResult(fragment: Fragment, success: Boolean)
    }
}

/*
 * Loads data for an in-app purchase screen and reports it to an InnerBuyView: the member goods
 * list, a recommended-drama carousel with the index of the current drama, and the outcome of a
 * purchase. The carousel is padded into a circular list: the last two entries are copied to the
 * front and the first two to the end, and the current drama is then searched for among the real
 * entries only. A purchase runs in order: startPayment, then startRefreshMemberUserTimber, then
 * onRefreshTick. Ticks arrive every 500 ms and share refreshCount and refreshDisposable until the
 * membership refresh succeeds or the attempt limit is reached.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DramaItem2
import unnamed.InnerBuyView
import unnamed.Presenter
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.UserData

/**
 * The view is held nullably, so every callback is dropped after destroy() clears it.
 */
class DramaInnerBuyPresenter(private var view: InnerBuyView?) : Presenter {
    /**
     * Upper bound on completed refresh callbacks before polling gives up and reports the last
     * result.
     */
    private val maxRefreshCount = 3
    /**
     * Decoded once at construction and only handed out by getId().
     */
    private val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Counts refresh callbacks across all ticks, and is compared against maxRefreshCount.
     */
    private var refreshCount = 0
    /**
     * The running interval subscription; disposing it is the only way polling stops.
     */
    private var refreshDisposable: Disposable? = null

    // 查询会员状态，成功或查询次数达到上限后停止轮询并回调
    private fun onRefreshTick(value: String?) {
        // The count grows inside the callback rather than per tick, so polling ends after the
        // third finished check, or on the first success, and posts that result to the view.
        DataCenter.sharedInstance().observeRefresh { success ->
            refreshCount++
            if (success || refreshCount >= maxRefreshCount) {
                refreshDisposable?.dispose()
                ThreadUtils3.post(Runnable { view?.orderWithCommodityCallback(success, value) })
            }
        }
    }

    /**
     * Returns the position, in a padded list, of the drama marked center == 1 in the configs,
     * matched by id or name. For example, [a,b,c,d] padded to [c,d,a,b,c,d,a,b] with c as center
     * gives 4, not 0.
     */
    private fun indexOfCurrentDrama(
        configs: List<UserData.ConfigInfo.RecommendDramaConfig>,
        items: List<DramaItem2?>
    ): Int {
        // Both stay empty when no config has center == 1.
        var currentId = ""
        var currentName = currentId
        for (config in configs) {
            if (config.center == 1) {
                currentName = config.dramaName.orEmpty()
                currentId = config.id.orEmpty()
                break
            }
        }
        val itemCount = items.size
        var index = 0
        val iterator = items.iterator()
        var position = 0
        while (iterator.hasNext()) {
            val next = position + 1
            val item = iterator.next()
            // 数量不少于6时跳过首尾补齐的两项
            if (itemCount >= 6 && (position <= 1 || position >= itemCount - 2)) {
                position = next
                continue
            }
            // Either the id string or the name is enough for a match.
            val matchId = item?.dramaId.toString() == currentId
            if (!matchId && item?.name != currentName) {
                position = next
                continue
            }
            index = position
            break
        }
        // Stays 0 when nothing matches.
        return index
    }

    // 首尾各补两项
    private fun wrapCarouselList(list: List<DramaItem2?>): List<DramaItem2?> {
        return buildCircularList(list)
    }

    /**
     * Pads for wrap-around scrolling: [a,b,c] becomes [b,c,a,b,c,a,b], so size grows by 4.
     */
    private fun <T> buildCircularList(list: List<T>): List<T> {
        val result = ArrayList<T>()
        val size = list.size
        if (size >= 2) {
            result.add(list[size - 2])
            result.add(list[size - 1])
            result.addAll(list)
            result.add(list[0])
            result.add(list[1])
        } else {
            // An empty list or a single element is returned unpadded.
            result.addAll(list)
        }
        return result
    }


    override fun pause() {
    }

    override fun resume() {
    }

    fun loadGoodsList() {
        InnerPay.innerPay.queryCommodityList(object :
            ResultCallback<List<UserData.MemberInfo.MemberGoods>?> {
            override fun onResult(list: List<UserData.MemberInfo.MemberGoods>?) {
                // A null list from the query is reported as an empty list, so the view never
                // receives null.
                if (list == null) {
                    view?.goodsListCallback(emptyList<UserData.MemberInfo.MemberGoods>())
                } else {
                    view?.goodsListCallback(list)
                }
            }
        })
    }

    fun getId(): String {
        return key
    }

    override fun destroy() {
        view = null
    }

    fun setView(view: InnerBuyView?) {
        this.view = view
    }

    fun getView(): InnerBuyView? {
        return view
    }

    /**
     * Builds carousel items from the recommend configs and reports an empty list with index 0 when
     * there are none.
     */
    fun requestCarouselDramas() {
        DataCenter.sharedInstance().requestRecommendDramas { recommend ->
            if (recommend == null || recommend.isEmpty()) {
                view?.carouselDramasCallback(emptyList<DramaItem2?>(), 0)
                return@requestRecommendDramas
            }

            // Collects the non-empty config ids in recommend order for the detail request.
            val ids = ArrayList<String>()
            for (config in recommend) {
                if (!TextUtils.isEmpty(config.id)) {
                    val dramaId = config.id.orEmpty()
                    ids.add(dramaId)
                }
            }
            DataCenter.sharedInstance()
                .getDramaSourceType { sourceType ->
                    if (sourceType == 1 && ids.isNotEmpty()) {
                        DataCenter.sharedInstance()
                            .requestDramaDetails(ids) { details ->
                                val items: ArrayList<DramaItem2?> =
                                    ArrayList()
                                // Items keep recommend order. A config without an id is built
                                // locally; a config with an id takes the first detail whose
                                // gzdpDrama dramaId string equals that id, and adds nothing if no
                                // detail matches.
                                for (config in recommend) {
                                    if (TextUtils.isEmpty(config.id)) {
                                        items.add(
                                            DramaUtil.buildItem(
                                                sourceType,
                                                config
                                            )
                                        )
                                    } else {
                                        for (item in details.orEmpty()) {
                                            if (item != null && config.id == item.gzdpDrama?.dramaId.toString()) {
                                                items.add(item)
                                                break
                                            }
                                        }
                                    }
                                }
                                // 有剧目未匹配到详情
                                if (ids.size > items.size) {
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                    // The completed list from this call is padded and indexed
                                    // exactly like the fully matched branch.
                                    DramaUtil.fetchUpDpDramaByIndex(
                                        ids,
                                        items
                                    ) { fetched ->
                                        val list: List<DramaItem2?> =
                                            wrapCarouselList(fetched)
                                        val index =
                                            indexOfCurrentDrama(
                                                recommend,
                                                list
                                            )
                                        view?.carouselDramasCallback(
                                            list,
                                            index
                                        )
                                    }
                                } else {
                                    val list: List<DramaItem2?> =
                                        wrapCarouselList(items)
                                    val index = indexOfCurrentDrama(
                                        recommend,
                                        list
                                    )
                                    view?.carouselDramasCallback(list, index)
                                }
                            }
                    } else {
                        // Here the configs are padded first and then converted into items, so the
                        // index is computed over config positions.
                        val circular = buildCircularList(recommend)
                        val count = circular.size
                        var currentIndex = 0
                        var position = 0
                        for (config in circular) {
                            val matchId: Boolean
                            // With 6 or more entries only positions 2 to count-3 count. A single
                            // config gives count 1 and may match at position 0.
                            if (count >= 6) {
                                matchId =
                                    config.center == 1 && position > 1 && position < count - 2
                            } else {
                                matchId = config.center == 1
                            }
                            // There is no break, so a later center config overwrites an earlier
                            // match.
                            if (matchId) {
                                currentIndex = position
                            }
                            position++
                        }
                        view?.carouselDramasCallback(
                            DramaUtil.buildItems(sourceType, circular),
                            currentIndex
                        )
                    }
                }

        }

    }

    /**
     * The first callback passed to pay starts membership polling with its result. The second
     * reports failure to the view straight away.
     */
    fun startPayment(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.innerPay.pay(activity, commodityId, payMode, object : ResultCallback<String> {
            override fun onResult(result: String?) {
                this@DramaInnerBuyPresenter.startRefreshMemberUserTimber(result)
            }
        }, object : ResultCallback<String> {
            override fun onResult(result: String?) {
                ThreadUtils3.post(Runnable { view?.orderWithCommodityCallback(false, result) })
            }
        })
    }

    fun startRefreshMemberUserTimber(value: String?) {
        // Disposes any earlier polling first, so two intervals never run together.
        refreshDisposable?.dispose()
        refreshDisposable =
            Observable .interval(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()) //线程切换
                .observeOn(Schedulers.io()) //线程切换
                .subscribe(Consumer { onRefreshTick(value) })
    }
}

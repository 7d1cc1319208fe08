/*
 * Keeps the drama module's shared state in one lazily created instance: the parsed index answer
 * (userData) and its sync time, one-shot listener lists, the drama on screen, and the content
 * SDK's catalogue once it has loaded. Most queries hand their work to freshCache with an age
 * limit, CACHE_TIME for ordinary reads and 0 after actions that change the balance, then read
 * userData in the callback. When data is missing they fall back to defaults such as 0, -1 or empty
 * lists. Ticket and award calls post to DramaNetModel, refresh, then notify balance listeners.
 * Drama lists pass catalogue items through DramaItem2.copy and fill index data into the results.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import unnamed.AlipayUserManager
import unnamed.AppHelper
import unnamed.AwardInfo
import unnamed.DramaConfig
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaPayload
import unnamed.DramaTicketInfo
import unnamed.EarnProgressResponse
import unnamed.PlayRecord
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.UserData
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The drama module's data hub: the user's index data from the drama server (UserData: config, balance,
 * tickets, level, withdraw items, watch history), the drama catalogue from the content SDK, and the
 * drama the user is on. Each query first makes sure the index is fresh (freshCache), then answers
 * from the cached UserData.
 */
class DataCenter {

    interface DataCallback<T> {
        fun onDataReceived(data: T?)
        fun onError(error: String?)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first access from any thread builds the
         * instance once. Every accessor below returns that same object.
         */
        private val lazyInstance = lazy(DataCenterCompanionDataCenterClosure2)

        // Index data younger than this is used as it is.
        private const val CACHE_TIME = 60 * 1000L

        @JvmStatic
        fun getInstance(): DataCenter = lazyInstance.value

        @JvmStatic
        fun sharedInstance(): DataCenter = lazyInstance.value

        val sharedInstance: DataCenter
            get() = lazyInstance.value

        val instance: DataCenter
            /**
             * The JVM name is changed because the default getter name would clash with
             * getInstance() above.
             */
            @JvmName("instance") get() = lazyInstance.value
    }

    /** The server's answer to the index request; null until one arrived. */
    var userData: UserData? = null
        /**
         * The JVM name is changed because the default getter would clash with getUserData() below.
         */
        @JvmName("userDataValue") get
    /**
     * Compared with SystemClock.elapsedRealtime in checkFetchedWithin. A value of 0 counts as
     * never synced.
     */
    var lastSyncTime = 0L
    val vipFlag = AtomicBoolean(false)
    val completionListeners = CopyOnWriteArrayList<((Boolean) -> Unit)?>()

    /** The drama the new-user tip opened; the play page takes its session and clears it. */
    var vipInfo: DramaItem2? = null
    /**
     * Another name for vipInfo: reads and writes go straight through to it.
     */
    var callback: DramaItem2?
        get() = vipInfo
        set(value) {
            vipInfo = value
        }

    /** The Kuaishou drama page's config handed to the play page. */
    var config: DramaConfig? = null

    /**
     * Set through setCurrentDrama and requestDramaDetailWithData. getRecentDrama prefers it over
     * the history.
     */
    private var currentDrama: DramaItem2? = null
    /**
     * Holds the latest item for each drama id. Writes are guarded by locking on the map itself.
     */
    private val dramaCache = LinkedHashMap<String, DramaItem2>()
    /**
     * Set only after a non-empty catalogue load. Until then it is null, so getDefaultDrama and
     * getRecentDrama return null.
     */
    private var allDramas: List<DramaItem2>? = null
    /**
     * One-shot: notifyDataListeners gives each listener the user group once and then drops them
     * all.
     */
    private val dataListeners = CopyOnWriteArrayList<(Int) -> Unit>()
    private val balanceListeners = CopyOnWriteArrayList<(UserData.BalanceInfo) -> Unit>()
    /**
     * Unlike the balance listeners, this one is kept across notifications until it is replaced or
     * set to null.
     */
    private var ticketCallback: ((UserData.BalanceInfo) -> Unit)? = null

    /**
     * Key of the payload inside each server answer. It is used by parse, receiveAward,
     * requestData, sendRedPacketAward and loadDramaAd.
     */
    private val dataKey: String
        get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ---- index ----

    /** Makes sure the index is at most maxAgeMs old, then calls back whether data is there. */
    fun freshCache(maxAgeMs: Long, callback: (Boolean) -> Unit) {
        // All the work is done by the closure given to the config fetch, which receives the age
        // limit, this instance and the callback.
        AlipayUserManager.getInstance().getConfig(DataCenterRequestIndexNeedConfigClosure(maxAgeMs, this, callback))
    }

    fun checkFetchedWithin(maxAgeMs: Long): Boolean {
        if (userData == null || lastSyncTime == 0L) return false
        // Elapsed time since the sync must be at most maxAgeMs. For example, a sync 30 s ago
        // passes a 60 000 ms limit, while a limit of 0 passes only within the same millisecond.
        return SystemClock.elapsedRealtime() - lastSyncTime <= maxAgeMs
    }

    fun fetchWithFlag(flag: Boolean, handler: (Boolean) -> Unit) {
        DramaNetModel.getInstance().postWithFlag(flag, { response ->
            val data = parse(response, UserData::class.java)
            // A failed parse leaves the old userData in place and reports false. Listeners are
            // told only when a new answer was stored.
            if (data != null) {
                userData = data
                notifyDataListeners(data)
            }
            handler(data != null)
        }, { _ -> handler(false) })
    }

    private fun <T> parse(response: JSONObject?, type: Class<T>): T? {
        val json = response?.optString(dataKey)
        // A null response, or a missing or empty payload, gives null.
        if (TextUtils.isEmpty(json)) return null
        return try {
            // Malformed JSON is swallowed and also gives null, so callers cannot tell a bad answer
            // from an empty one.
            JSON.parseObject(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun isLoaded(): Boolean = userData != null

    fun getUserData(): UserData? = userData

    fun getUserConfig(): UserData? = userData

    fun addDataListener(listener: (Int) -> Unit) {
        val data = userData
        // With data, the listener runs at once on the calling thread. Without data, it waits for
        // the next stored answer and a refresh is started.
        if (data != null) {
            listener(data.userGroupPlus)
        } else {
            dataListeners.add(listener)
            freshCache(CACHE_TIME, DataCenterGetDramaIndexByCacheClosure2x1x2)
        }
    }

    private fun notifyDataListeners(data: UserData) {
        // Snapshot, then clear: each listener fires once. Listeners added after the clear wait for
        // the next fetch. The calls are posted through ThreadUtils3, not run inline.
        val listeners = ArrayList(dataListeners)
        dataListeners.clear()
        ThreadUtils3.post {
            listeners.forEach { it(data.userGroupPlus) }
        }
    }

    fun readModeInt(): Int = userData?.userGroupPlus ?: 0

    fun getCurrentInfo(): UserData.MemberInfo? = userData?.memberInfo

    fun getCachedInfoPayload(): UserData.MemberInfo.UserMemberInfo? = userData?.memberInfo?.userMemberInfo

    /**
     * These getters expose index fields with no refresh: the lottery/withdraw version, the
     * experience, the level and the withdraw guide. Each returns 0 without data.
     */
    fun getCurrentIndex(): Int = userData?.lotteryAndLevelWithdrawVersion ?: 0

    fun getCursor(): Long = userData?.userExp ?: 0L

    fun getCount(): Int = userData?.userLevel ?: 0

    fun getPageCount(): Int = userData?.withdrawGuide ?: 0

    fun getPageInfo(): UserData.ConfigInfo? = userData?.configInfo

    fun getDramaList(): List<UserData.WithdrawInfo>? = userData?.withdrawInfos

    val movieList: List<UserData.ViewDramaDetail>?
        get() = userData?.viewDramaDetails

    /** Total movie tickets, -1 when the index is not there. */
    val retryCount: Int
        get() = userData?.totalMovieTicket ?: -1

    /** The user's current movie tickets, -1 when the index is not there. */
    val totalCount2: Int
        get() = userData?.currMovieTicket ?: -1

    // ---- user mode, level, groups ----

    fun getUserMode(callback: (String?) -> Unit) {
        // Answers after the refresh attempt whether it succeeded or not, so the mode can be null.
        freshCache(CACHE_TIME) { callback(userData?.userMode) }
    }

    /**
     * Adapter for DataCallback users; onError is never called here.
     */
    fun getUserMode(callback: DataCallback<String>) {
        getUserMode { mode: String? -> callback.onDataReceived(mode) }
    }

    fun getRealUserMode(callback: (String?) -> Unit) {
        freshCache(CACHE_TIME) { callback(userData?.realUserMode) }
    }

    fun requestWithdraw(callback: (String?) -> Unit) = getUserMode(callback)

    fun runWithPlayPresenter(callback: (String?) -> Unit) = getUserMode(callback)

    /**
     * Each of these three checks is a substring test against a decoded marker. A null mode gives
     * false.
     */
    fun containsLotteryFlag(mode: String?): Boolean =
        mode != null && mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun containsMarker(mode: String?): Boolean =
        mode != null && mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun containsWithdrawFlag(mode: String?): Boolean =
        mode != null && mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        freshCache(CACHE_TIME, DataCenterGetUserExpAndLevelClosure3(callback, this))
    }

    fun addUserExp(addExp: Long) {
        getUserExpAndLevel(DataCenterAddUserExpClosure(addExp, this))
    }

    fun getExpRangeForLv(lv: Int, callback: (Pair<Long, Long>?) -> Unit) {
        // Takes the first level config whose lv matches. The callback gets null when there is no
        // index, no configs or no match. Runs at once, with no refresh.
        val config = userData?.configInfo?.lvConfigs?.firstOrNull { it.lv == lv }
        callback(config?.let { Pair(it.startExp, it.endExp) })
    }

    fun saveUserExpAmount(amount: Long, lv: Int) {
        // Changes only the cached copy; nothing is sent. It does nothing before the first index
        // arrives.
        userData?.apply {
            userExp = amount
            userLevel = lv
        }
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        freshCache(CACHE_TIME, DataCenterGetWithdrawGuideTestClosure3(callback, this))
    }

    fun queryWithdrawLevel(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    fun fetchConfig(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    fun getCachedWithdrawLevel(): Int = getPageCount()

    val cachedWithdrawLevel: Int
        /**
         * The JVM name is changed because the default getter would clash with
         * getCachedWithdrawLevel().
         */
        @JvmName("cachedWithdrawLevelValue") get() = getPageCount()

    fun getWithdrawGuideType(): Int = getPageCount()

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        freshCache(CACHE_TIME, DataCenterGetLotteryAndLevelWithdrawVersionClosure(callback, this))
    }

    fun isLotteryAndLevelWithdrawVersion(callback: (Boolean, Int) -> Unit) {
        // Two refreshes run in turn, the mode first and then the version, and the callback gets
        // both.
        getUserMode { mode: String? ->
            getLotteryAndLevelWithdrawVersion { version -> callback(containsLotteryFlag(mode), version) }
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // newUser must be exactly true; null counts as false.
        freshCache(CACHE_TIME) { callback(userData?.newUser == true, getPageCount()) }
    }

    fun queryNewUserTip(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    fun loadNewUserInfo(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    fun loadNewUserState(callback: (Boolean) -> Unit) = queryIsNewUser(callback)

    fun queryIsNewUser(callback: (Boolean) -> Unit) {
        freshCache(CACHE_TIME) { callback(userData?.newUser == true) }
    }

    fun checkNewUser(callback: (Boolean) -> Unit) = queryIsNewUser(callback)

    /** The user's drama source: 1 the CSJ catalogue, 2 Kuaishou's. */
    fun queryUserType(callback: (Int) -> Unit) = getDramaSourceType(callback)

    fun getDramaSourceType(callback: (Int) -> Unit) {
        // Gives 1 when there is no index or the source type is null.
        freshCache(CACHE_TIME) { callback(userData?.dramaSourceType ?: 1) }
    }

    fun getFastAdConfig(callback: (UserData.FastAdConfig?) -> Unit) {
        freshCache(CACHE_TIME) { callback(userData?.fastAdConfig) }
    }

    fun queryFastAdConfig(callback: (UserData.FastAdConfig?) -> Unit) = getFastAdConfig(callback)

    fun updateModeValue(value: Int) {
        // These two setters write into the cached statistics only. They are skipped when the index
        // or its statistics are null.
        userData?.userStatisticalData?.totalAddTicketTimes = value
    }

    fun updateWatchProgress(value: Int) {
        userData?.userStatisticalData?.todayViewEpisode = value
    }

    fun requestUserStatisticalData(callback: (UserData.UserStatistics) -> Unit) {
        // An empty statistics object is passed when none is cached, so callers never get null.
        freshCache(CACHE_TIME) { callback(userData?.userStatisticalData ?: UserData.UserStatistics()) }
    }

    fun runWithUnlockPresenter(callback: (UserData.UserStatistics) -> Unit) = requestUserStatisticalData(callback)

    // ---- membership ----

    fun checkIsMemberUser(callback: (Boolean) -> Unit) {
        freshCache(CACHE_TIME, DataCenterIsMemberUserClosure2(callback, this))
    }

    fun runWithRedPacketPresenter(callback: (Boolean) -> Unit) = checkIsMemberUser(callback)

    /** Whether the membership is in force now. */
    fun checkAllowed(callback: (Boolean) -> Unit) {
        freshCache(CACHE_TIME) {
            val member = getCachedInfoPayload()
            // Uses the server's currTime when it is positive, and the device clock otherwise.
            val now = userData?.currTime?.takeIf { it > 0 } ?: System.currentTimeMillis()
            // Strict comparison: with currTime 900, an expireTime of 1 000 is in force and an
            // expireTime of 900 is not. No member info means false.
            callback(member != null && member.expireTime > now)
        }
    }

    fun runWithTicketPresenter(callback: (Boolean) -> Unit) = checkAllowed(callback)

    /** Whether the membership has run out. */
    fun requestStatus(callback: (Boolean) -> Unit) = checkAllowed { allowed -> callback(!allowed) }

    fun isWeakNoVIP(callback: (Boolean) -> Unit) = checkAllowed(DataCenterIsWeakNoYIPClosure1x1(callback))

    fun getMemberGoodsConfigs(callback: (List<UserData.MemberInfo.MemberGoods>?) -> Unit) {
        freshCache(CACHE_TIME, DataCenterGetMemberGoodsConfigsClosure2(callback, this))
    }

    fun getCarouselDramas(callback: (List<UserData.ConfigInfo.RecommendDramaConfig>?) -> Unit) {
        freshCache(CACHE_TIME, DataCenterGetCarouselDramasClosure2(callback, this))
    }

    fun requestRecommendDramas(callback: (List<UserData.ConfigInfo.RecommendDramaConfig>?) -> Unit) =
        getCarouselDramas(callback)

    /** Refreshes the index after a purchase; calls back whether the fresh index holds a membership in force. */
    fun observeRefresh(callback: (Boolean) -> Unit) {
        // Passes the strictest age limit, 0. If freshCache reports no data the answer is false;
        // otherwise checkAllowed runs its own CACHE_TIME check.
        freshCache(0L) { fresh -> if (fresh) checkAllowed(callback) else callback(false) }
    }

    // ---- config values ----

    fun requestGlobalUnlockEpisode(callback: (Int) -> Unit) {
        freshCache(CACHE_TIME) { callback(userData?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0) }
    }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        freshCache(CACHE_TIME) { callback(userData?.configInfo?.viewFinishEpisodeRatio ?: 0.0) }
    }

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        freshCache(CACHE_TIME) { callback(userData?.configInfo?.episodeBalanceAward ?: 0.0) }
    }

    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) {
        freshCache(CACHE_TIME) { callback(userData?.configInfo?.globalAdAwardTicket ?: 0) }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        freshCache(CACHE_TIME) { callback(userData?.configInfo?.minEcpm ?: "0") }
    }

    fun getNewUserRecommend(callback: (List<UserData.ConfigInfo.RecommendDramaConfig>) -> Unit) {
        freshCache(CACHE_TIME) { callback(userData?.configInfo?.recommendDramaConfigs ?: emptyList()) }
    }

    fun getDramaConfig(): DramaConfig? = config

    fun setDramaConfig(dramaConfig: DramaConfig?) {
        config = dramaConfig
    }

    // ---- balance ----

    fun getBalanceInfo(callback: (UserData.BalanceInfo) -> Unit) {
        // Passes an empty BalanceInfo instead of null when there is no index.
        freshCache(CACHE_TIME) { callback(userData?.balanceInfo ?: UserData.BalanceInfo()) }
    }

    fun requestBalanceInfo(callback: (UserData.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    fun getBalance(callback: (UserData.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    /** Fetches the index again and answers with the new balance. */
    fun fetchBalanceInfo(callback: (UserData.BalanceInfo) -> Unit) {
        // Uses age limit 0 instead of CACHE_TIME. Every balance alias below goes through here.
        freshCache(0L) { callback(userData?.balanceInfo ?: UserData.BalanceInfo()) }
    }

    fun requestBalance(callback: (UserData.BalanceInfo) -> Unit) = fetchBalanceInfo(callback)

    fun observeBalance(callback: (UserData.BalanceInfo) -> Unit) = fetchBalanceInfo(callback)

    fun observeBalanceInfo(callback: (UserData.BalanceInfo) -> Unit) = fetchBalanceInfo(callback)

    fun requestUserInfo(callback: (UserData.BalanceInfo) -> Unit) = fetchBalanceInfo(callback)

    fun requestUserData(callback: (UserData.BalanceInfo) -> Unit) = fetchBalanceInfo(callback)

    fun fetchUserInfo(callback: (UserData.BalanceInfo) -> Unit) = fetchBalanceInfo(callback)

    fun refreshAccount(callback: (UserData.BalanceInfo) -> Unit) = fetchBalanceInfo(callback)

    /** Listens for the next balance change (a ticket or an award landing). */
    fun addListener(callback: (UserData.BalanceInfo) -> Unit) {
        // One-shot: the list is cleared at the next notifyBalanceChanged.
        balanceListeners.add(callback)
    }

    fun setTicketCallback(callback: ((UserData.BalanceInfo) -> Unit)?) {
        ticketCallback = callback
    }

    private fun notifyBalanceChanged() {
        // Without a cached balance it returns early, and registered listeners stay for a later
        // change.
        val info = userData?.balanceInfo ?: return
        val listeners = ArrayList(balanceListeners)
        balanceListeners.clear()
        // Read before posting, so a ticket callback swapped in meanwhile does not get this change.
        val ticket = ticketCallback
        ThreadUtils3.post {
            listeners.forEach { it(info) }
            ticket?.invoke(info)
        }
    }

    /** The balance ratio config of the user's level, if any. */
    private fun ratioConfig(balanceInfo: UserData.BalanceInfo): UserData.BalanceInfo.BalanceRatioConfig? {
        val level = getCount().toLong()
        // Picks the first config whose inclusive startLv..endLv range holds the cached level,
        // which is 0 with no index. For example, level 5 with ranges 1-3 and 4-9 picks 4-9.
        return balanceInfo.withdrawBalanceRatioConfigs?.firstOrNull { level >= it.startLv && level <= it.endLv }
    }

    private fun scale(amount: String, ratio: Double): String = try {
        // The product is truncated, not rounded, to two places. For example, "10.00" times 0.35
        // gives "3.50", and "1.999" times 1.0 gives "1.99". A non-numeric amount gives "0".
        BigDecimal(amount).multiply(BigDecimal.valueOf(ratio)).setScale(2, RoundingMode.DOWN).toPlainString()
    } catch (e: NumberFormatException) {
        "0"
    }

    /** The balance an amount gives at the user's level ratio. */
    fun resolveName(balanceInfo: UserData.BalanceInfo, amount: String): String =
        scale(amount, ratioConfig(balanceInfo)?.withdrawRatio ?: 1.0)

    fun formatBalance(balanceInfo: UserData.BalanceInfo, amount: String): String = resolveName(balanceInfo, amount)

    /** The cashback an amount gives. */
    fun buildAwardKey(balanceInfo: UserData.BalanceInfo, amount: String): String =
        scale(amount, ratioConfig(balanceInfo)?.cashbackRatio ?: balanceInfo.cashbackRate)

    /** The withdrawable balance an amount gives. */
    fun buildWithdrawBalance(balanceInfo: UserData.BalanceInfo, amount: String): String {
        val ratio = balanceInfo.userWithdrawInfo?.withdrawRatio?.takeIf { it > 0 }
        // A positive per-user withdrawRatio wins. Zero or null falls back to the level ratio, then
        // to 1.0. For example, user ratio 0, level ratio 0.5 and amount "8" give "4.00".
        return scale(amount, ratio ?: ratioConfig(balanceInfo)?.withdrawRatio ?: 1.0)
    }

    fun dealShowBalance(convertBalance: String, callback: (String) -> Unit) {
        getBalanceInfo(DataCenterDealShowBalanceClosure(convertBalance, callback, this))
    }

    fun dealShowFanli(convertFanli: String, callback: (String) -> Unit) {
        getBalanceInfo(DataCenterDealShowFanliClosure(convertFanli, callback, this))
    }

    fun dealShowWithdrawBalance(convertBalance: String, callback: (String) -> Unit) {
        getBalanceInfo(DataCenterDealShowWithdrawBalanceClosure(convertBalance, callback, this))
    }

    fun fetch(convertBalance: String, callback: (String) -> Unit) = dealShowBalance(convertBalance, callback)

    fun requestEcpm(convertBalance: String, callback: (String) -> Unit) = dealShowBalance(convertBalance, callback)

    fun requestFanli(convertFanli: String, callback: (String) -> Unit) = dealShowFanli(convertFanli, callback)

    fun fetchAddBalance(convertBalance: String, callback: (String) -> Unit) =
        dealShowWithdrawBalance(convertBalance, callback)

    // ---- withdraw ----

    fun currentBalanceCouldWithDrawInfo(callback: (UserData.WithdrawInfo?) -> Unit) {
        getUserExpAndLevel(DataCenterCurrentBalanceCouldWithDrawInfoClosure1x1(this, callback))
    }

    fun currentBalanceCouldWithDraw(callback: (Boolean) -> Unit) {
        currentBalanceCouldWithDrawInfo(DataCenterCurrentBalanceCouldWithDrawClosure1x1(callback, this))
    }

    fun nextBalanceCouldWithDrawInfo(callback: (UserData.WithdrawInfo?) -> Unit) {
        getUserExpAndLevel(DataCenterNextBalanceCouldWithDrawInfoClosure1x1(this, callback))
    }

    fun getWithdrawHint(callback: (UserData.WithdrawInfo?) -> Unit) = nextBalanceCouldWithDrawInfo(callback)

    fun requestWithdrawInfo(callback: (UserData.WithdrawInfo?) -> Unit) = currentBalanceCouldWithDrawInfo(callback)

    fun findCurrentMaxWithdrawInfo(ticketInfo: DramaTicketInfo, callback: (UserData.WithdrawInfo?) -> Unit) {
        getUserExpAndLevel(DataCenterFindCurrentMaxWithdrawInfoClosure1x1(this, callback, ticketInfo))
    }

    // ---- tickets and awards (answered by the drama server) ----

    fun requestMovieTicketCount(callback: (Int, Int) -> Unit) {
        freshCache(CACHE_TIME, DataCenterRequestUserMovieTicketClosure3(callback, this))
    }

    fun queryTicketCount(callback: (Int, Int) -> Unit) = requestMovieTicketCount(callback)

    fun getTicketNum(callback: (Int, Int) -> Unit) = requestMovieTicketCount(callback)

    /** Asks the server for the tickets of a finished drama, then answers with the new counts. */
    fun fetchAwardTicket(callback: (Int, Int) -> Unit) {
        // Same closure as requestMovieTicketCount, but with age limit 0.
        freshCache(0L, DataCenterRequestUserMovieTicketClosure3(callback, this))
    }

    /** Reports a watched episode; the server answers with the ticket it gave. */
    fun addMovieTicket(
        dramaItem: DramaItem2,
        record: PlayRecord,
        success: (DramaTicketInfo) -> Unit,
        failure: (String) -> Unit
    ) {
        DramaNetModel.getInstance().postPlayRecord(record, { response ->
            val info = parse(response, DramaTicketInfo::class.java)
            if (info == null) {
                // An unparsable answer fails with the string held under another decoded key, or
                // with an empty message.
                failure(response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "")
            } else {
                // Refreshes before notifying, so balance listeners and success see the new
                // figures. Success runs whether or not the refresh worked.
                freshCache(0L) {
                    notifyBalanceChanged()
                    success(info)
                }
            }
        }, { error -> failure(error?.message ?: "") })
    }

    fun callback(
        dramaItem: DramaItem2,
        record: PlayRecord,
        success: (DramaTicketInfo) -> Unit,
        failure: (String) -> Unit
    ) = addMovieTicket(dramaItem, record, success, failure)

    /** Claims the award of a watched ad of the given ecpm. */
    fun claimAward(dramaItem: DramaItem2, ecpm: Double?, success: (AwardInfo) -> Unit, failure: (String) -> Unit) {
        DramaNetModel.getInstance().postWithValue(ecpm, { response ->
            val award = parse(response, AwardInfo::class.java)
            if (award == null) {
                // An unparsable award fails with an empty message.
                failure("")
            } else {
                freshCache(0L) {
                    notifyBalanceChanged()
                    success(award)
                }
            }
        }, { error -> failure(error?.message ?: "") })
    }

    /** The new-user red pocket's award. */
    fun receiveAward(success: (AwardInfo) -> Unit, failure: (String) -> Unit) {
        DramaNetModel.getInstance().postDefault({ response ->
            val award = parse(response, AwardInfo::class.java)
            if (award == null) {
                failure("")
            } else {
                // A second request follows the parsed award, and its payload is handed on with the
                // award to success. If this request errors, failure is reported even though the
                // award parsed.
                DramaNetModel.getInstance().postBasic({ keyResponse ->
                    DataCenterReceiveAward1Closure1x1x1x1x1(award, success)
                        .invoke(keyResponse?.optString(dataKey) ?: "")
                }, { error -> failure(error?.message ?: "") })
            }
        }, { error -> failure(error?.message ?: "") })
    }

    /** A red packet's award of the given amount; calls back with the amount that landed. */
    fun requestAward(amount: String, callback: (String) -> Unit) {
        // An amount that is not a number is sent as null. On error nothing happens, so the
        // callback never runs. On success the callback gets the requested amount, not a figure
        // from the answer.
        DramaNetModel.getInstance().postWithValue(amount.toDoubleOrNull(), { _ ->
            freshCache(0L) {
                notifyBalanceChanged()
                callback(amount)
            }
        }, { _ -> })
    }

    /** Reports red packet progress; calls back with the server's answer, or null. */
    fun requestData(id: Int, progress: Int, type: Int, callback: ((String?) -> Unit)? = null) {
        // Success and error both post the callback, which may itself be null.
        DramaNetModel.getInstance().postCounters(id, progress, type, null, { response ->
            val data = response?.optString(dataKey)
            ThreadUtils3.post { callback?.invoke(data) }
        }, { _ -> ThreadUtils3.post { callback?.invoke(null) } })
    }

    /** A radar red packet's award of one turn; calls back with the balance the server added, null on failure. */
    fun sendRedPacketAward(infoId: Int, count: Int, status: Int, type: String?, callback: (String?) -> Unit) {
        DramaNetModel.getInstance().postCounters(infoId, count, status, type, { response ->
            val added = response?.optString(dataKey)
            freshCache(0L) {
                notifyBalanceChanged()
                callback(added)
            }
        }, { _ -> ThreadUtils3.post { callback(null) } })
    }

    /**
     * An empty or unparsable answer gives null, the same as an error.
     */
    fun fetchEarnProgressRedEnvelope(callback: (EarnProgressResponse?) -> Unit) {
        DramaNetModel.getInstance().postEmpty({ response ->
            val result = parse(response, EarnProgressResponse::class.java)
            ThreadUtils3.post { callback(result) }
        }, { _ -> ThreadUtils3.post { callback(null) } })
    }

    /** Asks for the ad of an episode; calls back with the tickets it gives, or the error message. */
    fun loadDramaAd(
        dramaItem: DramaItem2,
        episodeId: Long,
        episodeNo: Int,
        position: Int,
        dramaTitle: String?,
        moduleName: String?,
        layoutId: Int,
        loadListener: (Int) -> Unit,
        closeListener: (String) -> Unit
    ) {
        DramaNetModel.getInstance().postEvent(
            episodeId, episodeNo, position, dramaTitle ?: "", moduleName ?: "", layoutId,
            { response ->
                val count = response?.optInt(dataKey, 0) ?: 0
                ThreadUtils3.post { loadListener(count) }
            },
            { error -> ThreadUtils3.post { closeListener(error?.message ?: "") } })
    }

    // ---- dramas ----

    /** The content SDK's catalogue, each drama as an item; kept once it loaded (a failed load gives none). */
    fun requestAllDramaList(callback: (List<DramaItem2>) -> Unit) {
        // A kept catalogue is returned at once on the calling thread. Otherwise the result comes
        // from the drama service's callback.
        val cached = allDramas
        if (cached != null) {
            callback(cached)
            return
        }
        ComponentManager.getInstance().getDramaService()
            .requestAllDramas(AppHelper.getApplication()) { scripts: List<ScriptInfo> ->
                val items = scripts.map { script ->
                    DramaItem2().apply {
                        gzdpDrama = script
                        // Heat comes from the title's hash, so the same title always gets the same
                        // heat. A null title is hashed as an empty title.
                        heatNum = DramaItem2.hashToHeat((script.title ?: "").hashCode())
                    }
                }
                // An empty result is not kept, so the next call asks the service again.
                if (items.isNotEmpty()) allDramas = items
                callback(items)
            }
    }

    /** A copy of the catalogue's drama of that id, with what the user did with it. */
    fun createItem(id: String, list: List<DramaItem2>): DramaItem2? {
        // Matches on the string form of dramaId and works on the item DramaItem2.copy returns.
        val found = list.firstOrNull { it.dramaId.toString() == id } ?: return null
        val item = DramaItem2.copy(found)
        val global = userData?.configInfo?.unlockEpisodeConfigInfo
        // The unlock index is taken from this id's special config, else the global value, else 0.
        // For example, global 5 plus a special idx of 8 for this id gives 8.
        item.indexUnlock = global?.specialUnlockConfigs?.firstOrNull { it.id.toString() == id }?.idx
            ?: global?.globalUnlockEpisode ?: 0
        // Watch fields are filled only when the history holds this id.
        movieList?.firstOrNull { it.id == id }?.let { detail ->
            item.lastViewNo = detail.lastViewNo
            item.lastViewTime = detail.lastViewTime
            item.unlockEpisodes = detail.unLockEpisodes
            item.finishEpisodes = detail.finishEpisodes
            item.receiveFinishAwardNo = detail.receiveFinishAwardNo
            item.viewOrder = detail.viewOrder
        }
        return item
    }

    fun refreshItem(item: DramaItem2) {
        synchronized(dramaCache) {
            dramaCache[item.dramaId.toString()] = item
        }
    }

    /** The dramas of one type: the catalogue's of that type name, hottest first, with the special ones at their places. */
    fun queryItems(
        cacheTime: Long,
        specialIdxConfigs: List<UserData.ConfigInfo.DramaTypeConfig.SpecialIdxConfig>?,
        typeId: Int,
        typeName: String?,
        excludeIds: List<String>?,
        list: List<DramaItem2>
    ): List<DramaItem2> {
        val special = specialIdxConfigs ?: emptyList()
        val specialIds = special.map { it.id }.toSet()
        val result = list.filter {
            val id = it.dramaId.toString()
            // Keeps dramas whose type equals typeName that are neither excluded nor special. A
            // null typeName also matches dramas with no script or no type.
            it.gzdpDrama?.type == typeName && excludeIds?.contains(id) != true && id !in specialIds
        }.map { source ->
            DramaItem2.copy(source).also { it.heatType = typeId }
        }.sortedByDescending { it.heatNum }.toMutableList()
        // Specials go in by ascending idx, each clamped to the current size. For example, with 3
        // items and specials at idx 1 and 10, the first lands at 1 and the second is appended at
        // 4. Special ids missing from the catalogue are skipped.
        for (config in special.sortedBy { it.idx }) {
            val source = list.firstOrNull { it.dramaId.toString() == config.id } ?: continue
            val item = DramaItem2.copy(source)
            item.heatNum = config.heatNum
            item.heatType = config.heatType
            result.add(config.idx.coerceIn(0, result.size), item)
        }
        return result
    }

    /** Every configured drama type with its dramas. */
    private fun buildTypeList(cacheTime: Long, list: List<DramaItem2>): List<DramaItem> {
        // No type config gives an empty list, not null. Types are ordered by ord.
        val types = getPageInfo()?.dramaTypeConfigs ?: return emptyList()
        return types.sortedBy { it.ord }.map { type ->
            DramaItem().apply {
                typeId = type.type
                typeName = type.typeName
                items = queryItems(cacheTime, type.specialIdxConfigs, type.type, type.typeName, type.excludeIds, list).toMutableList()
            }
        }
    }

    fun requestDramaListByHeatType(cacheTime: Long, callback: @JvmSuppressWildcards (List<DramaItem>) -> Unit) {
        // The index is refreshed first because the type configs come from it. The built list is
        // posted to the callback.
        freshCache(cacheTime) {
            requestAllDramaList { list ->
                val types = buildTypeList(cacheTime, list)
                ThreadUtils3.post { callback(types) }
            }
        }
    }

    fun requestDramaListByFirstHeatType(cacheTime: Long, callback: @JvmSuppressWildcards (List<DramaItem>) -> Unit) {
        // The start time is taken before the refresh and handed to the closure along with the
        // callback.
        val start = SystemClock.elapsedRealtime()
        freshCache(cacheTime) {
            requestAllDramaList(DataCenterRequestAllDramaListByFirstHeatTypeClosure(start, this, cacheTime, callback))
        }
    }

    fun fetchDramaListDefault(callback: (List<DramaItem>) -> Unit) = requestDramaListByHeatType(CACHE_TIME, callback)

    /**
     * Long.MAX_VALUE, the loosest age limit, is the only difference from fetchDramaListDefault.
     */
    fun fetchCachedDramaListDefault(callback: (List<DramaItem>) -> Unit) =
        requestDramaListByHeatType(Long.MAX_VALUE, callback)

    fun fetchCachedDramaList(callback: (List<DramaItem>) -> Unit) = requestDramaListByHeatType(Long.MAX_VALUE, callback)

    /** Loads the lists and calls back with how many types there are. */
    fun fetchData(callback: (Int) -> Unit) {
        requestDramaListByHeatType(CACHE_TIME) { callback(it.size) }
    }

    fun requestDramaDetails(dramaIds: List<String>, callback: (List<DramaItem2>) -> Unit) {
        freshCache(CACHE_TIME) {
            requestAllDramaList(DataCenterRequestDramaDetailClosure3(dramaIds, this, callback))
        }
    }

    fun queryDramaList(dramaIds: List<String>, callback: (List<DramaItem2>) -> Unit) =
        requestDramaDetails(dramaIds, callback)

    fun requestDramaDetail(dramaId: String, callback: (DramaItem2?) -> Unit) {
        requestDramaDetails(listOf(dramaId), DataCenterRequestDramaDetailClosure2(callback))
    }

    fun requestDramaDetailById(dramaId: String, callback: (DramaItem2?) -> Unit) = requestDramaDetail(dramaId, callback)

    /** The ids the user watched, and the ones recommended to guess from. */
    fun requestDramaNetInfo(favorites: (List<String>) -> Unit, guesses: (List<String>) -> Unit) {
        freshCache(CACHE_TIME) {
            // Both callbacks run in order after the refresh, getting empty lists when data is
            // missing.
            favorites(movieList?.map { it.id } ?: emptyList())
            guesses(userData?.configInfo?.recommendDramaConfigs?.map { it.id } ?: emptyList())
        }
    }

    fun getDramaListHistory(callback: (List<DramaItem2>) -> Unit) {
        freshCache(CACHE_TIME) {
            requestAllDramaList(DataCenterRequestDramaListHistoryClosure1x1x2(this, callback))
        }
    }

    /** The watch history, for the web page. */
    fun requestDramaHistory(cacheTime: Long, callback: @JvmSuppressWildcards (List<DramaItem2>) -> Unit) {
        freshCache(cacheTime) {
            requestAllDramaList(DataCenterRequestDramaListHistoryClosure1x1x2(this, callback))
        }
    }

    fun loadDramaList(callback: (List<DramaItem2>) -> Unit) = requestAllDramaList(callback)

    fun searchDrama(dramaName: String, callback: (List<DramaItem2>) -> Unit) {
        requestAllDramaList(DataCenterSearchDramaClosure(dramaName, ArrayList(), callback))
    }

    fun setCurrentDrama(item: DramaItem2?) {
        currentDrama = item
        // A non-null item is also stored in dramaCache under its id.
        item?.let { refreshItem(it) }
    }

    fun updateCurrentDrama(item: DramaItem2?) = setCurrentDrama(item)

    fun getCurrentDrama(): DramaItem2? = currentDrama

    /** The drama watched last: the one on now, else the newest of the history. */
    fun getRecentDrama(): DramaItem2? {
        currentDrama?.let { return it }
        // Compares lastViewTime as strings, so the order is lexicographic and a null time sorts
        // lowest.
        val last = movieList?.maxByOrNull { it.lastViewTime ?: "" } ?: return null
        // Null until the catalogue has loaded, even when history exists.
        return allDramas?.let { createItem(last.id, it) }
    }

    fun getDefaultDrama(): DramaItem2? = allDramas?.firstOrNull()

    /** The item of a Kuaishou tube the Kuaishou page shows: its episodes locked past the free and unlocked ones. */
    fun requestDramaDetailWithData(payload: DramaPayload, callback: (DramaItem2) -> Unit) {
        val tube = payload.tube
        val item = DramaItem2()
        item.gzKsDrama = payload
        item.dramaSourceType = 2
        item.cachedTitle = tube?.tubeName
        // The sum is a Long, so it cannot overflow Int.
        val open = (tube?.freeEpisodeCount ?: 0).toLong() + (tube?.unlockEpisodeCount ?: 0)
        // Episodes are numbered 1..total, and each is locked when its number exceeds free plus
        // unlocked. For example, total 10, free 3 and unlocked 2 leave 1-5 open and 6-10 locked.
        item.episodes = (1..(tube?.totalEpisodeCount ?: 0)).map { DramaItem2.DramaEpisode.create(it, it > open) }
        // The item becomes the current drama and enters dramaCache before the callback is posted.
        updateCurrentDrama(item)
        ThreadUtils3.post { callback(item) }
    }

    fun queryCurrentDramaId(callback: (String?) -> Unit) {
        // Null when there is no recent drama.
        callback(getRecentDrama()?.dramaId?.toString())
    }
}

/*
 * Gathers helpers for drama list screens: a one-time holder for an item and string pair, builders
 * that turn recommend configs into DramaItem2 objects, fillers that top up a list from
 * DataCenter's default drama list, and binders that style labels and rank badges. The pair holder
 * works through offerPair and whenReady, which share lock, cachedPair and pendingCallbacks.
 * Callbacks registered before a pair exists wait in the queue and run inside offerPair. Callbacks
 * registered after it run at once. View styling is posted through ThreadUtils3.runOnUiThread.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppHelper
import unnamed.DramaItem2
import unnamed.DramaPayload
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.UserData

object DramaUtil {

    var source = ""

    /** The search box's hint: the name of a drama of the catalogue, if it is loaded. */
    fun getSearchHint(): String = DataCenter.getInstance().getDefaultDrama()?.name ?: ""

    /**
     * Only offerPair can set it, and it does so once: after the first non-null pair is stored,
     * later offers are ignored.
     */
    var cachedPair: Pair<DramaItem2, String>? = null
        private set

    /**
     * Holds the callbacks registered by whenReady before a pair was cached. flushPending runs them
     * and then empties the list.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaItem2, String) -> Unit>()
    private val lock = Any()

    /**
     * A null pair, or any offer after a pair is already stored, does nothing. On the first
     * accepted pair, each queued callback runs on the caller's thread while the lock is held.
     */
    fun offerPair(pair: Pair<DramaItem2, String>?) {
        if (cachedPair == null && pair != null) {
            synchronized(lock) {
                cachedPair = pair
                flushPending()
            }
        }
    }

    /**
     * Checking cachedPair and queueing f under the same lock that offerPair uses to store and
     * flush means f is either run now or queued before the flush. So a callback cannot be queued
     * after the flush and never run.
     */
    fun whenReady(f: (DramaItem2, String) -> Unit) {
        synchronized(lock) {
            val pair = cachedPair
            if (pair != null) {
                f(pair.first, pair.second)
            } else {
                pendingCallbacks.add(f)
            }
        }
    }

    private fun flushPending() {
        if (pendingCallbacks.isNotEmpty()) {
            for (f in pendingCallbacks) {
                // cachedPair is non-null here because flushPending is only called from offerPair,
                // right after the pair is stored.
                f(cachedPair!!.first, cachedPair!!.second)
            }
            // No whenReady call can add a callback between the loop and this clear, because both
            // hold the lock, so each queued callback runs exactly once.
            pendingCallbacks.clear()
        }
    }

    // ═══════════════ Data builders ═══════════════

    fun buildItem(type: Int, cfg: UserData.ConfigInfo.RecommendDramaConfig): DramaItem2 {
        // Type 1 builds a ScriptInfo item with source type 1. Any other type builds a TubeInfo
        // wrapped in a DramaPayload, with source type 2.
        val item = DramaItem2()
        if (type == 1) {
            val script = ScriptInfo()
            try {
                // When cfg.id is null, a decoded fallback string is parsed instead. If the string
                // is not numeric, the exception is swallowed and dramaId keeps ScriptInfo's
                // initial value.
                script.dramaId = (cfg.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
                // a non-numeric id leaves the default
            }
            script.coverImage = cfg.coverUrl
            script.title = cfg.dramaName
            script.description = cfg.recommendation
            item.dramaSourceType = 1
            item.gzdpDrama = script
            // A heat of 0 counts as unset and is replaced with DramaItem2.hashToHeat of the name's
            // hashCode, using an empty string when the name is null.
            item.heatNum = if (cfg.heatNum == 0L) DramaItem2.hashToHeat((cfg.dramaName ?: "").hashCode()) else cfg.heatNum
        } else {
            val tube = DramaPayload.TubeInfo()
            try {
                tube.tubeId = (cfg.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
                // a non-numeric id leaves the default
            }
            tube.coverUrl = cfg.coverUrl
            tube.tubeName = cfg.dramaName
            val payload = DramaPayload()
            payload.tube = tube
            item.dramaSourceType = 2
            item.gzKsDrama = payload
            // Unlike the script branch, no description is copied here. The heat fallback hashes
            // tube.tubeName, which was just set from cfg.dramaName.
            item.heatNum = if (cfg.heatNum == 0L) DramaItem2.hashToHeat((tube.tubeName ?: "").hashCode()) else cfg.heatNum
        }
        return item
    }

    fun buildItems(type: Int, cfgList: List<UserData.ConfigInfo.RecommendDramaConfig>): List<DramaItem2> {
        // Keeps the order and size of cfgList, so an empty list gives an empty result.
        return cfgList.map { buildItem(type, it) }
    }

    // ═══════════════ Fill by index ═══════════════

    fun fetchUpDpDramaByIndex(
        dramaIds: List<String>,
        mDataList: List<DramaItem2?>,
        callback: ((List<DramaItem2?>) -> Unit)?
    ) {
        // This is how many entries mDataList is short of dramaIds. For example, 5 ids and 3 items
        // give 2, while 3 ids and 5 items give 0 after coercion.
        val fillCount = (dramaIds.size - mDataList.size).coerceAtLeast(0)
        if (fillCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // When nothing is missing, the callback gets the caller's own list back, unchanged and
            // without a fetch.
            callback?.invoke(mDataList)
            return
        }
        // The closure fills this copy, so the caller's list is not changed here.
        val newList = mDataList.toMutableList()
        DataCenter.getInstance().fetchDramaListDefault(
            callback = DramaUtilFetchUpDpDramaByIndexClosure(dramaIds, callback, newList)
        )
    }

    // ═══════════════ Fill bottom by addType ═══════════════

    fun fetchUpDpDramaAtTheEnd(
        dramaIds: List<String>,
        mDataList: List<DramaItem2>,
        addType: Int = 3,
        callback: ((List<DramaItem2>) -> Unit)?
    ) {
        val fillCount = (dramaIds.size - mDataList.size).coerceAtLeast(0)
        if (fillCount <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(mDataList)
            return
        }
        // Only the first group returned by DataCenter is used. An empty result still calls back,
        // with an unchanged copy.
        DataCenter.getInstance().fetchDramaListDefault { dramaList ->
            val newList = mDataList.toMutableList()
            val items = dramaList.firstOrNull()?.items ?: emptyList()
            if (items.isNotEmpty()) {
                var count = 0
                // addType chooses which source positions may be taken: 1 takes odd indices only, 2
                // even indices only, 3 any index. Items whose dramaId is already in dramaIds are
                // skipped, and any other addType appends nothing. For example, with fillCount 2,
                // addType 1 and no duplicates, indices 1 and 3 are appended, then the loop stops.
                when (addType) {
                    1 -> for ((i, item) in items.withIndex()) {
                        if (i % 2 != 0 && !dramaIds.contains(item.dramaId.toString())) { newList.add(item); count++ }
                        // The limit is checked after every index, skipped ones included, so at
                        // most fillCount items are appended.
                        if (count >= fillCount) break
                    }
                    2 -> for ((i, item) in items.withIndex()) {
                        if (i % 2 == 0 && !dramaIds.contains(item.dramaId.toString())) { newList.add(item); count++ }
                        if (count >= fillCount) break
                    }
                    3 -> for (item in items) {
                        if (!dramaIds.contains(item.dramaId.toString())) { newList.add(item); count++ }
                        if (count >= fillCount) break
                    }
                }
            }
            callback?.invoke(newList)
        }
    }

    // ═══════════════ Bind helpers ═══════════════

    fun bindLabel(label: TextView, labelType: Int, label1: String) {
        // labelType 0 shows label1 and matches it against four decoded strings to choose a style,
        // using the default style for anything else. Any other labelType hides the label. The text
        // is set on the calling thread, while styling is posted to the UI thread.
        if (labelType == 0) {
            label.text = label1
            when (label1) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtils3.runOnUiThread { showTypeTip1(label) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtils3.runOnUiThread { showTypeTip2(label) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtils3.runOnUiThread { showTypeTip3(label) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> ThreadUtils3.runOnUiThread { showTypeTip4(label) }
                else -> ThreadUtils3.runOnUiThread { showDefaultTip(label) }
            }
        } else {
            ThreadUtils3.runOnUiThread { hideTextView(label) }
        }
    }

    // ═══════════════ Dedicated UI methods ═══════════════

    private fun hideTextView(label: TextView) {
        val vh = label
        // GONE also removes the label from layout, unlike INVISIBLE.
        vh.setVisibility(View.GONE)
    }

    private fun showDefaultTip(label: TextView) {
        val tv = label
        // The show methods differ only in the drawable and the decoded color string. Each one
        // loads the drawable from the application context, sets the color and makes the label
        // visible.
        tv.setBackground(AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_default))
        tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tv.setVisibility(View.VISIBLE)
    }

    private fun showTypeTip1(label: TextView) {
        val tv = label
        tv.setBackground(AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_1))
        tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tv.setVisibility(View.VISIBLE)
    }

    private fun showTypeTip2(label: TextView) {
        val tv = label
        tv.setBackground(AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_2))
        tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tv.setVisibility(View.VISIBLE)
    }

    private fun showTypeTip3(label: TextView) {
        val tv = label
        tv.setBackground(AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_3))
        tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tv.setVisibility(View.VISIBLE)
    }

    private fun showTypeTip4(label: TextView) {
        val tv = label
        tv.setBackground(AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_4))
        tv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tv.setVisibility(View.VISIBLE)
    }

    /**
     * Positions 0, 1 and 2 each get their own badge background. Any other position, negatives
     * included, hides the badge, so every position sets visibility explicitly.
     */
    fun applyRankBadge(badge: View, position: Int) {
        when (position) {
            0 -> ThreadUtils3.runOnUiThread {
                badge.setVisibility(View.VISIBLE)
                badge.setBackground(AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no1_bg))
            }
            1 -> ThreadUtils3.runOnUiThread {
                badge.setVisibility(View.VISIBLE)
                badge.setBackground(AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no2_bg))
            }
            2 -> ThreadUtils3.runOnUiThread {
                badge.setVisibility(View.VISIBLE)
                badge.setBackground(AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no3_bg))
            }
            else -> ThreadUtils3.runOnUiThread { badge.setVisibility(View.GONE) }
        }
    }
}

/*
 * Builds and shows a bottom dialog for picking an episode of one drama, with a header (title,
 * episode count, ticket count) and a tab strip of episode pages. init() runs once the layout is
 * set: it fills the header, wires the ticket area, then splits the episode list into chunks of 21,
 * wraps each chunk in a TabEpisodePageFragment, and hands them to TabPagerAdapter. A
 * TabLayoutMediator links the tabs to the ViewPager2, and updateTabTextView restyles tabs as
 * selection changes. The caller learns the outcome through onEpisodeClickListener: the chosen
 * episode, or null when the dialog is cancelled.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DialogAnimations
import unnamed.DramaItem2
import unnamed.EventMessage
import unnamed.ListChunker
import unnamed.StringDecoder

class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem2,
    var onEpisodeClickListener: (DramaItem2.DramaEpisode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    /**
     * Created and attached in init(); kept as a field so the tab-to-page link stays reachable for
     * the dialog's lifetime.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {
        /**
         * Builds the dialog and shows it right away, so callers only keep the returned instance
         * for later dismissal.
         */
        fun create(
            activity: FragmentActivity,
            dramaItem: DramaItem2,
            onEpisodeClickListener: (DramaItem2.DramaEpisode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }


    override fun getInAnimation(): AnimationSet? = DialogAnimations.inAnimation(context)


    override fun getLayoutResource(): Int = R.layout.gz_drama_detail_select_episode_dialog

    override fun getOutAnimation(): AnimationSet? = DialogAnimations.outAnimation(context)

    /**
     * Order matters: tabs are built before the adapter, the mediator is attached before the
     * deferred jump to the current tab, and the selection listener is added only after that jump.
     */
    override fun init() {
        window?.apply {
            // Sets the navigation bar color from a resource and hides the bar while this dialog's
            // window is shown.
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(this, false)
        }
        val dramaTitle = findViewById<TextView?>(R.id.drama_title)
        val dramaUpdateNum = findViewById<TextView?>(R.id.drama_episode_total)
        val tvCurrentTicketCount = findViewById<TextView?>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout?>(R.id.tab_episode_layout)
        val viewPage = findViewById<ViewPager2?>(R.id.tab_episode_view_pager)
        val groupTickect = findViewById<Group?>(R.id.g_tickect)

        val dramaMineDesc = findViewById<TextView?>(R.id.drama_mine_desc)
        dramaMineDesc?.text = "${StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )}"

        val tvMoreTickectDesc = findViewById<TextView?>(R.id.tv_more_tickect_desc)
        tvMoreTickectDesc?.text = "${StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )}"

        dramaTitle?.text = dramaItem.gzdpDrama.title
        // The label depends on status: status 0 puts the total episode count before a decoded
        // suffix, any other status puts a decoded prefix before the count and the 集 unit.
        dramaUpdateNum?.text =
            if (dramaItem.gzdpDrama.status == 0) "${dramaItem.gzdpDrama.totalEpisodes}${StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )}" else "${StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )}${dramaItem.gzdpDrama.totalEpisodes}集"
        val ticketContent = findViewById<View>(R.id.ticket_content)
        // Tapping the ticket area closes the dialog first, then notifies the caller, posts
        // EventMessage(1) on the default EventBus, and routes to another page.
        ticketContent?.setOnClickListener {
            dismiss()
            onTicketContentClickListener()
            EventBus.getDefault().post(EventMessage(1))
            DramaRouterPath.fuLiPage(SelectEpisodeDialogInitClosure2x1(this))
        }
        // The ticket group view and the ticket count text are passed to async query callbacks
        // rather than set here.
        OperateModeUtil.getInstance().getOperateMode(SelectEpisodeDialogInitClosure3(groupTickect))
        DataCenter.sharedInstance().queryTicketCount(SelectEpisodeDialogInitClosure4(tvCurrentTicketCount))

        val tabEpisodes = mutableListOf<EpisodeTab>()
        // 每 21 集分为一个标签页
        val episodesGroup = ListChunker.chunked(dramaItem.episodes, 21)
        // showTabIndex counts chunks that end before the current episode; e.g. indices 1..50 give
        // chunks 1-21, 22-42, 43-50, and current episode 30 passes only the first (21 < 30), so
        // tab 1 opens.
        var epIndex = dramaItem.gzdpDrama.currentEpisode
        var showTabIndex = 0
        episodesGroup.forEachIndexed { index, episodes ->
            val size = episodes.size
            val last = episodes[size - 1].episodeIndex
            // A chunk with one episode is titled by that index alone, e.g. "43"; larger chunks get
            // a "first-last" range such as "22-42".
            val title = if (size > 1) "${episodes[0].episodeIndex}-$last" else "${episodes[0].episodeIndex}"
            if (last < epIndex) {
                showTabIndex++
            }
            val fragment = TabEpisodePageFragment()
            val eps = mutableListOf<DramaItem2.DramaEpisode>()
            eps.addAll(episodes)
            fragment.episodes = eps
            // Every page receives the same current episode value, not an offset within its own
            // chunk.
            fragment.currentIndex = epIndex
            // Choosing an episode dismisses the dialog before forwarding the episode to the
            // caller.
            fragment.onItemClickListener = { ep ->
                callDismiss()
                onEpisodeClickListener.invoke(ep)
            }
            tabEpisodes.add(
                EpisodeTab(
                    title = title,
                    fragment = fragment
                )
            )
        }

        val adapter = TabPagerAdapter(activity, tabEpisodes)
        viewPage?.adapter = adapter
        // Both views must exist in the layout; the !! asserts throw otherwise.
        tabLayoutMediator =
            TabLayoutMediator(tabLayout!!, viewPage!!, object :
                TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                    // Initial styling marks only the tab that will be shown as selected, matching
                    // the page set in the post below.
                    updateTabTextView(tab, position == showTabIndex)
                    tab.text = tabEpisodes[position].title
                    // Returning true consumes long presses on the tab view.
                    tab.view.setOnLongClickListener { true }
                    tab.view.setOnClickListener { }
                }
            })
        tabLayoutMediator?.attach()
        // Deferred with post until the pager has its adapter and layout; the tab listener is
        // registered afterwards so this programmatic jump is applied before any listener can
        // report it as a tab change.
        viewPage.post {
            viewPage.currentItem = showTabIndex
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.run { updateTabTextView(tab, true) }
                    onTabChangeClickListener()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.run { updateTabTextView(tab, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
        // A cancel (back press or outside touch) reports null, so callers can tell "closed without
        // choosing" from a real pick.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }



    /**
     * 更新 TabTextView
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // Relies on the custom view set in onConfigureTab; the !! throws if a tab is restyled
        // before that.
        if (isSelect) {
            val tv = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val line = tab.customView!!.findViewById<View>(R.id.under_line)
            tv.apply {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(Color.parseColor("${StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )}"))
            }
            line.visibility = View.VISIBLE
        } else {
            val tv = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val line = tab.customView!!.findViewById<View>(R.id.under_line)
            tv.apply {
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setTextColor(Color.parseColor("${StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )}"))
            }
            // INVISIBLE rather than GONE keeps the underline's space, so tab height does not
            // change between states.
            line.visibility = View.INVISIBLE
        }
    }

    /**
     * Serves the fragments already built in init(), one per 21-episode chunk, in chunk order.
     */
    class TabPagerAdapter(activity: FragmentActivity, var tabs: List<EpisodeTab>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    /**
     * Pairs a tab's range title with the page fragment showing that chunk.
     */
    class EpisodeTab(
        var title: String,
        var fragment: TabEpisodePageFragment
    )
}

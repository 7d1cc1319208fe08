/*
 * Fills the ticket text for users who can use tickets: it first names the episode, then, when more
 * than one ticket episode is listed, shows either a range or a joined list, using the count of
 * tickets from ads to tell them apart.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.StringDecoder

// 可以使用观影券 获取广告获得观影券数量
internal class CanUserMovieTicketBalanceLambda(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.DramaEpisode,
    private val ticketInfo: DramaTicketInfo?
) : Function1<Int, Unit> {

    override fun invoke(count: Int) {

        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val unLockFiled = ticketInfo
        if (unLockFiled != null) {
            val ticketList = unLockFiled.ticketList
            // Null info or lists with fewer than two entries keep the single-episode text.
            if (ticketList != null && ticketList.size > 1) {

                // 当前选集抽奖券赠送范围中，最小的一个
                val minUnlockEpisodes = ticketList[0]
                // 当前选集抽奖券赠送范围中，最大的一个
                val maxUnlockEpisodes = ticketList[ticketList.size - 1]
                // 连续范围
                if (maxUnlockEpisodes - minUnlockEpisodes == count - 1) {
                    // First and last entries count as contiguous when their gap equals count minus
                    // one: [5, 6, 7] with count 3 gives 7 - 5 = 2, shown as 5-7.
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minUnlockEpisodes + "-" + maxUnlockEpisodes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // Otherwise every entry is appended in list order.
                    var splicingString = ""
                    for (episodeNumber in unLockFiled.ticketList) {
                        if (splicingString != "") {
                            splicingString += ""
                        }
                        splicingString += episodeNumber
                    }
                    activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + splicingString + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                }
            }
        }
    }
}

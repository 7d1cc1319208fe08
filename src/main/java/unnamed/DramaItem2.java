/*
 * Models one drama entry that fastjson reads from and writes to JSON. The entry carries either a
 * script-style record in gzdpDrama or a payload in gzKsDrama that holds a tube. Most getters read
 * gzdpDrama first, then fall back to gzKsDrama.tube, then to a neutral value such as 0, -1 or an
 * empty string. The episode list holds DramaEpisode entries with a 1-based index plus lock and
 * finish flags, and the finish and lock counters are computed from those flags. copy builds a new
 * item, copying the script record and each episode while sharing the other lists.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DramaItem2 {
    /**
     * Marked serialize=false, like cachedTitle and cachedName, so fastjson leaves it out when
     * writing JSON; no method of this class sets these three.
     */
    @JSONField(
            serialize = false
    )
    public Integer cachedIndex;
    @JSONField(
            name = "gzdpDrama"
    )
    public ScriptInfo gzdpDrama;
    @JSONField(
            name = "gzKSDrama"
    )
    public DramaPayload gzKsDrama;
    /**
     * When this is 0, copy derives a value from the copied script title through hashToHeat.
     */
    @JSONField(
            name = "heatNum"
    )
    public long heatNum;
    @JSONField(
            name = "heatType"
    )
    public int heatType;
    @JSONField(
            name = "lastViewNo"
    )
    public int lastViewNo;
    @JSONField(
            name = "lastViewTime"
    )
    public String lastViewTime;
    @JSONField(
            name = "unLockEpisodes"
    )
    public List<String> unlockEpisodes;
    @JSONField(
            name = "finishEpisodes"
    )
    public List<String> finishEpisodes;
    @JSONField(
            name = "indexUnlock"
    )
    public int indexUnlock;
    @JSONField(
            name = "gzType"
    )
    public int gzType;
    /**
     * Stored counters; copy recomputes both from episodes rather than taking the source's values.
     */
    @JSONField(
            name = "isFinishedNum"
    )
    public int finishedNum;
    @JSONField(
            name = "isFinishedMaxNum"
    )
    public int finishedMaxNum;
    /**
     * Starts at -1 and keeps that value unless something assigns it; copy carries it over.
     */
    @JSONField(
            name = "receiveFinishAwardNo"
    )
    public int receiveFinishAwardNo = -1;
    /**
     * getEpisode and isEpisodeLocked look entries up by position, so slot 0 is taken to be episode
     * 1.
     */
    @JSONField(
            name = "episode"
    )
    public List<DramaEpisode> episodes;
    @JSONField(
            name = "viewOrder"
    )
    public int viewOrder;
    @JSONField(serialize = false)
    public String cachedTitle;
    @JSONField(serialize = false)
    public String cachedName;
    /**
     * Starts at 1; copy carries it over.
     */
    @JSONField(
            name = "dramaSourceType"
    )
    public int dramaSourceType = 1;

    @JSONField(
            name = "tagType"
    )
    public int tagType;

    @JSONField(
            name = "playlistName"
    )
    public String playlistName;

    @JSONField(
            name = "fieldValue"
    )
    public String fieldValue;

    /** Where the play page was entered from, and the page's session (copied between the loaded drama and the page). */
    public String continueEntrance;
    public String sessionId;

    /**
     * Drops the sign and keeps the last four decimal digits; e.g. a hash of -12345 gives 12345 %
     * 10000 = 2345.
     */
    public static long hashToHeat(int hash) {
        return Math.abs(hash) % 10000;
    }

    public static DramaItem2 copy(DramaItem2 source) {
        DramaItem2 copy = new DramaItem2();
        ScriptInfo gzdpDramaCopy = ScriptInfo.copy(source.gzdpDrama);
        copy.gzdpDrama = gzdpDramaCopy;

        // The copied script record and its title must be non-null at this point, since hashCode is
        // called on the title.
        if (source.heatNum == 0L) {
            copy.heatNum = hashToHeat(gzdpDramaCopy.title.hashCode());
        } else {
            copy.heatNum = source.heatNum;
        }

        copy.heatType = source.heatType;
        copy.lastViewNo = source.lastViewNo;
        copy.lastViewTime = source.lastViewTime;
        // These two lists are shared with the source, so a change to one item's list shows in the
        // other.
        copy.unlockEpisodes = source.unlockEpisodes;
        copy.finishEpisodes = source.finishEpisodes;
        copy.indexUnlock = source.indexUnlock;
        copy.gzType = source.gzType;
        copy.receiveFinishAwardNo = source.receiveFinishAwardNo;

        // Each episode is copied, so flags changed on the copy leave the source alone. The loop's
        // update clause adds each copy after it is made, which keeps source order. A null source
        // list leaves episodes null.
        if (source.episodes != null) {
            List<DramaEpisode> episodesCopy = new ArrayList();
            DramaEpisode episodeCopy;
            for (Iterator iterator = source.episodes.iterator(); iterator.hasNext(); episodesCopy.add(episodeCopy)) {
                DramaEpisode episode = (DramaEpisode) iterator.next();
                episodeCopy = DramaItem2.DramaEpisode.copy(episode);
            }
            copy.episodes = episodesCopy;
        }

        // Computed after episodes are set, so both counters reflect the copied list, and both are
        // 0 with no episodes. Fields not assigned here, such as tagType, playlistName, sessionId
        // and the cached ones, keep their defaults in the copy.
        copy.finishedNum = copy.countFinished();
        copy.finishedMaxNum = copy.getMaxFinishedNo();
        copy.viewOrder = source.viewOrder;
        // The payload object is shared with the source, not copied.
        copy.gzKsDrama = source.gzKsDrama;
        copy.dramaSourceType = source.dramaSourceType;
        return copy;
    }

    /**
     * Counts the entries whose locked flag is false; e.g. flags locked, open, open give 2. A null
     * list gives 0.
     */
    public int countUnlockedEpisodes() {
        int count = 0;
        if (this.episodes != null) {
            for (DramaItem2.DramaEpisode episode : this.episodes) {
                if (!episode.locked) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * gzdpDrama wins even when gzKsDrama is also set. The fallback needs gzKsDrama.tube to be
     * non-null, as do getDramaId, getEpisodeCount and getName.
     */
    public int getTotalEpisodes() {
        if (this.gzdpDrama != null) {
            return this.gzdpDrama.totalEpisodes;
        } else {
            return this.gzKsDrama != null ? this.gzKsDrama.tube.totalEpisodeCount : 0;
        }
    }

    /**
     * Returns -1 when neither source is set.
     */
    public long getDramaId() {
        if (this.gzdpDrama != null) {
            return this.gzdpDrama.dramaId;
        } else {
            return this.gzKsDrama != null ? this.gzKsDrama.tube.tubeId : -1L;
        }
    }

    /** The drama's type (category); empty for a Kuaishou tube. */
    public String getDramaCategory() {
        return this.gzdpDrama != null && this.gzdpDrama.type != null ? this.gzdpDrama.type : "";
    }

    /** The episode being watched, from 1. */
    public int getCurrentEpisode() {
        if (this.gzdpDrama != null) {
            return this.gzdpDrama.currentEpisode;
        }
        return this.gzKsDrama != null && this.gzKsDrama.tube != null ? this.gzKsDrama.tube.episodeNumber : 0;
    }

    /** The id of the episode being watched: the Kuaishou content item's, else the drama's id and episode. */
    public String getEpisodeId() {
        if (this.gzKsDrama != null && this.gzKsDrama.id != null) {
            return this.gzKsDrama.id;
        }
        return getDramaId() + "_" + getCurrentEpisode();
    }

    /**
     * Uses the script's description, not its title, which getName uses instead. Falls back to the
     * tube name, then to the empty string.
     */
    public String getTitle() {
        if (this.gzdpDrama != null && this.gzdpDrama.description != null) {
            return this.gzdpDrama.description;
        } else {
            return this.gzKsDrama != null && this.gzKsDrama.tube != null && this.gzKsDrama.tube.tubeName != null ? this.gzKsDrama.tube.tubeName : "";
        }
    }

    /**
     * The highest episodeIndex among finished episodes; e.g. finished indices 2 and 5 give 5.
     * Returns 0 when no episode is finished or the list is null.
     */
    public int getMaxFinishedNo() {
        int maxFinishedNo = 0;
        if (this.episodes != null) {
            for (DramaEpisode episode : this.episodes) {
                if (episode.finished && episode.episodeIndex > maxFinishedNo) {
                    maxFinishedNo = episode.episodeIndex;
                }
            }
        }
        return maxFinishedNo;
    }

    /**
     * The same scan as getMaxFinishedNo, but over locked episodes.
     */
    public int getMaxLockedNo() {
        int maxLockedNo = 0;
        if (this.episodes != null) {
            for (DramaItem2.DramaEpisode episode : this.episodes) {
                if (episode.locked && episode.episodeIndex > maxLockedNo) {
                    maxLockedNo = episode.episodeIndex;
                }
            }
        }
        return maxLockedNo;
    }

    /**
     * 1-based, so index 1 reads slot 0. Index 0, a negative index, an index past the list size or
     * a null list returns null. The slot is found by position, not by comparing episodeIndex.
     */
    public DramaItem2.DramaEpisode getEpisode(int index) {
        if (this.episodes != null) {
            int episodeIndex = index - 1;
            if (episodeIndex >= 0 && this.episodes.size() > episodeIndex) {
                return (DramaItem2.DramaEpisode) this.episodes.get(episodeIndex);
            }
        }
        return null;
    }

    /**
     * For the script source this counts list entries, which can differ from the totalEpisodes that
     * getTotalEpisodes returns; a null list counts as 0.
     */
    public int getEpisodeCount() {
        if (this.gzdpDrama != null) {
            return this.episodes == null ? 0 : this.episodes.size();
        } else {
            return this.gzKsDrama != null ? this.gzKsDrama.tube.totalEpisodeCount : 0;
        }
    }

    /**
     * Unlike getTitle, this returns null when the script title or tube name is null.
     */
    public String getName() {
        if (this.gzdpDrama != null) {
            return this.gzdpDrama.title;
        } else {
            return this.gzKsDrama != null ? this.gzKsDrama.tube.tubeName : "";
        }
    }

    /**
     * 1-based like getEpisode but with no range check. The index must lie in 1..size, otherwise
     * List.get throws IndexOutOfBoundsException. A null list reads as unlocked.
     */
    public boolean isEpisodeLocked(int index) {
        return this.episodes != null ? this.episodes.get(index - 1).locked : false;
    }

    public String getCover() {
        if (this.gzdpDrama != null && this.gzdpDrama.coverImage != null) {
            return this.gzdpDrama.coverImage;
        } else {
            return this.gzKsDrama != null && this.gzKsDrama.tube != null && this.gzKsDrama.tube.coverUrl != null ? this.gzKsDrama.tube.coverUrl : "";
        }
    }

    /**
     * Counts the entries whose finished flag is true; a null list gives 0.
     */
    public int countFinished() {
        int finished = 0;
        if (this.episodes != null) {
            for (DramaEpisode episode : this.episodes) {
                if (episode.finished) {
                    ++finished;
                }
            }
        }
        return finished;
    }

    /**
     * Joins labels produced by StringDecoder with the script record, heat, last view number and
     * time, unlock list, indexUnlock and episodes, and ends with a closing brace.
     */
    public String toString() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + this.gzdpDrama + StringDecoder.decode(new byte[]{},new byte[]{}) + this.heatNum + StringDecoder.decode(new byte[]{},new byte[]{}) + this.lastViewNo + StringDecoder.decode(new byte[]{},new byte[]{}) + this.lastViewTime + '\'' + StringDecoder.decode(new byte[]{},new byte[]{}) + this.unlockEpisodes + StringDecoder.decode(new byte[]{},new byte[]{}) + this.indexUnlock + StringDecoder.decode(new byte[]{},new byte[]{}) + this.episodes + '}';
    }

    /**
     * Ordered by episodeIndex, so sorting puts episodes in ascending order. compareTo throws
     * NullPointerException if either index is null.
     */
    public static class DramaEpisode implements Comparable<DramaEpisode> {
        @JSONField(
                name = "episodeIndex"
        )
        public Integer episodeIndex;
        @JSONField(
                name = "episode"
        )
        public String episodeName;
        @JSONField(
                name = "isFinished"
        )
        public boolean finished;
        @JSONField(
                name = "isLock"
        )
        public boolean locked;

        /**
         * finished stays false; the name wraps the number in text produced by StringDecoder.
         */
        public static DramaItem2.DramaEpisode create(int index, boolean locked) {
            DramaEpisode episode = new DramaEpisode();
            episode.episodeIndex = index;
            episode.episodeName = StringDecoder.decode(new byte[]{},new byte[]{}) + index + StringDecoder.decode(new byte[]{},new byte[]{});
            episode.locked = locked;
            return episode;
        }

        /**
         * Copies all four fields. They are an Integer, a String and two booleans, so the copy
         * shares nothing that can change.
         */
        public static DramaItem2.DramaEpisode copy(DramaItem2.DramaEpisode source) {
            DramaItem2.DramaEpisode copy = new DramaItem2.DramaEpisode();
            copy.episodeIndex = source.episodeIndex;
            copy.episodeName = source.episodeName;
            copy.locked = source.locked;
            copy.finished = source.finished;
            return copy;
        }

        @Override
        public int compareTo(DramaItem2.DramaEpisode episode) {
            return this.episodeIndex.compareTo(episode.episodeIndex);
        }

        public String toString() {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + this.episodeIndex + StringDecoder.decode(new byte[]{},new byte[]{}) + this.locked + '}';
        }
    }
}

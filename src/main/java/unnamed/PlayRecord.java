/*
 * Public-field record of one watched episode, read and written directly by callers. Its accessors
 * are aliases: getEpisode/setEpisode and getEpisodeIndex/setEpisodeIndex both use episodeNo, and
 * getEpisodeCount/setEpisodeCount use episodeTotal.
 */
package unnamed;

/**
 * 观看记录：上报看过的剧集（第几集、共几集、进度、时长）
 */
public class PlayRecord {
    public String playId;
    public String dramaId;
    public int episodeNo;
    public int episodeTotal;
    public String title;
    public Long progress;
    public long duration;
    public String key;
    public int status;

    public int getEpisode() {
        return episodeNo;
    }

    public void setEpisode(int episode) {
        this.episodeNo = episode;
    }

    public int getEpisodeIndex() {
        return episodeNo;
    }

    /**
     * Writes the same field as setEpisode, so whichever is called last wins.
     */
    public void setEpisodeIndex(int episodeIndex) {
        this.episodeNo = episodeIndex;
    }

    public int getEpisodeCount() {
        return episodeTotal;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeTotal = episodeCount;
    }
}

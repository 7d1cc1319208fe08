package unnamed;

import com.kwad.sdk.api.KsContentPage;

/**
 * A Kuaishou tube episode as the app keeps it: the content item (id, position, length), the tube it belongs to and the
 * SDK's own item it came from (DramaKSLoader.toDramaItem fills it).
 */
public class DramaPayload {
    public String id;
    public int position;
    public long videoDuration;
    /**
     * tube and source stay null until filled, so readers must check them before reading their
     * fields.
     */
    public TubeInfo tube;
    public KsContentPage.ContentItem source;

    /** The tube (the drama): its id, name, cover, author and episode counts. */
    public static class TubeInfo {
        public String authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public String coverUrl;
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
    }
}

// Stand-in for the Kuaishou ad and content SDK: one tube (drama) of the catalogue handed to KsAdSDK.setTubeCatalogue.
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    public String authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean isFinished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;

    @Override
    public String toString() {
        return "KSTubeChannelData{tubeId=" + tubeId + ", tubeName=" + tubeName + ", totalEpisodeCount="
                + totalEpisodeCount + '}';
    }
}

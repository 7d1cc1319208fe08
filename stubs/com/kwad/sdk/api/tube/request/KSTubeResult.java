// Stand-in for the Kuaishou ad and content SDK: the tubes a request found.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.List;

public class KSTubeResult {
    public List<KSTubeChannelData> tubeList;

    public KSTubeResult(List<KSTubeChannelData> tubeList) {
        this.tubeList = tubeList;
    }

    @Override
    public String toString() {
        return "KSTubeResult{tubeList=" + tubeList + '}';
    }
}

// Stand-in for the Kuaishou ad and content SDK: the ad response the app reads by reflection; placeholder ads hold none.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}

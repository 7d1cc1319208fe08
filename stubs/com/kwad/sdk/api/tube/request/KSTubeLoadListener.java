// Stand-in for the Kuaishou ad and content SDK: the answer to a tube request.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String message);
}

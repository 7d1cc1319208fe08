/*
 * Extends AdEventListener with a setter taking AdShowInfo and two AdError2 load-result callbacks.
 */
package unnamed;

public interface AdEventCallback extends AdEventListener {
    void setAdListener(AdShowInfo adShowInfo);

    void onAdLoaded2(AdError2 adLoadInfo);

    void onAdFailed2(AdError2 adLoadInfo);
}

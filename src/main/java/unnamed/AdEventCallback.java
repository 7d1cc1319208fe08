package unnamed;

public interface AdEventCallback extends AdEventListener {
    void setAdListener(AdShowInfo adShowInfo);

    void onAdLoaded2(ValueHolder3 adLoadInfo);

    void onAdFailed2(ValueHolder3 adLoadInfo);
}

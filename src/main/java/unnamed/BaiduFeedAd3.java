package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends BaseAdLoader2 {
    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context,
                        AdConfig4 adConfig,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdEventListener adListener,
                        AdContainer adContainer,
                        String biddingKey) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, biddingKey);
        nativeManager = new BaiduNativeManager(context, appSid);
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isBiddingEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public static String getLogTagNoAdFail(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagLoadSuccess(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagNoAd(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener getAdListener(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagVideoSuccess(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagVideoFail(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static Context getContext(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd3.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd3.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static AdEventListener getListenerRef(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void finishLoadFailed(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordLoadError(BaiduFeedAd3 baiduFeedAd3, String errorMsg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.recordError(errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd3 baiduFeedAd3, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void setEcpmPrice(BaiduFeedAd3 baiduFeedAd3, Double ecpmPrice) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.applyEcpm(ecpmPrice);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdRenderer setAdWrapper(BaiduFeedAd3 baiduFeedAd3, AdRenderer wrapper) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.adWrapper = wrapper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    public static AdEventListener getAdListenerForWrap(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAppSid(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String sid = baiduFeedAd3.appSid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sid;
    }

    public static String getLogTagLoad(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void finishNativeFail(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setErrorInfo(BaiduFeedAd3 baiduFeedAd3, String errorInfo) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.recordError(errorInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleNoAdResponse(BaiduFeedAd3 baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoAdMessage(BaiduFeedAd3 baiduFeedAd3, String noAdInfo) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.recordError(noAdInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameter = newRequestBuilder().build();
        nativeManager.setAppSid(SdkCore.getConfig().getLoginTime());
        nativeManager.loadFeedAd(requestParameter, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String errorInfo = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(BaiduFeedAd3.getLogTagNoAdFail(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                setErrorInfo(BaiduFeedAd3.this, errorInfo);
                finishNativeFail(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responseList) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(BaiduFeedAd3.getLogTagLoadSuccess(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (responseList == null || responseList.size() == 0) {
                    recordLoadError(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoadFailed(BaiduFeedAd3.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217965L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                setNativeResponse(BaiduFeedAd3.this, responseList.get(0));
                if (isEcpmEnabled()) {
                    setEcpmPrice(BaiduFeedAd3.this, convertPrice(getNativeResponse(BaiduFeedAd3.this).getECPMLevel()));
                }
                setAdWrapper(BaiduFeedAd3.this, new BaiduNativeAd(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getAdListenerForWrap(BaiduFeedAd3.this)));
                if (getListenerRef(BaiduFeedAd3.this) != null) {
                    getAdListener(BaiduFeedAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                String noAdInfo = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(BaiduFeedAd3.getLogTagNoAd(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + noAdInfo);
                setNoAdMessage(BaiduFeedAd3.this, noAdInfo);
                handleNoAdResponse(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(BaiduFeedAd3.getLogTagVideoSuccess(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils2.error(BaiduFeedAd3.getLogTagVideoFail(BaiduFeedAd3.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object rawAd = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adWrapper != null) {
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            adWrapper.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdPrepared() {
                    long startTime = System.currentTimeMillis();
                    super.onAdPrepared();
                    if (isEcpmEnabled()) {
                        if (nativeResponse != null) {
                            LogUtils2.debugChunked(BaiduFeedAd3.getLogTagLoad(BaiduFeedAd3.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getPlatformName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.getAppSid(BaiduFeedAd3.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        releaseAdRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBiddingFailed(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFailed(winner);
        if (nativeResponse != null) {
            String key = getBidKey();
            HashMap<String, Object> map = buildBidParams(winner);
            LogUtils2.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSid
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(key, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

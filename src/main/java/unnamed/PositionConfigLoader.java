/*
 * Loads ad position configurations from a remote service through AdConfigRequester and delivers
 * them to the caller's callback, falling back to a locally cached config when the request fails.
 * For a position request, a successful response goes through loadPosition, which may swap in the
 * cached config when the server flags the pre-strategy option. dispatchConfig then copies
 * position-level fields down into each ad and bid item before calling back; usable results are
 * saved to the persistent cache, and the rest are only put in memory. Failures go through
 * onLoadError and buildErrorPair, which turn the Volley error into a code and message. Separate
 * methods fetch product-to-position mappings, high-eCPM pool configs and preload settings, each
 * parsed with fastjson, all sharing one instance obtained from getInstance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionConfigLoader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the application context rather than the one passed in, since the singleton keeps it
     * for as long as the instance lives.
     */
    private final Context context;
    private final AdConfigRequester configClient;
    private final BottomAdPoolConfigLoader requestState;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PositionConfigLoader instance;

    private PositionConfigLoader(Context context) {
        this.context = context.getApplicationContext();
        this.configClient = new AdConfigRequester(this.context);
        this.requestState = new BottomAdPoolConfigLoader();
    }

    /**
     * Handles a successful remote response; remoteConfig may be null, in which case dispatchConfig
     * reports an error with code -1.
     */
    private void loadPosition(PositionRequest request, PositionConfigBean remoteConfig) {
        // Records the position id in the cache's pending set before any result is delivered.
        AdConfigCache.addToPendingSet(request.getPositionId());

        PositionConfigBean positionConfigBean = null;
        positionConfigBean = remoteConfig;
        if (positionConfigBean != null) {
            // Remote results are marked as not from the local cache; onLoadError sets the opposite
            // flag on its fallback config.
            positionConfigBean.setLocalCacheConfig(false);
            //检查配置是否使用本地缓存的网络配置
            if (positionConfigBean.isUsePreStg()) {
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPositionId());

                // With the pre-strategy flag set, the cached config replaces the remote one; if
                // nothing is cached for this position, the remote config is used unchanged.
                PositionConfigBean stgConfig =
                        AdConfigCache.loadPositionConfigFromCache(request.getPositionId());
                if (stgConfig != null) {
                    if (SdkCore.isDebugMode()) {
                        LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(stgConfig));
                    }
                    stgConfig.setUseLocalStgReason(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    positionConfigBean = stgConfig;
                }
            }
        }

        this.dispatchConfig(request, new PositionCallback() {
            @Override
            public void onPositionConfig(PositionConfigBean config) {
                //收到策略
                if (config != null) {
                    // Persisted only if isUsableConfig allows it; configs with the pre-strategy
                    // flag, or bid configs on a request without pool ids, are only put in memory.
                    if (PositionConfigLoader.checkUsable(PositionConfigLoader.this, request,
                            config)) {
                        LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfig(request.getPositionId(), config);
                    } else {
                        AdConfigCache.putPositionConfigInMemory(request.getPositionId(), config);
                    }
                }
                if (request.getCallback() != null) {
                    request.getCallback().onPositionConfig(config);
                }
            }

            @Override
            public void onError(int code, String ecpmMsg) {
                if (request.getCallback() != null) {
                    request.getCallback().onError(code, ecpmMsg);
                }
            }
        }, positionConfigBean);
    }

    /**
     * High-eCPM pools have no position of their own, so each pool's id and name fill the position
     * id and name fields, and its items then inherit from the pool with a null product id.
     */
    private void fillPoolIds(List<? extends PositionConfigBean> pools) {
        if (pools != null) {
            for (PositionConfigBean subPool : pools) {
                subPool.setCpAdPosId(subPool.getAdPoolId());
                subPool.setVAdPosId(subPool.getAdPoolId());
                subPool.setAdPosName(subPool.getAdPoolName());
                applyItemDefaults(null, subPool.getAdPoolId(), subPool, subPool.getAdConfig());
                applyItemDefaults(null, subPool.getAdPoolId(), subPool, subPool.getBidConfigs());
            }
        }
    }

    /**
     * callback.onSuccess is reached even when parsing yields null, so the caller must handle a
     * null bean.
     */
    private void parseHighEcpmConfig(ResultCallback7<HighEcpmPositionConfigBean> callback,
            JSONObject json) {
        HighEcpmPositionConfigBean configBean = JSON.parseObject(json.toString(),
                HighEcpmPositionConfigBean.class);
        if (configBean != null) {
            fillPoolIds(configBean.poolConfigs);
            fillPoolIds(configBean.errorPoolConfigs);
            fillPoolIds(configBean.bottomAdPoolConfigs);
            fillPoolIds(configBean.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(configBean);
    }

    /**
     * Final step shared by remote, pre-strategy and cached configs: validates the config, fills
     * its defaults and hands it to the callback.
     */
    private void dispatchConfig(PositionRequest request, PositionCallback callback,
            PositionConfigBean positionConfigBean) {
        // Runs before the callback check, so an algorithm-strategy config triggers the disk load
        // even when no callback is given.
        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            DiskManager.getInstance().requestLoad();
        }

        if (callback == null) {
            return;
        }
        // A null or empty config never reaches onPositionConfig; the callback gets code -1
        // instead.
        if (positionConfigBean == null || positionConfigBean.isEmpty()) {
            callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The ip must be filled before applyItemDefaults, because the items copy the config's ip
        // at that point.
        if (TextUtils.isEmpty(positionConfigBean.getIp())) {
            positionConfigBean.setIp(EcpmProvider.getInstance().getConfigTag());
        }
        applyItemDefaults(request.getProductId(), request.getPositionId(), positionConfigBean,
                positionConfigBean.getAdConfig());
        applyItemDefaults(request.getProductId(), request.getPositionId(), positionConfigBean,
                positionConfigBean.getBidConfigs());
        callback.onPositionConfig(positionConfigBean);
    }

    // Decides whether a received config may be saved to the persistent cache
    public static boolean checkUsable(PositionConfigLoader positionConfigLoader,
            PositionRequest positionRequest,
            PositionConfigBean positionConfigBean) {
        return positionConfigLoader.isUsableConfig(positionRequest, positionConfigBean);
    }

    /**
     * Example: a bid-strategy config for a request whose pool id list is null or empty gives
     * bidError true, so it is unusable; a non-bid config without the pre-strategy flag is usable.
     */
    private boolean isUsableConfig(PositionRequest request, PositionConfigBean config) {
        boolean bidError = config.isBidStrategy() && (request.getPoolIds() == null
                || request.getPoolIds().size() == 0);
        boolean usePreLoad = config.isUsePreStg();
        boolean isUsable = (!bidError) && !usePreLoad;
        // When both reasons apply, only the pre-strategy message is logged.
        if (LogUtils2.isEnabled() && !isUsable) {
            if (usePreLoad) {
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (bidError) {
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isUsable;
    }

    /**
     * Copies twenty position-level fields onto every item, overwriting whatever the item already
     * held; the config's showLimit becomes the item's maxShowCount. A null list is skipped.
     */
    private void applyItemDefaults(String adProductID,
            String adPositionID,
            PositionConfigBean defaultConfig,
            ArrayList<PositionConfigBean.PositionConfigItem> itemList) {
        if (itemList != null) {
            for (PositionConfigBean.PositionConfigItem poolConfig : itemList) {
                poolConfig.setVAdPosId(defaultConfig.getVAdPosId());
                poolConfig.setVadPosName(defaultConfig.getVadPosName());
                poolConfig.setAdProductID(adProductID);
                poolConfig.setAdPositionID(adPositionID);
                poolConfig.setStgId(defaultConfig.getStgId());
                poolConfig.setStgName(defaultConfig.getStgName());
                poolConfig.setCrowdId(defaultConfig.getCrowdId());
                poolConfig.setModuleId(defaultConfig.getModuleId());
                poolConfig.setModuleName(defaultConfig.getModuleName());
                poolConfig.setCpAdPosId(defaultConfig.getCpAdPosId());
                poolConfig.setAdPosName(defaultConfig.getAdPosName());
                poolConfig.setAdPositionType(defaultConfig.getAdPositionType());
                poolConfig.setAdPositionTypeName(defaultConfig.getAdPositionTypeName());
                poolConfig.setMaxShowCount(defaultConfig.getShowLimit());
                poolConfig.setEcpmLimit(defaultConfig.getEcpmLimit());
                poolConfig.setMuted(defaultConfig.getMuted());
                poolConfig.setIp(defaultConfig.getIp());
                poolConfig.setAutoStrategyId(defaultConfig.getAutoStrategyId());
                poolConfig.setAutoStrategyType(defaultConfig.getAutoStrategyType());
                poolConfig.setBidStrategyType(defaultConfig.getBidStrategyType());
            }
        }
    }

    /**
     * Offline requests skip the cache and only log a warning, so their callback always gets the
     * error.
     */
    private void onLoadError(PositionRequest request, VolleyError error) {
        PositionConfigBean cachedConfig = null;
        if (!request.isOffline()) {
            cachedConfig = AdConfigCache.loadPositionConfigFromCache(request.getPositionId());
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        }
        if (cachedConfig != null) {
            // The fallback config is flagged as cached and its reason records the failure as code,
            // separator and message, e.g. a timeout gives 500 followed by the timeout text.
            cachedConfig.setLocalCacheConfig(true);
            Pair<Integer, String> errorPair = buildErrorPair(error);
            cachedConfig.setUseLocalStgReason(
                    errorPair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPair.second);
            // The request's own callback is passed directly rather than the wrapper from
            // loadPosition, so a cached fallback is never saved back to the cache.
            dispatchConfig(request, request.getCallback(), cachedConfig);
        } else {
            // With no cached config, the code and message from buildErrorPair go straight to the
            // caller.
            Pair<Integer, String> errorPair = buildErrorPair(error);
            if (request.getCallback() != null) {
                request.getCallback().onError(errorPair.first, errorPair.second);
            }
        }
    }

    /**
     * The context is only used on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static PositionConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (PositionConfigLoader.class) {
                if (instance == null) {
                    instance = new PositionConfigLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Maps each Volley error to a code and message: server errors keep their own code with a
     * prefixed message; ParseError gets -500 with every stack frame appended; TimeoutError gets
     * 500 and a fixed message; any other error keeps -1 with the class name and message.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        String errorMsg =
                error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int errorCode = -1;
        if (error instanceof YGServerError) {
            errorCode = ((YGServerError) error).getErrorCode();
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackTrace = error.getStackTrace();
            for (StackTraceElement stackTraceElement : stackTrace) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(stackTraceElement.toString());
            }
            errorMsg = errorMsg + sb.toString();
            errorCode = -500;
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return new Pair<>(errorCode, errorMsg);
    }

    /**
     * Entry point for position configs: success goes to loadPosition and failure to onLoadError,
     * both with the same request.
     */
    public void load(PositionRequest request) {
        this.configClient.requestAdConfig(request, config -> loadPosition(request, config),
                error -> onLoadError(request, error));
    }


    /**
     * A response without the expected array, or any transport error, calls onFailure with a null
     * message.
     */
    public void loadAdProdIds(ResultCallback7<List<AdProdID2PosAdIDBean>> callback) {
        this.configClient.postSimpleRequest(listJSONObject -> {
            JSONArray data = listJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<AdProdID2PosAdIDBean> configList = null;
            if (data == null) {
                callback.onFailure(null);
            } else {
                configList = JSON.parseArray(data.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(configList);
            }
        }, volleyError -> callback.onFailure(null));
    }

    /**
     * Transport errors pass only the error's message to onFailure.
     */
    public void loadHighEcpmConfig(ResultCallback7<HighEcpmPositionConfigBean> callback) {
        this.configClient.postOperationCountRequest(json -> parseHighEcpmConfig(callback, json),
                error -> callback.onFailure(error.getMessage()));
    }

    /**
     * Parses the whole response as a PreLoadBean; a null result reports failure with a fixed
     * message rather than calling onSuccess.
     */
    public void loadPreLoad(ResultCallback7<PreLoadBean> callback) {
        this.configClient.postBaseRequest(jsonObject -> {
            PreLoadBean data = JSON.parseObject(jsonObject.toString(), PreLoadBean.class);
            if (data == null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                callback.onSuccess(data);
            }

        }, volleyError -> callback.onFailure(volleyError.getMessage()));
    }

}

/*
 * Process-wide singleton that requests ad strategies through AdRequestClient and combines the
 * results with the shared StrategyCache. There are three request paths: JSON (loadStrategy),
 * protobuf auto strategy (fetchStrategy) and strategy file (requestStrategy). Only the
 * fetchStrategy path changes the load state and releases the Boolean callbacks queued by
 * addCallback. Those callbacks are delivered on the main thread once the state leaves idle. Config
 * fetch, preload and sync calls are handed to a DownloadManager2 built over the same cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 广告策略管理
 */
public class AdStrategyManager {
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Load state values held in state; only STATE_SUCCESS counts as success, but both non-idle
     * values stop callbacks from being queued.
     */
    public static final int STATE_IDLE = 0;         // 未初始化

    public static final int STATE_SUCCESS = 1;      // 初始化成功

    public static final int STATE_FAILED = 2;     // 已失败

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final AdRequestClient adLoader;

    /**
     * Boolean callbacks waiting for the first strategy result; every access synchronizes on the
     * list itself, and notifyCallbacks empties it after delivery.
     */
    private final List<ResultCallback<Boolean>> callbacks;

    /**
     * Moves from 0 to 1 on any protobuf success, and from 0 to 2 only on a failure while still
     * idle, so a failure after a success never lowers it.
     */
    private int state;

    /**
     * Shared StrategyCache instance; the constructor registers this manager as its listener and
     * also hands it to the repository.
     */
    private final StrategyCache dispatcher;

    private final DownloadManager2 repository;

    /**
     * JSON path: the response is processed in handleJsonStrategy, errors go straight to the
     * caller's errorListener, and the load state is left unchanged.
     */
    public void loadStrategy(Response2.ResponseListener<Report> responseListener, Response2.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adLoader.requestJsonStrategy(jSONObject -> handleJsonStrategy(responseListener, jSONObject), errorListener);
        // Measures only how long it took to send the asynchronous request, and prints only when
        // that time exceeds the fixed threshold.
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        return;
    }

    /**
     * Builds a Report whose drafts are the documents parsed from one JSON array, followed by the
     * documents the cache returns for a second array. The listener fires only from inside the
     * cache callback, so nothing is delivered unless the cache calls back. A null listener is
     * skipped.
     */
    private void handleJsonStrategy(Response2.ResponseListener<Report> responseListener, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        Report report = new Report();
        ArrayList<Report.Document> arrayList = new ArrayList<>();
        report.setDrafts(arrayList);
        // 用List存储
        List parseArray = JSON.parseArray(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Report.Document.class);
        arrayList.addAll(parseArray);

        this.dispatcher.loadFromJsonArray(jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), new ResultCallback<List<Report.Document>>() {
            @Override
            public void onResult(List<Report.Document> list) {
                long currentTimeMillis = System.currentTimeMillis();
                arrayList.addAll(list);
                if (responseListener != null) {
                    responseListener.onResponse(report);
                }
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1709280217511L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
        });
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        return;
    }

    /**
     * Reports the error message to the caller first, then marks the load as failed only if it was
     * still idle. Queued callbacks are then released with false.
     */
    private void onStrategyError(ResultCallback7<Report> resultCallback, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        resultCallback.onFailure(volleyError.getMessage());
        if (this.state == 0) {
            this.state = 2;
        }

        notifyCallbacks(false);

        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        return;
    }

    /**
     * Sets the state before calling onSuccess, so a callback registered from inside onSuccess sees
     * state 1 and gets true at once instead of being queued after the flush. The state is set
     * unconditionally, so a success overrides an earlier failure.
     */
    private void onProtoStrategy(ResultCallback7 resultCallback7, AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        // 成功解析
        this.state = 1;

        resultCallback7.onSuccess(AdStrategyParser.parseResponse(adAutoStrategyResponse));
        notifyCallbacks(true);

        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        return;
    }

    /**
     * The only request path that changes the load state and releases queued callbacks.
     */
    public void fetchStrategy(final ResultCallback7<Report> resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // 使用Protocol Buffer的解析
        this.adLoader.requestAutoStrategy(adAutoStrategyResponse -> onProtoStrategy(resultCallback, adAutoStrategyResponse),
                volleyError -> onStrategyError(resultCallback, volleyError));
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the file response into a Report. Its archive documents are copied into a new list and
     * saved one by one into the cache. The drafts are then resolved through the cache, and the
     * resolved documents are appended after the archive ones, replacing the report's drafts. For
     * example, 2 archive documents plus 3 resolved drafts give a drafts list of 5, with the
     * archive first.
     */
    private void handleFileResponse(final Response2.ResponseListener<Report> responseListener, final AdAutoStrategyFileProto.AdAutoStrategyFileResponse adAutoStrategyFileResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        final Report report = AutoStrategyParser.parse(adAutoStrategyFileResponse);

        final ArrayList<Report.Document> arrayList = new ArrayList<>();
        ArrayList<Report.Document> archive = report.getArchive();
        arrayList.addAll(archive);
        // 放进缓存
        for (Report.Document document : archive) {
            this.dispatcher.saveStrategy(document);
        }

        this.dispatcher.resolveStrategies(report.getDrafts(), new ResultCallback<List<Report.Document>>() {
            @Override
            public void onResult(List<Report.Document> list) {
                long currentTimeMillis = System.currentTimeMillis();
                arrayList.addAll(list);
                report.setDrafts(arrayList);

                if (responseListener != null) {
                    responseListener.onResponse(report);
                }

                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1709280217511L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Strategy-file path; errors go unchanged to the caller's errorListener.
     */
    public void requestStrategy(final Response2.ResponseListener<Report> responseListener, final Response2.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adLoader.requestStrategyFile(adAutoStrategyFileResponse -> handleFileResponse(responseListener, adAutoStrategyFileResponse), errorListener);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cache must be fetched before the repository is built, because DownloadManager2 is
     * constructed over that same cache.
     */
    public AdStrategyManager() {
        this.adLoader = new AdRequestClient(SdkCore.getApplication());
        this.callbacks = new ArrayList<>();
        this.state = 0;
        this.dispatcher = StrategyCache.getInstance();
        this.dispatcher.setListener(this);

        this.repository = new DownloadManager2(this.dispatcher);

    }

    /**
     * Hands both strings and the caller's callback unchanged to the repository.
     */
    public void fetchConfig(String str, String str2, ResultCallback7<String> resultCallback7) {
        long currentTimeMillis = System.currentTimeMillis();
        this.repository.fetch(str, str2, resultCallback7);

        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the repository to preload the given pair; no result is reported back.
     */
    public void saveConfig(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.repository.preload(str, str2);

        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, on the first get call.
     * Because the JVM initializes a class only once, concurrent first callers all receive the same
     * manager.
     */
    public static final class InstanceHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {
        }

        public static AdStrategyManager get() {
            long currentTimeMillis = System.currentTimeMillis();
            AdStrategyManager adStrategyManager = INSTANCE;
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1709280217511L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adStrategyManager;
            }
            return adStrategyManager;
        }
    }

    public static AdStrategyManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategyManager adStrategyManager = InstanceHolder.get();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adStrategyManager;
        }
        return adStrategyManager;
    }

    /**
     * Fetches through the repository, and on success applies the same two input strings to the
     * cache; the fetched result string itself is not used. Failures are ignored.
     */
    public void syncConfig(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.repository.fetch(str, str2, new ResultCallback7<String>() {
            // Not an override; it is reached only through onSuccess below.
            public void handleSuccess(String result) {
                long currentTimeMillis = System.currentTimeMillis();
                AdStrategyManager.getDispatcher(AdStrategyManager.this).applyStrategy(str, str2);
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1709280217510L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String message) {
                long currentTimeMillis = System.currentTimeMillis();
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1709280217510L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String result) {
                long currentTimeMillis = System.currentTimeMillis();
                handleSuccess(result);
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1709280217510L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true after a failure as well, so it means a protobuf request has finished, not that
     * it succeeded. For example, state 2 gives true.
     */
    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.state != 0;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * While the state is idle the callback is queued until notifyCallbacks runs. Otherwise it is
     * called at once on the calling thread, with true only for state 1. Queued callbacks, by
     * contrast, run on the main thread.
     */
    public void addCallback(ResultCallback<Boolean> resultCallback3) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.state;
        boolean success = false;
        if (i == 0) {
            List<ResultCallback<Boolean>> list = this.callbacks;
            synchronized (list) {
                LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.callbacks.add(resultCallback3);
            }
        } else {
            if (i == 1) {
                success = true;
            }
            resultCallback3.onResult(Boolean.valueOf(success));
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that the anonymous callback in syncConfig uses to reach the cache.
     */
    public static StrategyCache getDispatcher(AdStrategyManager adStrategyManager) {
        long currentTimeMillis = System.currentTimeMillis();
        StrategyCache strategyCache = adStrategyManager.dispatcher;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217512L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return strategyCache;
        }
        return strategyCache;
    }

    /**
     * Has an effect only while the callback is still queued; once notifyCallbacks has cleared the
     * list, removal does nothing.
     */
    public void removeCallback(ResultCallback<Boolean> resultCallback3) {
        long currentTimeMillis = System.currentTimeMillis();
        List<ResultCallback<Boolean>> list = this.callbacks;
        synchronized (list) {
            this.callbacks.remove(resultCallback3);
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts each queued callback to the main thread, then clears the list while still holding its
     * lock, so each callback is delivered once. Each posted lambda captures its own callback, so
     * clearing the list does not affect pending deliveries, which run after this method returns.
     */
    private void notifyCallbacks(final boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.callbacks) {
            if (this.callbacks.size() > 0) {
                LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            for (ResultCallback<Boolean> next : this.callbacks) {
                ThreadUtils2.postToMain(() -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // 调用回调函数
                    next.onResult(z);
                    long j = System.currentTimeMillis() - currentTimeMillis2;
                    if (j > 1709280217511L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            this.callbacks.clear();
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1709280217511L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

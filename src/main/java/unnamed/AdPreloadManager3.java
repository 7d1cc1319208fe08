/*
 * Deduplicates ad preload requests that share a key string, on one background thread. preload
 * queues loadAd on a single-thread executor, so its checks and updates run one at a time in
 * submission order. A cacheable request with a new key is recorded as in flight with an empty
 * waiting list. Later non-cacheable requests with that key join the list and are cancelled once it
 * loads or fails. A non-cacheable request with no cacheable one in flight puts its key in
 * finishedRequestKeys until it loads or fails, and a cacheable request seen meanwhile gets true at
 * once.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告预加载管理器
 */
public class AdPreloadManager3 {

    /**
     * Key string to an inner map from the in-flight cacheable request to the non-cacheable
     * requests waiting on it; loadAd only adds an entry when the inner map is empty, so it holds
     * at most one.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>>> adToKeyAndWaitingKeys =
            new ConcurrentHashMap<>();

    /**
     * Keys of non-cacheable loads not yet loaded or failed; a key is added on each start and one
     * copy is removed per callback, so duplicates can appear.
     */
    private final CopyOnWriteArrayList<String> finishedRequestKeys = new CopyOnWriteArrayList<>();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Equality and hash delegate to the wrapped request, so keys wrapping equal requests match in
     * the inner map.
     */
    public static class AdRequestKey {
        private AdLoadController2 request;

        private AdRequestKey() {
        }

        public static AdLoadController2 setRequest(AdRequestKey key, AdLoadController2 request) {
            key.request = request;
            return request;
        }

        public static AdLoadController2 getRequest(AdRequestKey key) {
            return key.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdRequestKey)) {
                return false;
            }
            AdRequestKey other = (AdRequestKey) obj;
            return request.equals(other.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    // 创建一个专门用于广告加载的监听器
    public static class AdLoadListener extends AdListenerAdapter {
        public final AdLoadController2 request;

        public AdLoadListener(AdLoadController2 request) {
            this.request = request;
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM performs
     * once and thread-safely.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager3 instance = new AdPreloadManager3();

        private InstanceHolder() {
        }

        public static AdPreloadManager3 getInstance() {
            return instance;
        }
    }

    public static AdPreloadManager3 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns the waiting list of the first inner entry with a non-null list, or null when the key
     * is null, absent or has no entries.
     */
    private List<AdRequestKey> findWaitingKey(AdLoadController2 request) {
        String key = request.getKey();
        if (null == key) {
            return null;
        }
        if (!adToKeyAndWaitingKeys.containsKey(key)) {
            return null;
        }

        ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> existedKeyMap = adToKeyAndWaitingKeys.get(key);
        if (existedKeyMap == null || existedKeyMap.isEmpty()) {
            return null;
        }

        for (AdRequestKey key2 : existedKeyMap.keySet()) {
            CopyOnWriteArrayList<AdRequestKey> waitingKeys = existedKeyMap.get(key2);
            if (null == waitingKeys) {
                continue;
            }
            return waitingKeys;
        }
        return null;
    }

    private void loadAd(AdLoadController2 request, ResultCallback<Boolean> callback) {
        String key = request.getKey();
        // TextUtils.isEmpty is true for both null and "", so neither is tracked and the callback
        // gets false.
        if (TextUtils.isEmpty(key)) {
            callback.onResult(false);
            return;
        }

        AdRequestKey adRequestKey = new AdRequestKey();
        AdRequestKey.setRequest(adRequestKey, request);

        // 可缓存
        if (request.isCacheable()) {
            // 判断是否已经缓存
            if (finishedRequestKeys.contains(key)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String logKey = request.getKey() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                callback.onResult(true);
                return;
            }
            List<AdRequestKey> waitingKeys = null;
            ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> existedKeyMap = null;
            if (adToKeyAndWaitingKeys.containsKey(key)) {
                existedKeyMap = adToKeyAndWaitingKeys.get(key);
                if (existedKeyMap == null) {
                    existedKeyMap = new ConcurrentHashMap<>();
                }
            } else {
                existedKeyMap = new ConcurrentHashMap<>();
                adToKeyAndWaitingKeys.put(key, existedKeyMap);
            }
            // A cacheable request with this key is already in flight, so this one is not
            // registered.
            if (!existedKeyMap.isEmpty()) {
                callback.onResult(true);
                return;
            }
            waitingKeys = new CopyOnWriteArrayList<>();
            // The cast holds because waitingKeys was just created as a CopyOnWriteArrayList.
            existedKeyMap.put(adRequestKey, (CopyOnWriteArrayList<AdRequestKey>) waitingKeys);
            AdRequestKey.getRequest(adRequestKey).addListener(new AdLoadListener(request) {
                @Override
                public void onAdFailed(String error) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String logKey = request.getKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // 移除
                    List<AdRequestKey> waitingKeys = findWaitingKey(request);
                    if (null == waitingKeys) {
                        return;
                    }
                    for (AdRequestKey waitingKey : waitingKeys) {
                        AdRequestKey.getRequest(waitingKey).cancel();
                    }
                    adToKeyAndWaitingKeys.remove(request.getKey());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String logKey = request.getKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // 移除
                    List<AdRequestKey> waitingKeys = findWaitingKey(request);
                    if (null == waitingKeys) {
                        return;
                    }
                    for (AdRequestKey waitingKey : waitingKeys) {
                        AdRequestKey.getRequest(waitingKey).cancel();
                    }
                    adToKeyAndWaitingKeys.remove(request.getKey());
                }
            });
            // 开始加载
            callback.onResult(false);

            return;
        }

        // 不可缓存
        if (adToKeyAndWaitingKeys.containsKey(key)) {
            ConcurrentHashMap<AdRequestKey, CopyOnWriteArrayList<AdRequestKey>> existedKeyMap = adToKeyAndWaitingKeys.get(key);
            if (existedKeyMap != null && !existedKeyMap.isEmpty()) {
                // Returns inside the loop, so only the first inner entry receives the request.
                for (AdRequestKey key2 : existedKeyMap.keySet()) {
                    CopyOnWriteArrayList<AdRequestKey> waitingKeys = existedKeyMap.get(key2);
                    if (null == waitingKeys) {
                        waitingKeys = new CopyOnWriteArrayList<>();
                        existedKeyMap.put(key2, waitingKeys);
                    }
                    waitingKeys.add(adRequestKey);
                    callback.onResult(true);
                    return;
                }
            }
        }
        // No cacheable request in flight: the listener removes the key again when this load loads
        // or fails.
        AdRequestKey.getRequest(adRequestKey).addListener(new AdLoadListener(request) {
            @Override
            public void onAdFailed(String error) {
                finishedRequestKeys.remove(key);
            }

            @Override
            public void onAdLoaded() {
                finishedRequestKeys.remove(key);
            }
        });
        // Added after the listener is attached; a cacheable request arriving before removal
        // returns true at once.
        finishedRequestKeys.add(key);
        callback.onResult(false);
    }

    /**
     * 预加载广告
     */
    public void preload(AdLoadController2 request, ResultCallback<Boolean> callback) {
        // Returns immediately; loadAd, and therefore the callback, runs later on the executor's
        // single thread.
        executor.execute(() -> loadAd(request, callback));
    }
}

/*
 * Downloads files over HTTP into a StrategyCache and hands back their local paths, skipping any
 * key whose download is already pending. Both preload and fetch go through enqueueDownload, which
 * runs an asynchronous OkHttp call and streams the response body into the cache file that storage
 * maps to the key. pendingUrls is shared by both entry points and by the network callbacks: a key
 * is added before its download starts and removed when the download succeeds or fails. preload
 * also rate-limits each key through lastRequestTimes, while fetch first answers from a readable
 * cached file if one exists.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class DownloadManager2 {
    /**
     * Keys with a download in flight; synchronized because entries are removed from OkHttp
     * callback threads, not only from the caller's thread.
     */
    private final Set<String> pendingUrls;
    /**
     * Start time in milliseconds of the last preload per key; a plain HashMap that only preload
     * reads or writes.
     */
    private final Map<String, Long> lastRequestTimes;
    /**
     * 300000 ms, that is five minutes between preloads of the same key.
     */
    public static final int MIN_INTERVAL_MS = 300000;

    /**
     * Supplies the target cache file for a key and the lookup for an already readable file.
     */
    private final StrategyCache storage;

    public DownloadManager2(StrategyCache strategyCache) {
        this.storage = strategyCache;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Static accessor so the anonymous callbacks can reach the cache through the enclosing
     * instance.
     */
    public static StrategyCache getStorage(DownloadManager2 instance) {
        long startTime = System.currentTimeMillis();
        StrategyCache result = instance.storage;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Enqueues a download task.
     */
    private void enqueueDownload(String keyString, String url, ResultCallback7<String> resultCallback7) {
        long startTime = System.currentTimeMillis();
        Request request = new Request.Builder().url(url).build();
        // Runs asynchronously, so this method returns at once and the callbacks below run later on
        // OkHttp's threads.
        JsonHttpClient.getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                // A network-level failure passes just the exception message on; the callback may
                // be null and is then skipped.
                if (resultCallback7 != null) {
                    resultCallback7.onFailure(e.getMessage());
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217509L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                // The body is written to whatever file storage maps to the key, replacing its
                // previous contents.
                File cacheFile = DownloadManager2.getStorage(DownloadManager2.this).getCacheFile(keyString);
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFile.getAbsolutePath());
                boolean tag = false;
                String errorMsg = null;
                BufferedSink bufferedSink = null;
                try {
                    try {
                        // Non-2xx statuses become an IOException whose message is the numeric
                        // code, so a 404 is reported as the decoded prefix followed by "404".
                        if (!response.isSuccessful()) {
                            throw new IOException(String.valueOf(response.code()));
                        }
                        bufferedSink = Okio.buffer(Okio.sink(cacheFile));
                        bufferedSink.writeAll(response.body().source());
                        // Closing flushes the buffered bytes to disk before the download is marked
                        // successful.
                        bufferedSink.close();
                        tag = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorMsg = e.getMessage();
                    }
                } catch (Throwable th) {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                    long duration2 = System.currentTimeMillis() - startTime;
                    if (duration2 > 1709280217509L) {
                        System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
                // bufferedSink is never reset to null, so after a normal close this closes it
                // again; after a write failure it releases the sink left open.
                if (bufferedSink != null) {
                    bufferedSink.close();
                }
                if (resultCallback7 != null) {
                    if (tag) {
                        resultCallback7.onSuccess(cacheFile.getAbsolutePath());
                    } else {
                        resultCallback7.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    }
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217509L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous callbacks to clear a key from the pending set.
     */
    public static Set getPendingUrls(DownloadManager2 instance) {
        long startTime = System.currentTimeMillis();
        Set<String> result = instance.pendingUrls;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prefetches a file using a unique key and a URL, at most once per
     * MIN_INTERVAL_MS for the same key. An existing cached file is deleted first.
     */
    public void preload(String keyString, String url) {
        long startTime = System.currentTimeMillis();
        // A key already downloading, from preload or fetch, is ignored.
        if (pendingUrls.contains(keyString)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280217510L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long currentTime = System.currentTimeMillis();
        Long lastRequestTime = lastRequestTimes.get(keyString);
        // A key never seen counts as last requested at 0, so it always passes. With a last request
        // at 1,000,000 and now 1,200,000 the gap is 200,000, under 300,000, so nothing happens; at
        // 1,300,000 the gap equals the limit and the preload proceeds.
        if (currentTime - (lastRequestTime != null ? lastRequestTime : 0L) < (long) MIN_INTERVAL_MS) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1709280217510L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The time is recorded before downloading, so a failed attempt also blocks another preload
        // of this key for five minutes.
        lastRequestTimes.put(keyString, System.currentTimeMillis());
        pendingUrls.add(keyString);
        // An existing readable file is removed so the new download replaces it rather than being
        // bypassed by fetch.
        File file = storage.getReadableStrategyFile(keyString);
        if (file != null) {
            storage.deleteFile(file);
        }
        // The preload callback only clears the pending mark; the downloaded path and any error
        // text are dropped.
        enqueueDownload(keyString, url, new ResultCallback7() {
            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                handleSuccess((String) obj);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217509L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleSuccess(String obj) {
                long startTime = System.currentTimeMillis();
                DownloadManager2.getPendingUrls(DownloadManager2.this).remove(keyString);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217509L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String e) {
                long startTime = System.currentTimeMillis();
                DownloadManager2.getPendingUrls(DownloadManager2.this).remove(keyString);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217509L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1709280217510L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the path of the cached file for the key; if none is cached, the
     * file is downloaded unless a download for the key is already pending.
     */
    public void fetch(String keyString, String url, ResultCallback7<String> callback) {
        long startTime = System.currentTimeMillis();
        // A readable cached file wins over any download, pending or not.
        File file = storage.getReadableStrategyFile(keyString);
        if (file != null) {
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + keyString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // callback is used here without a null check, so it must be non-null whenever a cached
            // file exists.
            callback.onSuccess(file.getAbsolutePath());
        } else if (pendingUrls.contains(keyString)) {
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + keyString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The key is marked before enqueueing, so a later fetch or preload of the same key
            // sees it as pending and starts no second download.
            pendingUrls.add(keyString);
            enqueueDownload(keyString, url, new ResultCallback7() {
                @Override
                public void onSuccess(Object obj) {
                    long startTime = System.currentTimeMillis();
                    handleSuccess((String) obj);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709280217509L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleSuccess(String obj) {
                    long startTime = System.currentTimeMillis();
                    // The pending mark is cleared before the caller is told, so a fetch made from
                    // inside the callback does not take the pending branch.
                    DownloadManager2.getPendingUrls(DownloadManager2.this).remove(keyString);
                    ResultCallback7 resultCallback7 = callback;
                    if (resultCallback7 != null) {
                        resultCallback7.onSuccess(obj);
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709280217509L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String e) {
                    long startTime = System.currentTimeMillis();
                    DownloadManager2.getPendingUrls(DownloadManager2.this).remove(keyString);
                    ResultCallback7 resultCallback7 = callback;
                    if (resultCallback7 != null) {
                        resultCallback7.onFailure(e);
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709280217509L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
  }

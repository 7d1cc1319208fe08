/*
 * Resolves the strategy sections for each ad configuration, first from the locally cached report
 * and then, for any still missing, by asking the listener to fetch them. loadFromJsonArray and
 * resolveStrategies follow the same path: they look up each title with findStrategyTables, hand
 * the full list to the callback at once, and then call fetchMissingAndWait for the gaps. Each
 * fetched strategy is read back from a per-key protobuf file under the app's external files
 * directory, using getCacheFile and readStrategy. applyStrategy then turns it into a
 * Report.Document for AdConfigCache. The singleton holds an application context and a listener,
 * and setListener must run before any fetch or fallback, because neither checks it for null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyCache {

    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static StrategyCache instance;
    /**
     * Name of the subdirectory that getCacheFile creates under the external files directory to
     * hold one strategy file per ad key.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context context;
    /**
     * Passing null to getExternalFilesDir selects the root of the app-specific external files
     * directory rather than a typed subdirectory.
     */
    private static final String externalDirType = null;
    /**
     * Used without a null check by fetchMissingAndWait and by the fallback in applyStrategy, so it
     * must be set before either runs.
     */
    private AdStrategyManager listener;

    /**
     * @param applicationContext 用于定位外部文件目录的上下文
     */
    private StrategyCache(Context applicationContext) {
        // Kept only so that getCacheFile can find the external files directory.
        this.context = applicationContext;
    }

    /**
     * 获取单例
     *
     * @return StrategyCache
     */
    public static StrategyCache getInstance() {
        long millis_e = System.currentTimeMillis();
        // The instance is built from SdkCore's application context on the first call; later calls
        // return the same object.
        if (instance == null) {
            instance = new StrategyCache(SdkCore.getApplication());
        }
        StrategyCache result = instance;
        long millis_x = System.currentTimeMillis();
        // Every method repeats this timing pattern: it prints the elapsed milliseconds with a
        // decoded suffix only when the difference exceeds this fixed constant.
        if ((millis_x - millis_e) > 1709280217507L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 分析自动请求的缓存策略
     *
     * @param jsonArray 请求返回的缓存策略字符串
     * @param callback  给一个回调，用于告知主流程
     */
    @WorkerThread
    public void loadFromJsonArray(JSONArray jsonArray,
                                  final ResultCallback<List<Report.Document>> callback) {
        long millis_e = System.currentTimeMillis();
        // A null or empty array reports null to the callback, not an empty list as
        // resolveStrategies does, and starts no fetch.
        if (jsonArray == null ||
                jsonArray.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long millis_x = System.currentTimeMillis();
            if ((millis_x - millis_e) > 1709280217508L) {
                System.out.println((millis_x - millis_e) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Every parsed config goes into allConfigs, and those without cached sections also go into
        // missingConfigs. For example, with three entries of which one is cached, allConfigs holds
        // 3 and missingConfigs holds 2.
        List<Report.Document> missingConfigs = new ArrayList<>();
        List<Report.Document> allConfigs = new ArrayList<>();
        // The cached report is loaded once and shared by every title lookup in the loop.
        final Report report = AdConfigCache.loadAdCache();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is turned back into a JSON string and parsed by fastjson into a
            // Report.Document, whose title is then used as the cache key.
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            final Report.Document adConfig =
                    JSON.parseObject(jsonObject.toString(), Report.Document.class);
            final String title = adConfig.getTitle();

            // 优先尝试读取本地已经缓存的内容
            ArrayList<Report.Section> adStrategyTables =
                    findStrategyTables(report, title);

            // 策略存在，不再触发网络请求
            if (adStrategyTables != null && adStrategyTables.size() > 0) {
                // Cached sections are attached to the freshly parsed config, so no network request
                // is made for this title.
                adConfig.setSections(adStrategyTables);
                allConfigs.add(adConfig);
                continue;
            }

            // 策略不存在，触发网络请求，拉取策略
            if (adStrategyTables == null) {
                LogUtils2.debugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils2.debugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            missingConfigs.add(adConfig);
            allConfigs.add(adConfig);
        }

        // 透出本地已拉取的策略，不等网络请求的策略回来，让主流程继续执行
        callback.onResult(allConfigs);

        // 存在本地未缓存的策略时，开启网络请求
        if (missingConfigs.size() > 0) {
            fetchMissingAndWait(allConfigs, missingConfigs);
        }
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步等待是否所有逐个拉策略是否全部拉回来
     *
     * @param allStrategies     全部策略配置
     * @param missingStrategies 本地未缓存的策略配置
     */
    private void fetchMissingAndWait(List<Report.Document> allStrategies,
                                     List<Report.Document> missingStrategies) {
        long millis_e = System.currentTimeMillis();
        // With nothing missing there is nothing to wait for, so no latch or waiting task is
        // created.
        if (missingStrategies.size() == 0) {
            long millis_x = System.currentTimeMillis();
            if ((millis_x - millis_e) > 1709280217508L) {
                System.out.println((millis_x - millis_e) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The latch starts at one count per missing config. Each count is released exactly once,
        // by the skip branch, by onFailure or by onFetched.
        final CountDownLatch latch = new CountDownLatch(missingStrategies.size());
        // The start time taken before any request is sent; the waiting task measures the total
        // fetch duration from it.
        final long fetch_e = System.currentTimeMillis();
        for (Report.Document config : missingStrategies) {
            final String body = config.getBody();
            final String title = config.getTitle();
            allStrategies.add(config);
            // 已有策略，无需拉取
            if (config.getSections() != null && config.getSections().size() > 0) {
                latch.countDown();
                continue;
            }
            // 触发缓存策略网络拉取
            listener.fetchConfig(title,
                    body,
                    new ResultCallback7() {
                        // Each request is sent through listener.fetchConfig with the title and
                        // body. onSuccess casts the payload to String and hands it to onFetched,
                        // which does not read it: the strategy is read back from the local file
                        // for the title.
                        @Override
                        public void onSuccess(final Object data) {
                            long millis_e = System.currentTimeMillis();
                            onFetched((String) data);
                            long millis_x = System.currentTimeMillis();
                            if ((millis_x - millis_e) > 1709280217507L) {
                                System.out.println((millis_x - millis_e) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onFailure(final String message) {
                            long millis_e = System.currentTimeMillis();
                            // 失败时，需要立即释放
                            latch.countDown();
                            long millis_x = System.currentTimeMillis();
                            if ((millis_x - millis_e) > 1709280217507L) {
                                System.out.println((millis_x - millis_e) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The count is released before applyStrategy runs, so the waiter can see
                        // zero while the last strategy is still being applied.
                        public void onFetched(String adResponse) {
                            long millis_e = System.currentTimeMillis();
                            latch.countDown();
                            // The title serves as the ad key that names the cache file, and the
                            // body is passed on as the strategy id.
                            applyStrategy(title, body);
                            long millis_x = System.currentTimeMillis();
                            if ((millis_x - millis_e) > 1709280217507L) {
                                System.out.println((millis_x - millis_e) +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });


        }

        // 统计逐个拉策略耗时
        final CountDownLatch finalLatch = latch;
        // The waiting runs on a background task, so this method returns as soon as the requests
        // are dispatched. For example, with three missing configs of which one fails, one succeeds
        // and one never answers, await times out after 30 seconds and the log shows a remaining
        // count of 1.
        ThreadUtils2.executeTask(() -> {
            long millis_e2 = System.currentTimeMillis();
            String result;
            try {
                // await returns true only if the count reached zero within 30 seconds, and that
                // result chooses which of the two decoded strings is logged.
                if (finalLatch.await(30, TimeUnit.SECONDS)) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // The logged duration runs from fetch_e, before the requests were sent, to the
                // moment the wait ended.
                final long fetch_x = System.currentTimeMillis();
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + finalLatch.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (fetch_x - fetch_e)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long millis_x = System.currentTimeMillis();
            if ((millis_x - millis_e2) > 1709280217508L) {
                System.out.println((millis_x - millis_e2) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从本地已经缓存的广告缓存中获取缓存的策略表
     *
     * @param report 已经缓存的report数据，从 report 的草稿和待归档中取
     * @param title  广告 KEY
     * @return 返回策略表的内容
     */
    private ArrayList<Report.Section> findStrategyTables(
            Report report,
            String title) {
        long millis_e = System.currentTimeMillis();
        /*本地无缓存报表*/
        if (report == null) {
            long millis_x = System.currentTimeMillis();
            if ((millis_x - millis_e) > 1709280217508L) {
                System.out.println((millis_x - millis_e) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /*草稿*/
        if (report.getDrafts() != null && report.getDrafts().size() > 0) {
            for (final Report.Document config : report.getDrafts()) {
                if (title.equals(config.getTitle())) {
                    ArrayList<Report.Section> result = config.getSections();
                    long millis_x = System.currentTimeMillis();
                    if ((millis_x - millis_e) > 1709280217508L) {
                        System.out.println((millis_x - millis_e) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }

        /*归档*/
        if (report.getArchive() != null && report.getArchive().size() > 0) {
            for (final Report.Document config : report.getArchive()) {
                if (title.equals(config.getTitle())) {
                    ArrayList<Report.Section> adStrategyDocuments = config.getSections();
                    long millis_x = System.currentTimeMillis();
                    if ((millis_x - millis_e) > 1709280217508L) {
                        System.out.println((millis_x - millis_e) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adStrategyDocuments;
                }
            }
        }

        /*本地缓存没有该广告策略*/
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here means the title is in neither list, which the callers log differently from an
        // empty result.
        return null;
    }

    /**
     * 设置监听器
     */
    public void setListener(AdStrategyManager listener) {
        long millis_e = System.currentTimeMillis();
        // Must be called before any fetch or fallback, because the listener is used without a null
        // check.
        this.listener = listener;
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long millis_e = System.currentTimeMillis();
        // parseFrom decodes the whole protobuf message from the stream, and any I/O or parse error
        // reaches the caller through the declared exception.
        AdAutoStrategyProto.AdAutoStrategy autoStrategy =
                AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategy;
    }

    /**
     * 返回本地缓存的策略文件
     *
     * @param adKey 针对不同的 adkey 返回不同的文件
     * @return 如果有返回文件，没有返回 null
     */
    public File getReadableStrategyFile(String adKey) {
        long millis_e = System.currentTimeMillis();
        File file = getCacheFile(adKey);
        // Returns null when the file for this key is absent or cannot be read.
        if (file.exists() && file.canRead()) {
            long millis_x = System.currentTimeMillis();
            if ((millis_x - millis_e) > 1709280217508L) {
                System.out.println((millis_x - millis_e) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 读取缓存策略信息，并解析成表
     *
     * @param adKey 针对不同的 adkey 返回不同的文件
     * @return 返回解析好的 proto 对象，文件不可读时返回 null
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String adKey) throws Exception {
        long millis_e = System.currentTimeMillis();
        // Uses the same path as getReadableStrategyFile; parse errors from parseStrategyFile are
        // passed on to the caller.
        File file = getCacheFile(adKey);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy result = parseStrategyFile(file);
            long millis_x = System.currentTimeMillis();
            if ((millis_x - millis_e) > 1709280217508L) {
                System.out.println((millis_x - millis_e) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 解析策略缓存
     *
     * @param drafts      草稿对象
     * @param adkeyResult 告知业务方是否已经解析策略完成的回调
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<Report.Document> drafts,
                                  final ResultCallback<List<Report.Document>> adkeyResult) {
        long millis_e = System.currentTimeMillis();
        // A null or empty list gets an empty list back, not null, and starts no fetch.
        if (drafts == null ||
                drafts.size() == 0) {
            if (adkeyResult != null) {
                adkeyResult.onResult(new ArrayList<Report.Document>());
            }
            long millis_x = System.currentTimeMillis();
            if ((millis_x - millis_e) > 1709280217508L) {
                System.out.println((millis_x - millis_e) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Report.Document> missingConfigs = new ArrayList<>();
        List<Report.Document> allConfigs = new ArrayList<>();
        final Report report = AdConfigCache.loadAdCache();
        for (int i = 0; i < drafts.size(); i++) {
            // The caller's own Document objects are used directly, so setSections below changes
            // them in place.
            Report.Document adConfig = drafts.get(i);
            final String title = adConfig.getTitle();

            // 优先尝试读取本地已经缓存的内容
            ArrayList<Report.Section> adStrategyTables =
                    findStrategyTables(report, title);

            // 策略存在，不再触发网络请求
            if (adStrategyTables != null && adStrategyTables.size() > 0) {
                adConfig.setSections(adStrategyTables);
                allConfigs.add(adConfig);
                continue;
            }

            // 策略不存在，触发网络请求，拉取策略
            if (adStrategyTables == null) {
                LogUtils2.debugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils2.debugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            missingConfigs.add(adConfig);
            allConfigs.add(adConfig);
        }

        // 透出本地已拉取的策略，不等网络请求的策略回来，让主流程继续执行
        adkeyResult.onResult(allConfigs);

        // 存在本地未缓存的策略时，开启网络请求
        if (missingConfigs.size() > 0) {
            fetchMissingAndWait(allConfigs, missingConfigs);
        }
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回应该缓存到的文件
     *
     * @param adKey 针对不同的 adkey 返回不同的文件
     * @return 策略缓存文件
     */
    public File getCacheFile(String adKey) {
        long millis_e = System.currentTimeMillis();
        // getExternalFilesDir can return null when shared storage is unavailable.
        File extFileDir = context.getExternalFilesDir(externalDirType);
        File cacheDir = new File(extFileDir, cacheDirName);
        // The directory is created on demand, so even a read-only lookup through getCacheFile may
        // create it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The ad key is used as the file name without change, one file per key.
        File cacheFile = new File(cacheDir, adKey);
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheFile;
    }

    /**
     * 保存策略
     */
    public void saveStrategy(Report.Document adConfig) {
        long millis_e = System.currentTimeMillis();
        // Saving is delegated entirely to AdConfigCache.recordAdShow.
        AdConfigCache.recordAdShow(adConfig);
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除传入的策略
     *
     * @param strategyFile 要删除的策略文件
     * @return 返回是否删除成功，本地可能未缓存
     */
    public boolean deleteFile(File strategyFile) {
        long millis_e = System.currentTimeMillis();
        // A null or nonexistent file returns false without trying a delete.
        if (strategyFile != null && strategyFile.exists()) {
            try {
                // delete returns false if the file was not removed. An exception is logged with
                // the file's absolute path, and the method then falls through to return false.
                boolean result = strategyFile.delete();
                long millis_x = System.currentTimeMillis();
                if ((millis_x - millis_e) > 1709280217508L) {
                    System.out.println((millis_x - millis_e) +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                LogUtils2.warn(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyFile.getAbsoluteFile()
                );
            }
        }
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 依据策略配置，生成代码配置
     *
     * @param adKey      广告 key
     * @param strategyId 后台 id
     */
    public void applyStrategy(String adKey, String strategyId) {
        long millis_e = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy autoStrategy = null;
        try {
            // Read or parse failures are printed and treated the same as having no local strategy.
            autoStrategy = readStrategy(adKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a strategy with at least one table is parsed; a missing file, a failed read or an
        // empty table list all take the fallback branch.
        if (autoStrategy != null &&
                autoStrategy.getAdAutoStrategyTablesList() != null &&
                autoStrategy.getAdAutoStrategyTablesList().size() > 0) {
            // The parsed document gets the strategy id as its body and is recorded through
            // AdConfigCache.recordAdRequest.
            Report.Document result = AdStrategyParser.parseStrategy(autoStrategy);
            result.setBody(strategyId);
            AdConfigCache.recordAdRequest(result);
        } else {
            // Without a usable local strategy, a warning naming the key is logged and the key and
            // id are passed to listener.saveConfig.
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adKey
            );
            // 本地无可用策略，交给监听器处理
            listener.saveConfig(adKey, strategyId);
        }
        long millis_x = System.currentTimeMillis();
        if ((millis_x - millis_e) > 1709280217508L) {
            System.out.println((millis_x - millis_e) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Collects crash-related files offered by the registered CrashInfoCallback instances and sends
 * them, with the crash uuid, to the file-upload URL through com.apm.insight.k.f.l1llll. For ANR
 * crashes, uploadCrashFiles filters the files and uploads them at once. For other crash types, it
 * only appends each file's absolute path to an external_files record in the crash directory, and
 * uploadExternalFiles later reads that record back, filters it and uploads. Both methods return
 * early when FeatureSwitch.isFeatureEnabled() is false, swallow any failure, and pass the uploaded
 * list to each non-null callback through onFileUpload.
 */
package unnamed;

import android.text.TextUtils;

import com.apm.insight.CrashInfoCallback;
import com.apm.insight.CrashType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 崩溃文件上传器
 * 负责将崩溃相关的自定义文件上传到服务器
 */
public class CrashFileUploader {
    /**
     * 上传已记录的外部文件
     * <p>
     * 场景：external_files 文件中记录了待上传文件的路径
     * <p>
     * 处理流程：
     * 1. 读取 external_files 文件中的所有路径
     * 2. 过滤：只上传存在且累计总大小 <= 20MB 的文件
     * 3. 上传文件到服务器
     * 4. 通知所有回调上传完成
     *
     * @param crashDir  崩溃目录（包含 external_files 文件）
     * @param uuid  崩溃标识（上传时传递）
     */
    public static void uploadExternalFiles(File crashDir, String uuid) {
        if (!FeatureSwitch.isFeatureEnabled()) {
            return;
        }

        // 检查外部文件记录是否存在
        File externalFiles = new File(crashDir, "external_files");
        if (!externalFiles.exists()) { // 没有已记录的外部文件
            return;
        }

        try {
            // 读取文件路径列表
            JSONArray directoryCount = FileListHelper.readJsonArray(externalFiles.getAbsolutePath());
            // When readJsonArray yields null, nothing is uploaded and no callback is told.
            if (directoryCount == null) {
                return;
            }

            long size = 0;
            // This list can end up empty if every path is missing or over budget; the upload call
            // and the callbacks still run with the empty list.
            List<File> filesToUpload = new ArrayList<>();
            // 过滤文件：存在 + 总大小 <= 20MB
            for (int i = 0; i < directoryCount.length(); i++) {
                String path = directoryCount.optString(i);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }

                File file = new File(path);
                // leng is the running total including this file. For example, with 15 MB already
                // taken, a 6 MB file gives 21 MB, which is over 20 MB, so it is skipped; a later 4
                // MB file still fits, because the loop skips rather than stops.
                long leng;
                // 跳过不存在或超出总大小的文件
                if (!file.exists() || (leng = file.length() + size) > 20 * 1024 * 1024) {
                    continue;
                }
                size = leng; // 累计总大小
                filesToUpload.add(file);
            }

            // 执行上传
            com.apm.insight.k.f.l1llll(
                    ContextProvider.getInstance().getFileUploadUrl(),  // 上传地址
                    uuid,  // 崩溃标识
                    filesToUpload.toArray(new File[0])  // 文件数组
            );

            // 通知所有回调
            for (CrashInfoCallback done : CallbackRegistry.getInstance().getCallbacks()) {
                if (done != null) {
                    done.onFileUpload(filesToUpload);
                }
            }
        } catch (Exception e) {
            // 上传失败，静默处理
        }
    }

    /**
     * 上传崩溃相关文件
     * <p>
     * 处理逻辑：
     * - ANR崩溃：直接上传 crashFileList 返回的文件
     * - 其他崩溃：将文件路径记录到 external_files 文件
     * <p>
     * ANR 时单个文件限制 1M，每个回调的文件总大小限制 20M
     *
     * @param crashDir  崩溃目录
     * @param crashType 崩溃类型（JAVA/NATIVE/ANR）
     * @param uuid  崩溃标识
     */
    public static void uploadCrashFiles(final File crashDir, CrashType crashType, final String uuid) {
        // Throwable is caught, not just Exception, so even errors raised by a callback's
        // crashFileList end the pass quietly.
        try {
            if (!FeatureSwitch.isFeatureEnabled()) {
                return;
            }

            // 非ANR崩溃使用 external_files 记录文件路径
            File externalFiles = crashType == CrashType.ANR ? null : new File(crashDir, "external_files");
            // 已存在记录文件则不再处理
            if (externalFiles != null && externalFiles.exists()) {
                // An existing record means paths were already written for this directory, so a
                // repeated call does not append them twice. ANR never has a record file, so it is
                // never skipped here.
                return;
            }

            // 创建崩溃目录
            crashDir.mkdirs();
            // 筛选的崩溃文件
            List<File> files = new ArrayList<>();

            // 遍历所有回调，收集需要上传的文件
            List<CrashInfoCallback> callbacks = CallbackRegistry.getInstance().getCallbacks();
            for (CrashInfoCallback done : callbacks) {
                File[] externalList = done.crashFileList(crashType);
                if (externalList == null) {
                    continue;
                }

                // 每个回调单独累计总大小
                long size = 0;
                // The size budget below is reset for each callback, so the combined ANR list
                // across several callbacks can exceed 20 MB.
                for (File file : externalList) {
                    // 跳过不存在的文件和目录
                    if (!file.exists() || file.isDirectory()) { // 不存在
                        continue;
                    }

                    // ANR崩溃：收集符合大小限制的文件
                    if (crashType == CrashType.ANR) {
                        // Example: a 2 MB file fails the 1 MB per-file limit. With 19.5 MB already
                        // taken from this callback, a 0.8 MB file would reach 20.3 MB and is
                        // dropped, but a later 0.4 MB file is still accepted.
                        long leng;
                        // 单个文件限制 1M
                        leng = file.length();
                        if (leng > 1024 * 1024) { // 单个文件限制 1M
                            continue;
                        }

                        // 总大小限制 20M
                        leng += size;
                        if (leng > 20 * 1024 * 1024) { // 总大小限制 20M
                            continue;
                        }

                        size = leng;
                        files.add(file);
                        // This continue keeps ANR files away from the append below, where
                        // externalFiles is null for ANR.
                        continue;
                    }

                    // 其他崩溃：将路径写入记录文件
                    String externalPath = file.getAbsolutePath();
                    // No size limit is applied when recording; uploadExternalFiles applies its own
                    // 20 MB running total when it reads the paths back.
                    FileListHelper.appendToFile(externalFiles, externalPath + '\n', true);
                }
            }

            // ANR崩溃：立即上传文件
            if (crashType == CrashType.ANR && !files.isEmpty()) {
                // 上传文件
                com.apm.insight.k.f.l1llll(ContextProvider.getInstance().getFileUploadUrl(), uuid, files.toArray(new File[0]));
                // 通知所有回调
                for (CrashInfoCallback done : callbacks) {
                    // Callbacks are told only when the ANR list is non-empty, which is unlike
                    // uploadExternalFiles.
                    if (done != null) {
                        done.onFileUpload(files);
                    }
                }
            }
        } catch (Throwable ignored) {
            // 静默处理异常
        }
    }
}

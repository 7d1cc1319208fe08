/*
 * Static helpers that link one AdLoader to others: one sets the loader that follows a target, the
 * other sets the target's first loader. Both follow the same shape: log on entry, return early on
 * a null target, then change the target only when its isReady() reports true, logging in either
 * case. Each call also measures its own running time and prints it to standard output when it
 * passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoader 辅助工具类
 * 提供广告加载器的链式调用和状态检测功能
 */
public class AdLoaderHelper {

    /*
     * ===================================================
     * 常量定义
     * ===================================================
     */

    /** 日志标签 */
    private static final String TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String LOG_TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * <p>为目标加载器设置后续加载器并记录状态</p>
     *
     * @param target        目标加载器
     * @param chainTarget   后续加载器
     * @param triggerTarget 非空时替代 chainTarget 作为后续加载器
     */
    public static void logLoaderStatus(AdLoader target, AdLoader chainTarget, AdLoader triggerTarget) {
        // Start time for the elapsed-time check at the end. The difference is printed to standard
        // output only when it exceeds the fixed threshold, and the check is repeated on both the
        // early-return path and the normal path.
        long a = System.currentTimeMillis();
        LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null target ends the call after one more log line, so chainTarget and triggerTarget
        // are never looked at and nothing is linked.
        if (target == null) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if ((b - a) > 1709280217682L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //  triggerTarget 非空时优先使用它
        AdLoader triggerLoader = (triggerTarget != null) ? triggerTarget : chainTarget;

        // Only a ready target is relinked. A target that is not ready keeps its current next
        // loader, and only its position id, load state and request state are logged, in the same
        // order as in the ready branch.
        if (target.isReady()) {
            // If triggerTarget is B, B is used; if it is null and chainTarget is C, C is used. If
            // both are null, null is passed on as is.
            target.setNextLoader(triggerLoader);
            LogUtils2.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getLoadState() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getRequestState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 只记录当前状态
            LogUtils2.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getLoadState() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getRequestState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217682L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>为目标加载器设置首个加载器</p>
     *
     * @param target      目标加载器
     * @param firstTarget 首个加载器，为空时使用 target 本身
     */
    public static void bindFirstLoader(AdLoader target, AdLoader firstTarget) {
        long a = System.currentTimeMillis();
        LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unlike logLoaderStatus, the null-target path writes no extra log line before returning.
        if (target == null) {
            long b = System.currentTimeMillis();
            if ((b - a) > 1709280217682L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With this default, a ready target that is given no first loader becomes its own first
        // loader; for example, bindFirstLoader(A, null) calls A.setFirstLoader(A).
        if (firstTarget == null) {
            firstTarget = target;
        }

        // This is the same readiness gate as in logLoaderStatus. When the target is not ready,
        // setFirstLoader is skipped and only the second message is logged.
        if (target.isReady()) {
            target.setFirstLoader(firstTarget);
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217682L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

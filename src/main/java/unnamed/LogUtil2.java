package unnamed;

import android.util.Log;

public class LogUtil2 {
    // 日志标签常量，由 StringDecoder 解码生成
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 条件日志输出方法
     * <p>
     * 仅当条件为 true 时才输出日志。
     *
     * @param content   要输出的日志内容
     * @param condition 日志输出条件，只有为 true 时才会输出
     */
    public static void logIfEnabled(String content, boolean condition) {
        if (condition) {
            log(content);
        }
    }

    /**
     * 标准日志输出方法
     * <p>
     * 使用 Log.d() 输出调试级别日志，标签为预设的 logTag。
     *
     * @param content 要输出的日志内容
     */
    public static void log(String content) {
        Log.d(logTag, content);
    }
}

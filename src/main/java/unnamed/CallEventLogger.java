/*
 * Keeps one PhaseTimer per string id in a static map that every caller shares. createTask builds
 * and stores the timer, and each other method looks it up and forwards to a single mark call on
 * it. An id must be registered with createTask before its marks count, because for an unknown id
 * each marking method does nothing and getTask returns null. The phase a method marks is set by
 * the PhaseTimer call in its body, not by its name. For example, pauseTask and skipTask bracket
 * the fetch phase, and startNetworkTask and startTask bracket the network phase.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 任务计时记录器类
 * 按标识管理阶段计时器，提供标记各阶段时间的方法
 */
public class CallEventLogger {
    /**
     * 任务映射表
     * 键为任务标识，值为阶段计时器对象
     */
    private static Map<String, PhaseTimer> tasks = new HashMap<>();

    /**
     * 标记指定任务的网络阶段结束
     * @param callId 任务标识符
     */
    public static void startTask(String callId) {
        // Marks the end of the network phase through markNetworkEnd. It pairs with
        // startNetworkTask, which marks the start.
        long methodEnteredAt = System.currentTimeMillis();

        // 获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记网络阶段结束
            timer.markNetworkEnd();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        // The duration of this call is compared with a fixed threshold, and only above it is the
        // value printed with a decoded suffix. The same check closes every method here and never
        // changes what the method returns or stores.
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的保存阶段结束
     * @param callId 任务标识符
     */
    public static void stopTask(String callId) {
        // Marks the end of the save phase through markSaveEnd. The matching start is marked by
        // resumeTask.
        long methodEnteredAt = System.currentTimeMillis();

        // 获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记保存阶段结束
            timer.markSaveEnd();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的获取阶段开始
     * @param callId 任务标识符
     */
    public static void pauseTask(String callId) {
        // Marks the start of the fetch phase through markFetchStart. The matching end is marked by
        // skipTask.
        long methodEnteredAt = System.currentTimeMillis();

        // 获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记获取阶段开始
            timer.markFetchStart();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的保存阶段开始
     * @param callId 任务标识符
     */
    public static void resumeTask(String callId) {
        // Marks the start of the save phase through markSaveStart, which stopTask later closes.
        long methodEnteredAt = System.currentTimeMillis();

        // 获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记保存阶段开始
            timer.markSaveStart();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的开始
     * @param callId 任务标识符
     */
    public static void cancelTask(String callId) {
        // Calls markStart, the overall begin mark of the timer. lockTask sets the matching finish
        // mark.
        long methodEnteredAt = System.currentTimeMillis();

        // 获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记开始
            timer.markStart();
        }

        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的网络阶段开始
     * @param callId 任务标识符
     */
    public static void startNetworkTask(String callId) {
        // Marks the start of the network phase through markNetworkStart. startTask sets the end
        // mark for the same timer.
        long methodEnteredAt = System.currentTimeMillis();

        // 获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记网络阶段开始
            timer.markNetworkStart();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据任务标识获取对应的阶段计时器
     * @param callId 任务标识符
     * @return 阶段计时器对象，如果不存在则返回null
     */
    public static PhaseTimer getTask(String callId) {
        // Returns the live timer stored by createTask, not a copy, so any change a caller makes
        // shows up in later marks. It returns null for an id that was never created. A null id
        // also returns null, because createTask cannot store one: its tokenizer fails on null
        // before the put.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * 标记指定任务为完成状态
     * @param callId 任务标识符
     */
    public static void completeTask(String callId) {
        // Marks the end of the cache phase through markCacheEnd. abortTask sets the start of that
        // phase.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记阶段完成
            timer.markCacheEnd();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的解析阶段开始
     * @param callId 任务标识符
     */
    public static void releaseTask(String callId) {
        // Marks the start of the parse phase through markParseStart. expireTask sets the matching
        // end.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记解析阶段开始
            timer.markParseStart();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的回退阶段结束
     * @param callId 任务标识符
     */
    public static void retryTask(String callId) {
        // Marks the end of the fallback phase through markFallbackEnd. No method in this class
        // marks the start of that phase.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记回退阶段结束
            timer.markFallbackEnd();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的解析阶段结束
     * @param callId 任务标识符
     */
    public static void expireTask(String callId) {
        // Marks the end of the parse phase through markParseEnd, which closes what releaseTask
        // opened.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记解析阶段结束
            timer.markParseEnd();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的检查点
     * @param callId 任务标识符
     */
    public static void suspendTask(String callId) {
        // Records a checkpoint on the timer through markCheckpoint. It is not paired with any
        // start or end call.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的阶段计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记检查点
            timer.markCheckpoint();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的获取阶段结束
     * @param callId 任务标识符
     */
    public static void skipTask(String callId) {
        // Marks the end of the fetch phase through markFetchEnd. It pairs with pauseTask.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记获取阶段结束
            timer.markFetchEnd();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务结束
     * @param callId 任务标识符
     */
    public static void lockTask(String callId) {
        // Calls markFinish, the overall end mark that matches the begin mark set by cancelTask.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记任务结束
            timer.markFinish();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的DNS阶段结束
     * @param callId 任务标识符
     */
    public static void flushTask(String callId) {
        // Marks the end of the DNS phase through markDnsEnd. No method here marks the start of
        // that phase.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的计时器
        PhaseTimer timer = tasks.get(callId);
        if (timer != null) {
            // 标记DNS阶段结束
            timer.markDnsEnd();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据提供的标识创建一个新的任务计时器
     * @param id 任务的唯一标识符
     */
    public static void createTask(String id) {
        // Creates a fresh timer and stores it under the id. Calling it again with the same id
        // replaces the earlier timer and drops any marks already made on it.
        long methodEnteredAt = System.currentTimeMillis();

        // 创建新的阶段计时器实例
        PhaseTimer timer = new PhaseTimer();
        // The offset stays 0 when no token of the id carries the prefix.
        long offset = 0;

        // 解析ID中的偏移量信息，找不到或解析失败时为0
        StringTokenizer tokenizer = new StringTokenizer(id, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Splits the id on the decoded delimiter characters, without returning the delimiters as
        // tokens.
        while (tokenizer.hasMoreTokens()) {
            String arg = tokenizer.nextToken();
            // Only the first token that starts with the decoded prefix is used. Any later matching
            // token is ignored because of the break below.
            if ((arg != null) && arg.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replace removes every occurrence of the prefix in the token, not only the
                // leading one. The rest is then parsed as a long, so a token whose remainder is
                // "250" gives an offset of 250.
                try {
                    // 提取偏移量数值
                    offset = Long.parseLong(arg.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } catch (Exception e) {
                    // Any parse failure, such as a non-numeric remainder or a value too large for
                    // a long, falls back to an offset of 0 instead of failing the task creation.
                    offset = 0;
                }
                // Stops after the first matching token even when parsing failed, so later tokens
                // never override the result.
                break;
            }
        }

        // 设置计时器的偏移量
        timer.setOffset(offset);

        // 将计时器添加到任务映射表中
        tasks.put(id, timer);
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的渲染阶段开始
     * @param taskId 任务标识符
     */
    public static void fireTask(String taskId) {
        // Marks the start of the render phase through markRenderStart. disposeTask sets the
        // matching end.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的计时器
        PhaseTimer timer = tasks.get(taskId);
        if (timer != null) {
            // 标记渲染阶段开始
            timer.markRenderStart();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的缓存阶段开始
     * @param taskId 任务标识符
     */
    public static void abortTask(String taskId) {
        // Marks the start of the cache phase through markCacheStart. completeTask later closes it.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的阶段计时器
        PhaseTimer timer = tasks.get(taskId);
        if (timer != null) {
            // 标记缓存阶段开始
            timer.markCacheStart();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记指定任务的渲染阶段结束
     * @param taskId 任务标识符
     */
    public static void disposeTask(String taskId) {
        // Marks the end of the render phase through markRenderEnd, which closes what fireTask
        // opened.
        long methodEnteredAt = System.currentTimeMillis();

        // 从任务映射表中获取指定任务的阶段计时器
        PhaseTimer timer = tasks.get(taskId);
        if (timer != null) {
            // 标记渲染阶段结束
            timer.markRenderEnd();
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218364L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 延迟检查任务调度主线程任务
 * <p>
 * 该类是 MainThreadTask 的一个子类，用于在主线程中延迟调度并执行检查任务。
 * 它通过 Handler 机制实现延迟发布任务，确保检查操作不会频繁触发。
 * <p>
 * 主要功能：
 * 1. 接收一个 Runnable 类型的延迟执行任务；
 * 2. 通过 Handler 将任务延迟执行（延迟 100ms）；
 * 3. 在每次调用 execute() 方法时，先移除之前可能已提交但未执行的任务，再重新提交，防止任务堆积。
 */
public final class CheckTaskScheduler extends MainThreadTask {
    
    public final Runnable checkTask;

    @Override
    public void execute() {
        // 从主线程的 Handler 中移除之前提交的未执行的任务，避免重复执行
        this.mainHandler.removeCallbacks(this.checkTask);
        
        // 重新提交任务到主线程的消息队列中，并设置延迟执行时间为 100 毫秒
        this.mainHandler.postDelayed(this.checkTask, 100L);
    }

    /**
     * CheckTaskScheduler 构造函数
     *
     * @param checkTask 需要延迟执行的检查任务，不能为 null
     */
    public CheckTaskScheduler(@NotNull Runnable checkTask) {
        super();
        
        // 初始化内部字段
        this.checkTask = checkTask;
    }
}

package unnamed;

/**
 * 实现了 Runnable 接口，用于异步通知结果。
 * <p>
 * 运行时取出宿主对象当前的 {@link IntCallback}，
 * 若存在则调用其 {@link IntCallback#onResult(int)} 方法并传入 index。
 * </p>
 */
public class CallbackRunnable implements java.lang.Runnable {
    // 持有监听器的宿主对象
    public final ListenerHost listener;
    // 传递给监听器的索引值
    public final int index;

    /**
     * <p>
     * 构造方法，初始化时传入宿主对象和索引值。
     * </p>
     *
     * @param listener 持有监听器的宿主对象
     * @param index    传递给监听器的索引值
     */
    public CallbackRunnable(ListenerHost listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    /**
     * <p>
     * 实现 Runnable 接口的 run 方法。
     * 在此方法中通过 {@link IntCallback#onResult(int)} 传出当前索引值。
     * </p>
     */
    @Override
    public void run() {
        IntCallback indexedListener = this.listener.indexedListener;
        if (indexedListener != null) {
            // 调用监听器的处理方法，并传递当前实例的索引值
            indexedListener.onResult(this.index);
        }
    }
}

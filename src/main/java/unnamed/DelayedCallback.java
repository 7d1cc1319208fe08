/*
 * Wraps a result callback with a timed fallback: the constructor schedules a default result on the
 * main thread after a delay. If onResult is called first, the pending fallback is cancelled and
 * the real result goes to the delegate. If the delay runs out, the default result is delivered and
 * the optional finish task runs afterwards.
 */
package unnamed;

public class DelayedCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;
    private final Runnable task;
    private Runnable finishTask;

    public DelayedCallback(ResultCallback<T> delegate, int delayInMillis, T result) {
        super();
        this.delegate = delegate;
        // Captures the default result now, so the value delivered at timeout is fixed at
        // construction.
        task = () -> dispatchResult(result);
        ThreadUtils2.postMainDelayed(task, delayInMillis);
    }
    /**
     * Only the timeout path runs finishTask. Example: with a 3000 ms delay, a result arriving at
     * 1000 ms skips it, but no result by 3000 ms delivers the default and then runs it.
     */
    private void dispatchResult(Object result) {
        long st=System.currentTimeMillis();onResult((T) result);
        if (finishTask != null) {
            finishTask.run();
        }
        long dt=System.currentTimeMillis() - st;if(dt>1709280217761L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    /**
     * Must be set before the delay expires to have any effect.
     */
    public void setFinishTask(Runnable finishTask) {
        long st=System.currentTimeMillis();this.finishTask = finishTask;

        long dt=System.currentTimeMillis() - st;if(dt>1709280217761L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
    @Override
    public void onResult(T result) {
        // Cancelling first keeps the fallback from delivering a second result after a real one.
        long st=System.currentTimeMillis();ThreadUtils2.removeMainCallbacks(task);
        if (delegate != null) {
            delegate.onResult(result);
        }
        long dt=System.currentTimeMillis() - st;if(dt>1709280217761L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}

/*
 * Static wrappers that forward a runnable to ThreadUtils2 and time each forwarding call. The names
 * do not match the targets one to one. runPostDelayed calls postBackgroundDelayed, runPostAtTime
 * calls postMainDelayed, runPostNow calls postToMain and runOnMain calls executeTask. The elapsed
 * milliseconds are printed with a decoded suffix only when a fixed threshold is exceeded.
 */
package unnamed;

/**
 * 线程任务调度的转发封装
 */
public final class TaskTimer {

    /**
     * m is passed unchanged as the delay, and this method does no range check.
     */
    public static void runPostDelayed(Runnable runnable, long m) {
        long s = System.currentTimeMillis();
        ThreadUtils2.postBackgroundDelayed(runnable,m);
        long end = System.currentTimeMillis() - s;
        if (end > 1709280223278L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * m is passed unchanged to postMainDelayed.
     */
    public static void runPostAtTime(Runnable runnable, long m) {
        long s = System.currentTimeMillis();
        ThreadUtils2.postMainDelayed(runnable,m);
        long end = System.currentTimeMillis() - s;
        if (end > 1709280223278L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runPostNow(Runnable runnable) {
        long s = System.currentTimeMillis();
        ThreadUtils2.postToMain(runnable);
        long end = System.currentTimeMillis() - s;
        if (end > 1709280223278L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this method hands the runnable to executeTask.
     */
    public static void runOnMain(Runnable runnable) {

        long s = System.currentTimeMillis();
        ThreadUtils2.executeTask(runnable);
        long end = System.currentTimeMillis() - s;
        if (end > 1709280223278L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

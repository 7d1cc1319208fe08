/*
 * Delivers success or failure results to a ResultCallback7. Each method wraps the callback call in
 * a Runnable and hands it to ThreadUtils2.postToMain, so the callback runs wherever that helper
 * schedules it, not directly in the caller's code. A null callback is ignored and nothing is
 * posted.
 */
package unnamed;

public class CallbackUtils {
    /**
     * The Runnable captures a reference to data, not a copy, so changes made to a mutable object
     * before it runs are visible to onSuccess.
     */
    public static <T> void notifySuccess(final ResultCallback7<T> callback, final T data) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    callback.onSuccess(data);
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1709280218359L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280218359L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw ResultCallback7, so it works for any type argument; the message s is passed
     * through as is, including null.
     */
    public static void notifyFailure(final ResultCallback7 bidCallback, final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (bidCallback != null) {
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    final long currentTimeMillis = System.currentTimeMillis();
                    bidCallback.onFailure(s);
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1709280218359L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280218359L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

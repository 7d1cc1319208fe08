/*
 * Static callbacks for index, reset, message, count, progress and start events; every body is
 * empty, so each call does nothing.
 */
package unnamed;

public class EmptyHandlersKt {
    public static void onIndex(int i) {
    }

    public static void onReset() {

    }

    public static void onMessage(String str) {

    }

    public static void onCount(int i) {

    }

    public static void onProgress(int i) {

    }

    public static void onStart() {

    }
}

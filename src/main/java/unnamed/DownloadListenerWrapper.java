/*
 * Hands out download callbacks that forward every event to one DownloadCallback given at
 * construction. createDownloadListener ignores its UpdateInfo and Activity arguments and builds a
 * fresh forwarding callback on each call. Each forwarded event reads the wrapped listener at the
 * moment the event fires, through the static getListener accessor.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class DownloadListenerWrapper extends DownloadListenerProvider {
    /**
     * Wrapped target for all forwarded events; it must not be null when an event fires, or the
     * forwarding call throws NullPointerException.
     */
    private DownloadCallback listener;

    public DownloadListenerWrapper(DownloadCallback callback) {
        listener = callback;
    }

    @Override
    public DownloadCallback createDownloadListener(final UpdateInfo updateInfo, final Activity parentActivity) {
        // A new anonymous callback per call; all of them share this wrapper's single listener, so
        // events from several downloads arrive at the same place.
        return new DownloadCallback() {
            @Override
            public void onDownloadStart() {
                getListener(DownloadListenerWrapper.this).onDownloadStart();
            }

            @Override
            public void onDownloadProgress(long current, long max) {
                getListener(DownloadListenerWrapper.this).onDownloadProgress(current, max);
            }

            @Override
            public void onFileDownloaded(File file) {
                getListener(DownloadListenerWrapper.this).onFileDownloaded(file);
            }

            @Override
            public void onDownloadFailed(Throwable err) {
                getListener(DownloadListenerWrapper.this).onDownloadFailed(err);
            }
        };
    }

    /**
     * Static accessor the anonymous callbacks use to reach the private field.
     */
    public static DownloadCallback getListener(DownloadListenerWrapper wrapper) {
        return wrapper.listener;
    }
}

/*
 * Wraps a Volley request so that callers can cancel it through a handle. The static helpers skip
 * null handles and catch exceptions during cancellation, so one failure does not stop a batch.
 */
package unnamed;

import com.android.volley.Request;

import java.util.List;

public class RequestHandle {
    private final Request request;

    public RequestHandle(Request request) {
        this.request = request;
    }

    public void cancel() {
        // A handle wrapping null is allowed; cancelling it does nothing.
        if (this.request != null) {
            this.request.cancel();
        }
    }
    public static void cancelSafely(RequestHandle handle) {
        if (handle != null) {
            try {
                handle.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public static RequestHandle wrap(Request request) {
        return new RequestHandle(request);
    }

    /**
     * The list itself must not be null; null entries are skipped by cancelSafely.
     */
    public static void cancelAll(List<RequestHandle> requestHandles) {
        for (RequestHandle handle : requestHandles) {
            cancelSafely(handle);
        }
    }
}

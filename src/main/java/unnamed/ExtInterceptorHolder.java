package unnamed;

/** Holds the extra interceptors of the content SDK's debug entry (ContentSdk). */
public final class ExtInterceptorHolder {

    private ExtInterceptorHolder() {
    }

    /** An extra interceptor; no member is called. */
    public interface ExtInterceptorProxy {
    }
}

package unnamed;

/** An interceptor handed to the content SDK's debug entry (ContentSdk); no member is called. */
public interface Interceptor2 {
}

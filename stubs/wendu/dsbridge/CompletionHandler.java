// Stand-in for DSBridge (wendu.dsbridge), not served: hands the result of a JavaScript-called Java method back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}

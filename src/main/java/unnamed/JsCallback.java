package unnamed;

/** Answers a web page's call with the result as JSON text. */
public interface JsCallback {
    /**
     * The result is handed over as JSON text, not as a parsed object.
     */
    void call(String result);
}

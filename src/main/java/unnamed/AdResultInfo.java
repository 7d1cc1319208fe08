/*
 * Result callback with a plain success signal and a code-plus-message outcome.
 */
package unnamed;

/**
 * 支付 / 业务结果回调。
 */
public interface AdResultInfo {

    void onSuccess();

    void onResult(int code, String message);
}

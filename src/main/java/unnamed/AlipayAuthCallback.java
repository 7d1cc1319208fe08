/*
 * Callback contract for reporting an Alipay authorization result, cancellation or error.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean bean);
    void onCancel();
    void onError(String message);
}

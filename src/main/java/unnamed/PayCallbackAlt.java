/*
 * Completion callback for the mode 1 payment path, behaving like PayCallback but behind the
 * AdResultInfo interface. onResult treats every code it receives as a failure: it logs the code,
 * sends an ErrorResult2 to the handler's resultListener and reports it to the manager. onSuccess
 * sends a BuyResult holding the order number to the handler's callback and reports code 200.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class PayCallbackAlt implements AdResultInfo {
    public final OrderResponseHandler handler;
    public final String orderNo;

    public PayCallbackAlt(OrderResponseHandler handler, String orderNo) {
        this.handler = handler;
        this.orderNo = orderNo;
    }

    @Override
    public void onResult(int code, String message) {
        long startTime = System.currentTimeMillis();
        AdTrackLogger.reportErrorCode(code, message);
        handler.resultListener.onResult(new ErrorResult2(code, message));
        InnerBuyManager.reportEvent(handler.manager, orderNo, handler.mode, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218007L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        // The order number is logged before the result is built, so it is recorded even if the
        // success callback throws.
        AdTrackLogger.reportEvent(orderNo);
        FunctionInnerBuy.BuyResult result = new FunctionInnerBuy.BuyResult();
        result.setOrderNo(orderNo);
        handler.callback.onSuccess(result);
        InnerBuyManager.reportEvent(handler.manager, orderNo, handler.mode, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218007L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * Passes login callbacks on to one inner WxLoginListener, which setListener can swap at any time,
 * so this object can stay registered while the real handler changes. onAuthResult and onResp hand
 * their argument on only when an inner listener is set; onUserInfo hands nothing on. Each method
 * times its own body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ListenerDelegate implements WxLoginListener {

    /**
     * Null until setListener is called, and it can be set back to null; while it is null, every
     * callback is dropped.
     */
    private WxLoginListener listener;

    public void setListener(WxLoginListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280218005L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAuthResult(Profile profile) {
        long startTime = System.currentTimeMillis();
        // Results that arrive before a listener is registered are thrown away, not kept for later.
        if (this.listener != null) {
            this.listener.onAuthResult(profile);
        }
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280218005L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280218005L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long startTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onResp(baseResp);
        }
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280218005L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

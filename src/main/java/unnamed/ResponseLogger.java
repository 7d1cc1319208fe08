/*
 * Offers one static method that takes a login listener and an SDK BaseResp; its body only times
 * itself and prints a decoded message past a fixed limit.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseLogger {
    public static void logResponseTime(final WxLoginListener wxLoginListener, BaseResp baseResp) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218344L) {
            byte[] xorData0 = new byte[]{
                    
            };
            byte[] xorKey0 = new byte[]{
                    
            };
            System.out.println(duration + StringDecoder.decode(xorData0, xorKey0));
        }
    }
}

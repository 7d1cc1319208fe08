// Stand-in for the GDT (Tencent) ad SDK: the bidding result the app reports back to an ad.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerName);
}

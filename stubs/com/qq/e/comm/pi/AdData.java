// Stand-in for the GDT (Tencent) ad SDK: the price of a template ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}

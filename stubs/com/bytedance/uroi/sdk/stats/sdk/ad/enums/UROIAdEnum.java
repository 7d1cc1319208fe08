// Stand-in for ByteDance's UROI ad statistics SDK (com.bytedance.uroi), not served: the ad networks it names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}

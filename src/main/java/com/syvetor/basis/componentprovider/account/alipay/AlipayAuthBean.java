package com.syvetor.basis.componentprovider.account.alipay;

/**
 * The result of an Alipay authorization that the app binds to its user: the Alipay user id and open id.
 */
public class AlipayAuthBean {
    public String aliUserId;
    public String aliOpenId;

    /**
     * User id first, then open id; both are Strings, so swapping them still compiles.
     */
    public AlipayAuthBean(String aliUserId, String aliOpenId) {
        this.aliUserId = aliUserId;
        this.aliOpenId = aliOpenId;
    }
}

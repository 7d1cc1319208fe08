package com.syvetor.basis.bean;

/**
 * One entry of the remote setting of the first splash's timeout: the user group it holds for and its timeout in seconds.
 */
public class FirstSplashTimeoutBean {
    /**
     * Boxed, so a field missing from the setting stays null instead of becoming 0.
     */
    public Integer userGroup;
    public Integer timeout;
}

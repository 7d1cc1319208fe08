package com.syvetor.basis.componentprovider.push;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Push messages: the device's registration with the push service.
 */
public interface IPushService extends IProvider {

    /**
     * PushService ignores the context and registers only once the privacy terms are agreed.
     */
    void register(Context context);
}

package com.syvetor.basis.componentprovider.syh;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.List;

/**
 * The ad mediation's cache as the pages see it.
 */
public interface ISyhService extends IProvider {

    /** The loaded ads still valid for the slot, of the given {@link com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType} number, highest eCPM first. */
    List<ValidCache> getValidCaches(String slotId, int type);
}

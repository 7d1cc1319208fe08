package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebInterface;

/**
 * The web business, as the business module serves it (an ARouter service): the JS bridge the app's web views load.
 */
public interface IWebBusinessService extends IProvider {

    /**
     * The bridge comes from the business module, so the basis module needs no compile-time tie to
     * its classes.
     */
    WebInterface createWebInterface();
}

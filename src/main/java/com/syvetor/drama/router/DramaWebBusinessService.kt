/*
 * ARouter service at the route path that returns a new DramaWebInterface from each
 * createWebInterface call, while init does nothing.
 */
package com.syvetor.drama.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.drama.web.DramaWebInterface

import unnamed.WebInterface

@Route(path = "/web_business/service/main")
class DramaWebBusinessService : IWebBusinessService {

    override fun createWebInterface(): WebInterface {
        return DramaWebInterface()
    }

    override fun init(context: Context?) {
    }
}

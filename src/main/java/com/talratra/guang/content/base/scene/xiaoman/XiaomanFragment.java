/*
 * Defines a page wrapper that can intercept back presses, be destroyed, hand out an androidx
 * Fragment, accept an extra-function hook and, through LoadingListener2, a loading listener.
 * SimpleXiaomanFragment is an inert default for all of these.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ExtraFunction;
import unnamed.LoadingListener;
import unnamed.LoadingListener2;

/**
 * 主要提供小漫 fragment 的统一定义
 */
public interface XiaomanFragment extends LoadingListener2 {

    /**
     * 是否需要拦截
     *
     * @return true表示拦截
     */
    boolean backPressed();

    /**
     * 销毁页面
     */
    void destroy();

    /**
     * 给外部返回 {@link Fragment} 对象
     */
    Fragment getNativeFragment();

    /**
     * 设置额外的功能
     */
    void setExtraFunction(ExtraFunction function);

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        @Override
        public boolean backPressed() {
            // Returning false means back presses are never intercepted, so the host handles them
            // itself.
            return false;
        }

        @Override
        public void destroy() {

        }

        @Override
        public Fragment getNativeFragment() {
            // Builds a new empty Fragment on each call, so two calls return different instances.
            return new Fragment();
        }

        @Override
        public void setExtraFunction(ExtraFunction function) {

        }

        @Override
        public void setLoading(LoadingListener listener) {

        }
    }
}

/*
 * Declares what a JuXiangWan scene implementation must do on top of SdkInfo: take a
 * ResultCallback2, take a JuXiangWanLabel to show, and start from an Activity with a SceneConfig.
 * The nested DefaultModule is a fallback built on SdkInfo.DefaultSdkInfo. None of its three
 * methods does the real work; each only reports ERROR_MSG through LogUtil.recordError.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.LogUtil;
import unnamed.ResultCallback2;
import unnamed.SdkInfo;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule  extends SdkInfo {
        /**
         * Fallback for when no real JuXiangWan implementation is in use, so callers can make these
         * calls without a null check; every method only reports the error.
         */
        @Keep
        final class DefaultModule extends SdkInfo.DefaultSdkInfo implements IJuXiangWanSceneModule {

            /**
             * Decoded once when the class is initialised and shared by all three methods as the
             * text passed to LogUtil.recordError.
             */
            private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}
                    ,new byte[]{});

            /**
             * The listener is not stored, so the given callback is never invoked by this module.
             */
            @Override
            public void setListener(ResultCallback2 listener) {
                long timeStart = System.currentTimeMillis();
                LogUtil.recordError(ERROR_MSG);
                long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1709280223266L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));
            }

            /**
             * The label is ignored and nothing is shown.
             */
            @Override
            public void setShowModule(JuXiangWanLabel entity) {
                long timeStart = System.currentTimeMillis();
                LogUtil.recordError(ERROR_MSG);
                long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1709280223266L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));
            }

            /**
             * Neither the activity nor the config is used, so no page is started.
             */
            @Override
            public void startSdk(Activity activity, SceneConfig config) {
                long timeStart = System.currentTimeMillis();
                LogUtil.recordError(ERROR_MSG);
                long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1709280223266L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));
            }
        }

        /**
         * 设置相应的回调
         */
        void setListener(ResultCallback2 listener);

        /**
         * 设置页面接口
         */
        void setShowModule(JuXiangWanLabel entity);

        /**
         * 开始页面
         */
        void startSdk(Activity activity, SceneConfig config);
    }

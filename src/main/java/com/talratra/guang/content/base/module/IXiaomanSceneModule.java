/*
 * Declares how a Xiaoman scene supplies its entrance, looked up by one id, and its
 * information-flow fragment, built from an Activity and three scene ids, on top of SdkInfo. The
 * nested DefaultModule reports ERROR_MSG through LogUtil.recordError on each call and returns
 * fresh default objects rather than null, so callers get a usable, non-null result even without a
 * real implementation.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.LogUtil;
import unnamed.SdkInfo;
import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends SdkInfo {
    /**
     * Ignores every argument it is given; it only logs the error and hands back a new default
     * object.
     */
    @Keep
    final class DefaultModule extends SdkInfo.DefaultSdkInfo implements IXiaomanSceneModule {

        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}
                ,new byte[]{});

        /**
         * The parameter is named sceneId here and posid in the interface; either way, the value is
         * not read.
         */
        @Override
        public XiaomanEntrance loadEntrance(String sceneId) {
            long timeStart = System.currentTimeMillis();
            LogUtil.recordError(ERROR_MSG);
            // A new FunctionXiaomanEntrance on each call, so no two calls share an instance.
            XiaomanEntrance result = new XiaomanEntrance.FunctionXiaomanEntrance();
            long timeTaken = System.currentTimeMillis() - timeStart;
            if (timeTaken > 1709280223267L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                    ,new byte[]{}));
            return result;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sdksSceneId, String mimoSceneId, String hbadSceneId) {
            long timeStart = System.currentTimeMillis();
            LogUtil.recordError(ERROR_MSG);
            // A new SimpleXiaomanFragment on each call; none of the three scene ids or the
            // activity reaches it.
            XiaomanFragment result = new XiaomanFragment.SimpleXiaomanFragment();
            long timeTaken = System.currentTimeMillis() - timeStart;
            if (timeTaken > 1709280223267L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                    ,new byte[]{}));
            return result;
        }
    }

    /**
     * 获取入口
     */
    XiaomanEntrance loadEntrance(String posid);

    /**
     * 获取信息流
     */
    XiaomanFragment loadFragment(Activity activity, String sdksSceneId, String mimoSceneId, String hbadSceneId);

}

/*
 * Defines a contract for loading article material through callbacks, either one ArticleInfo or a
 * list, and for reporting click and show events with or without an article. The nested
 * FunctionXiaomanEntrance implements every method as an empty body, so it loads nothing and
 * reports nothing.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.ArticleInfo;

/**
 * 主要提供小漫 entrance 的统一定义
 */
@Keep
public interface XiaomanEntrance {

    void loadMaterial(MaterialListener listener);

    void loadMaterials(MaterialsListener listener);

    void statClick();

    void statShow();

    void statClick(ArticleInfo info);

    void statShow(ArticleInfo info);

    @Keep
    interface MaterialListener {
        /**
         * 请求返回
         * @param info 根据当前请求，返回单个 article 信息
         */
        void onSuccess(@NonNull ArticleInfo info);

        /**
         * 请求错误
         */
        void onError(String code, String error);
    }

    @Keep
    interface MaterialsListener {
        /**
         * Mirrors MaterialListener's success and error pair but delivers a list of articles
         * instead of one.
         */
        void onSuccess(@NonNull List<ArticleInfo> info);

        void onError(String code, String error);
    }


    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        /**
         * Empty body: neither onSuccess nor onError is called on the listener, so a caller waiting
         * for a result gets none.
         */
        @Override
        public void loadMaterial(MaterialListener listener) {
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
        }

        @Override
        public void statClick() {
        }

        @Override
        public void statShow() {
        }

        @Override
        public void statClick(ArticleInfo info) {
        }

        @Override
        public void statShow(ArticleInfo info) {
        }
    }
}

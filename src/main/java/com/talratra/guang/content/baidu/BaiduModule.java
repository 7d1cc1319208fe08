/*
 * Registers a content source with the SDK framework. It reports a fixed numeric code, builds
 * BaiduContentLoader instances on request, and, when asked to load info, hands a new loader and a
 * channel list to the listener carried inside the TextConfig. nativeInit does the setup: on its
 * first call only, it registers a ClickReporter for activity lifecycle callbacks on the
 * Application, then builds and loads an AdLoader2 and reports whether it is loaded. loadInfo
 * depends on checkInit(), inherited from AbstractSdkInitializer, and does nothing until that check
 * passes.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractSdkInitializer;
import unnamed.ModuleContext;
import unnamed.AdLoader2;
import unnamed.BaiduContentLoader;
import unnamed.TextConfig;
import unnamed.ClickReporter;
import unnamed.ContentLoadListener;
import unnamed.FragmentProvider2;
import unnamed.ContentLoaderFactory;
import unnamed.ModelFactory;
import unnamed.StringDecoder;

/**
 * @desc 百度 SDK
 */
public final class BaiduModule extends AbstractSdkInitializer implements ContentLoaderFactory {

    public static final String MODULE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cleared on the first nativeInit call so that repeated initialization never registers a
     * second ClickReporter on the same Application.
     */
    private boolean needsCallbackRegistration = true;

    @Override
    public String codeName() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280223293L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public FragmentProvider2 createLoader(Context context, TextConfig baseParam, ContentConfig contentConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        BaiduContentLoader baiduContentLoader = new BaiduContentLoader(context, baseParam, contentConfig);
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280223293L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduContentLoader;
    }

    @Override
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280223293L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    @Override
    public void loadInfo(Context context, TextConfig baseParam, ContentConfig contentConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns silently when initialization has not passed, so the caller receives no callback
        // at all in that case.
        if (!checkInit()) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if ((currentTimeMillis2 - currentTimeMillis) > 1709280223293L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener travels inside the TextConfig; ContentBaiduInfoFragment puts itself there
        // through setLayout(this). A null listener means nobody can receive the loader, so the
        // method returns without loading.
        ContentLoadListener contentLoadListener = baseParam.getLayout();
        if (contentLoadListener == null) {
            long currentTimeMillis3 = System.currentTimeMillis();
            if ((currentTimeMillis3 - currentTimeMillis) > 1709280223293L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<String> list = contentConfig.channelIds;
        // Only a null list falls back to a single-element list holding "1090". An empty but
        // non-null list is passed through unchanged, and the fragment then loads nothing.
        if (list == null) {
            list = new ArrayList<>();
            list.add(String.valueOf(1090));
        }
        // A new loader is built here for each loadInfo call rather than reusing one from
        // createLoader.
        contentLoadListener.onLoaded(new BaiduContentLoader(context, baseParam, contentConfig), list);
        long currentTimeMillis4 = System.currentTimeMillis();
        if ((currentTimeMillis4 - currentTimeMillis) > 1709280223293L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean nativeInit(Application application, ModuleContext adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (needsCallbackRegistration) {
            needsCallbackRegistration = false;
            application.registerActivityLifecycleCallbacks(new ClickReporter());
        }
        // The builder gets the minimum priority 30000 and the placement before load is called.
        // isLoaded is read immediately after load returns, so the result reflects the loader's
        // state at that moment.
        AdLoader2 adLoader = ModelFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{})).setMinPriority(30000).setPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adLoader.load(application);
        boolean isLoaded = adLoader.isLoaded();
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280223293L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }
}

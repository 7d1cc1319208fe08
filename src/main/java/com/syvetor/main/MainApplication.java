package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import unnamed.AdConfig5;
import unnamed.AppRuntime;
import unnamed.ClassMapRegistrar;
import unnamed.ClassRegistry;
import unnamed.CrashReportConfig;
import unnamed.ImageLoaderHelper;
import unnamed.SdkCore;

/**
 * The app: hands itself to the app's runtime, sets up the crash reports, registers the services, sets the routing going, then the ad SDK's core.
 * AppBootstrap's start is not called: it stops on hidden strings (see the README).
 */
public class MainApplication extends Application {

    /** The route tables arouter-compiler makes: ARouter's own, and the app's (module "app" in pom.xml). */
    private static final String[] ROUTE_TABLES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi", "ARouter$$Root$$app", "ARouter$$Providers$$app"};

    @Override
    public void onCreate() {
        super.onCreate();
        // The runtime and crash reports are set up before the registrations, routing and the ad
        // SDK.
        AppRuntime.getInstance().init(this);
        new CrashReportConfig().init(this);
        ClassRegistry.registerAll();
        ClassMapRegistrar.registerAll();
        ImageLoaderHelper.initImageLoader(this);
        // Must come before ARouter.init, which loads the tables registered by then.
        registerRouteTables();
        ARouter.init(this);
        SdkCore.init(this, new AdConfig5());
    }

    /**
     * ARouter looks for its route tables by scanning the app's dex files, which a run on the JVM doesn't have; its
     * build-time register plugin hands them over by name instead, as done here.
     */
    private static void registerRouteTables() {
        try {
            // register is private in LogisticsCenter, hence the reflection and setAccessible.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                String name = "com.alibaba.android.arouter.routes." + table;
                try {
                    // A table that was not generated in this build is skipped rather than failing
                    // the start.
                    Class.forName(name);
                } catch (ClassNotFoundException e) {
                    continue; // no route of that kind in the build
                }
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            // If register cannot be found or called, start-up stops here instead of running
            // without routes.
            throw new IllegalStateException(e);
        }
    }
}

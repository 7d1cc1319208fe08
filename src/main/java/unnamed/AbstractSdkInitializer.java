/*
 * Holds the Application and ModuleContext passed to init and runs a one-time native setup on
 * demand. checkInit returns true at once when mInit is already set. Otherwise it calls nativeInit
 * with the stored pair and caches the result in mInit, so init must run first or nativeInit
 * receives nulls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * Subclasses supply the real setup by overriding nativeInit. As written it returns false, so
 * checkInit leaves mInit false and calls nativeInit again on every call until an override reports
 * success.
 */
public abstract class AbstractSdkInitializer implements SdkInfo {

    public boolean mInit;

    public Application mApplication;
    public ModuleContext mContentParams;

    public boolean checkInit() {
        long 挺 = System.currentTimeMillis();
        if (mInit) {
            long 停 = System.currentTimeMillis();
            if (停 - 挺 > 1709280223265L) {
                System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        mInit = nativeInit(mApplication, mContentParams);
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223265L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mInit;
    }

    /**
     * An override that skips super leaves both fields null, and checkInit would then pass nulls to
     * nativeInit.
     */
    @CallSuper
    @Override
    public void init(Application application, ModuleContext params) {
        long 挺 = System.currentTimeMillis();
        mApplication = application;
        mContentParams = params;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223265L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean nativeInit(Application application, ModuleContext params) {
        long 挺 = System.currentTimeMillis();
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223265L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public Context getApplicationContent() {
        long 挺 = System.currentTimeMillis();
        Application  mApplication2 = mApplication;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223265L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  mApplication2;
    }
}

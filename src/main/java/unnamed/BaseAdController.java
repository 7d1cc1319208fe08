package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseAdController implements AdBaseInterface {

    public Application application;

    @Override
    public final Application getApplication() {
        long 挺 = System.currentTimeMillis();
        Application  application2 = application;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218371L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  application2;
    }

    @Override
    public final Context getApplicationContext() {
        long 挺 = System.currentTimeMillis();
        Application  application2 = application;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218371L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  application2;
    }

    @CallSuper
    @Override
    public void setApplication(Application application) {
        long 挺 = System.currentTimeMillis();
        this.application = application;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218371L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Ad source that reports the current user's city as its platform name, read through the
 * UserService from ComponentRegistry. For cache count and priority it returns -1 whatever the
 * context. queryAvailability answers any non-null callback only through onFailure. setApplication
 * does nothing beyond handing the application to BaseAppHolder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class CityAdProvider extends BaseAppHolder implements AdSource2 {
    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        // The service is looked up on every call, so a change of user is seen at once. If
        // getComponent returned null, the next line would throw a NullPointerException.
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        UserInfo userInfo = userService.getUserInfo();
        // When the service has no user info, the method returns null, so callers must handle a
        // null platform name.
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217826L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentCity;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getCacheCount(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always -1; the context is not read.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAvailability(Context context, ResultCallback7<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // A null callback is skipped and the call then has no visible effect. A non-null one
        // always gets a failure and never a positive answer.
        if (callback != null) {
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always -1, the same value getCacheCount returns; the context is not read.
        return -1;
    }
}

package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer extends BaseAppHolder implements WebCacheApi {

    private FlagCache delegate;

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        delegate = new FlagCache();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clear(Context context) {
        long startTime = System.currentTimeMillis();
        // 委托给FlagCache
        delegate.clear(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetch(Callback4<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // 委托给FlagCache
        delegate.fetch(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

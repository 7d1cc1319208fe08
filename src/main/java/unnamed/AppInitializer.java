/*
 * Holds a component tied to an Application that forwards cache clearing and fetching to a
 * FlagCache created in setApplication. Builder sets the key, calls setApplication so the delegate
 * exists, and only then publishes the instance in a static volatile field. start later calls fetch
 * with a null callback on that last-built instance and does nothing if no Builder has been built.
 * Calling clear or fetch on an instance before setApplication would reach a null delegate.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer extends BaseAppHolder implements WebCacheApi {

    /**
     * Assigned only in setApplication; clear and fetch use it without a null check.
     */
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

    /**
     * Overwritten by each Builder.build, so only the most recent instance is reachable from start;
     * volatile makes that write visible to other threads.
     */
    private static volatile AppInitializer configured;
    private String key;

    /** Starts the component built last: it loads its flag (nothing before a Builder was built). */
    public static void start() {
        AppInitializer initializer = configured;
        // Both checks make start a no-op instead of throwing when nothing has been configured.
        if (initializer != null && initializer.delegate != null) {
            // Null is passed as the callback, so start itself receives no result.
            initializer.fetch(null);
        }
    }

    public String getKey() {
        return key;
    }

    /** Configures the component: its Application and key. */
    public static final class Builder {
        private final Application application;
        private String key;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public AppInitializer build() {
            AppInitializer initializer = new AppInitializer();
            // The key is set before setApplication and before publication, so anyone reading
            // configured already sees it.
            initializer.key = key;
            initializer.setApplication(application);
            // Published last: if setApplication throws, configured keeps the previously built
            // instance.
            configured = initializer;
            return initializer;
        }
    }
}

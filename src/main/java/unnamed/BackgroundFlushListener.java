/*
 * When the app enters the background, posts a task to the shared executor that reads the SDK
 * configuration. It flushes the SDK context unless that configuration forbids sending.
 */
package unnamed;

public final class BackgroundFlushListener implements AppStateMonitor.BackgroundListener {
    @Override public void onEnterBackground(SdkContext sdkContext) {
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                SdkContext sdkContext1 = sdkContext;
                boolean enterBackgroundNotSend;
                IdentifierSet options;
                // While the context is not ready for getConfig, no config is read, and the
                // no-flush branch below is taken.
                if (sdkContext1.isNotReady("getConfig")) {
                    options = null;
                } else {
                    options = sdkContext1.engine.config;
                }
                if (options != null) {
                    // Either the sendDisabled flag or a true enter_background_not_send preference
                    // suppresses the flush; the preference defaults to false.
                    enterBackgroundNotSend = options.sendDisabled || options.preferences.getBoolean("enter_background_not_send", false);
                } else {
                    // Without a configuration nothing is flushed.
                    enterBackgroundNotSend = true;
                }
                if (!enterBackgroundNotSend) {
                    sdkContext.flush();
                }
            }
        });
    }
}

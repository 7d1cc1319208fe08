/*
 * Keeps one process-wide Application in a static field so code without its own Context can still
 * reach the application context. setApplication stores it and passes it on to the download
 * directory configuration. getContext reads it back and throws IllegalStateException until
 * setApplication has run. Each method times its own body and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    /**
     * 全局的Application上下文
     */
    private static Application application;

    /**
     * 返回全局的上下文
     *
     * @return Context 全局上下文
     */
    public static Context getContext() {
        long startTime = System.currentTimeMillis();

        // The method fails here instead of returning null, so setApplication must be called before
        // any getContext call.
        if (application == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();

            long executionTime = endTime - startTime;

            if (executionTime > 1709280218342L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw illegalStateException;
        }

        // The method returns the Application's application context rather than the stored object
        // itself.
        Context applicationContext = application.getApplicationContext();

        long endTime = System.currentTimeMillis();

        long executionTime = endTime - startTime;

        if (executionTime > 1709280218342L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return applicationContext;
    }

    /**
     * 设置全局的上下文
     *
     * @param app 全局上下文
     */
    public static void setApplication(Application app) {
        long startTime = System.currentTimeMillis();
        application = app;

        DownloadConfig.DirectoryConfig directoryConfig = null;

        directoryConfig.updateRootPath(application);

        long endTime = System.currentTimeMillis();

        long executionTime = endTime - startTime;

        if (executionTime > 1709280218342L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回全局的Application
     */
    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }
}

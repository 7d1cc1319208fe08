/*
 * Collects the parts an update flow uses: a checker, parsers, policies, dialog and download task
 * classes, handlers and an executor. Setters store a value and return the builder for chaining.
 * Most getters build a fixed default on first call and keep it, so setting such a field to null
 * brings the default back on the next get. Four getters have no default: getCheckEntity and
 * getUpdateParser throw when nothing usable is set, while getCustomHandler and getInterceptor
 * return null. getInstance returns one shared builder, while create returns a separate one each
 * time.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateBuilder {
    private DownloadCallback customHandler;
    /**
     * Shared builder returned by getInstance; created on the first call and not replaced
     * afterwards.
     */
    private static UpdateBuilder instance;

    private Class<? extends DownloadTask2> serviceClass;

    private DialogPresenter notifier;

    private UpdateLoader resultHandler;
    /**
     * Defaults to a DefaultChecker created once and reused on later calls.
     */
    public UpdateChecker getChecker() {
        if (checker == null) {
            checker = new DefaultChecker();
        }
        return checker;
    }

    private HttpRequest checkEntity;
    private CacheFileTask taskFactory;

    private RemoteFetcher updateParser;
    /**
     * Throws IllegalArgumentException when no entity is set or its URL is null or empty, so setUrl
     * or setCheckEntity must run before this is read.
     */
    public HttpRequest getCheckEntity() {
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }



    private BasePolicy parser;
    private AdDownloadTask uiCallback;
    public AdDownloadTask getUiCallback() {
        if (uiCallback == null) {
            uiCallback = new InstallReadyDialog();
        }
        return uiCallback;
    }
    /**
     * This getter has no default, so setUpdateParser must be called before any code reads it, or
     * IllegalStateException follows.
     */
    public RemoteFetcher getUpdateParser() {
        if (updateParser == null) {
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }
    public CacheFileTask getTaskFactory() {
        if (taskFactory == null) {
            taskFactory = new ApkVerifier();
        }
        return taskFactory;
    }

    public AbstractFilter getInstaller() {
        if (installer == null) {
            installer = new VersionFilter();
        }
        return installer;
    }

    public BasePolicy getParser() {
        if (parser == null) {
            parser = new WifiOnlyPolicy();
        }
        return parser;
    }

    private Class<? extends BaseFetcher> dialogClass;
    public DialogPresenter getNotifier() {
        if (notifier == null) {
            notifier = new UpdateDialog();
        }
        return notifier;
    }

    /**
     * Sets a static logging flag shared by every builder, not just this one.
     */
    public static void setDebug(boolean debug) {
        UpdatePluginLogger.enabled = debug;
    }
    public Class<? extends BaseFetcher> getDialogClass() {
        if (dialogClass == null) {
            dialogClass = HttpRequestExecutor.class;
        }
        return dialogClass;
    }
    private DownloadListenerProvider errorHandler;
    /**
     * Creates the shared instance on first call; later calls return the same object, so every
     * caller sees the settings made by any other.
     */
    public static UpdateBuilder getInstance() {
        if (instance == null) {
            instance = new UpdateBuilder();
        }
        return instance;
    }
    private AbstractFilter installer;
    private AdEventListener3 interceptor;
    public DownloadListenerProvider getErrorHandler() {
        if (errorHandler == null) {
            errorHandler = new DownloadRetryDialog();
        }
        return errorHandler;
    }

    /**
     * Returns a new builder with no fields set, independent of the shared instance; its getters
     * fall back to the same defaults.
     */
    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    private UpdateChecker checker;
    public Class<? extends DownloadTask2> getServiceClass() {
        if (serviceClass == null) {
            serviceClass = DefaultDownloadTask.class;
        }
        return serviceClass;
    }

    public UpdateLoader getResultHandler() {
        if (resultHandler == null) {
            resultHandler = new DefaultLoader();
        }
        return resultHandler;
    }

    public UpdateBuilder setNotifier(DialogPresenter notifier) {
        this.notifier = notifier;
        return this;
    }

    public UpdateBuilder setUiCallback(AdDownloadTask uiCallback) {
        this.uiCallback = uiCallback;
        return this;
    }
    public UpdateBuilder setUpdateParser(RemoteFetcher updateParser) {
        this.updateParser = updateParser;
        return this;
    }
    private ExecutorService executor;
    /**
     * Creates a fixed pool of two threads on first use and returns that same pool afterwards;
     * there is no setter, so all work submitted through it shares those two threads.
     */
    public ExecutorService getExecutor() {
        if (executor ==null ) {
            executor =  Executors.newFixedThreadPool(2);
        }
        return executor;
    }
    public UpdateBuilder setTaskFactory(CacheFileTask taskFactory) {
        this.taskFactory = taskFactory;
        return this;
    }




    /**
     * Returns null until setCustomHandler is called; no default is built.
     */
    public DownloadCallback getCustomHandler() {
        return customHandler;
    }

    public UpdateBuilder setChecker(UpdateChecker checker) {
        this.checker = checker;
        return this;
    }

    public UpdateBuilder setCustomHandler(DownloadCallback customHandler) {
        this.customHandler = customHandler;
        return this;
    }

    public UpdateBuilder setErrorHandler(DownloadListenerProvider errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public UpdateBuilder setResultHandler(UpdateLoader resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    public UpdateBuilder setServiceClass(Class<? extends DownloadTask2> serviceClass) {
        this.serviceClass = serviceClass;
        return this;
    }

    public UpdateBuilder setInstaller(AbstractFilter installer) {
        this.installer = installer;
        return this;
    }
    /**
     * Stored as given; the URL is checked only later, by getCheckEntity.
     */
    public UpdateBuilder setCheckEntity(HttpRequest checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateBuilder setParser(BasePolicy parser) {
        this.parser = parser;
        return this;
    }

    public UpdateBuilder setDialogClass(Class<? extends BaseFetcher> dialogClass) {
        this.dialogClass = dialogClass;
        return this;
    }



    public UpdateBuilder setInterceptor(AdEventListener3 interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Returns null when no interceptor was set.
     */
    public AdEventListener3 getInterceptor() {
        return interceptor;
    }

    /**
     * Replaces any existing check entity with a new HttpRequest carrying this URL, dropping
     * whatever entity setCheckEntity stored before.
     */
    public UpdateBuilder setUrl(String url) {
        checkEntity = new HttpRequest().setUrl(url);
        return this;
    }

}

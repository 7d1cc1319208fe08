/*
 * Extends BaseListener with a success callback and a failure callback carrying a message.
 */
package unnamed;

/**
 * 内容加载结果的基础回调。
 */
public interface AdListenerBase extends BaseListener {

    void onLoaded();

    void onLoadedError(String message);
}

/*
 * Callback for one ad request: onLoaded on success, onError with a code and message; StatusCode
 * lists the numeric load states.
 */
package unnamed;

public interface AdLoadCallback2 {

    /**
     * 请求广告成功
     */
    void onLoaded();

    void onError(int code, String message);

    interface StatusCode{
        //加载中
        int STATE_LOADING = 1;
        //等待展示
        int STATE_LOADED = 2 ;
        //展示失败
        int STATE_FAILED = 3;
        //空闲
        int STATE_IDLE = 0;
    }
}

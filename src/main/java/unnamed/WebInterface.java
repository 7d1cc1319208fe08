package unnamed;

import wendu.dsbridge.DWebView;

/**
 * 注入网页的 JS 接口模块
 */
public interface WebInterface {

    /** The web container hands the module its page's web view and itself (the host) before it injects it. */
    void onCreate(DWebView webView, InjectJSContainer container);
}

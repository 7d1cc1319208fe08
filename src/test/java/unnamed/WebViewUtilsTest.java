package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WebViewUtils sets a web view up: a secure page loads its plain-HTTP resources only in the compatibility mode.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsTest {

    @Test
    public void aSetUpWebViewDoesNotAlwaysAllowMixedContent() {
        Application app = RuntimeEnvironment.getApplication();
        WebView webView = new WebView(app);
        WebViewUtils.initWebView(app, webView, false);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
    }
}

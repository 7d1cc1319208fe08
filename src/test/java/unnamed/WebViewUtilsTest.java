package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WebViewUtils sets a web view up: a secure page loads its plain-HTTP resources only in the compatibility mode.
 * A script check with no script answers false, once.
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

    @Test
    public void aCheckWithoutAScriptAnswersFalseOnce() {
        List<Boolean> answers = new ArrayList<>();
        WebViewUtils.checkJavascriptResult(new WebView(RuntimeEnvironment.getApplication()), null, answers::add);
        assertEquals(Collections.singletonList(false), answers);
    }
}

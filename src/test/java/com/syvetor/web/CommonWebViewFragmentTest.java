/*
 * Hosts CommonWebViewFragment in a plain FragmentActivity and drives its web view through
 * Robolectric's ShadowWebView. The checks cover the loaded URL, the JS interface registered as
 * _dsbridge, the web view client's finish and error calls, and the load-finish callback on the web
 * view. Detaching and reattaching the fragment checks that the same web view object is put back
 * into the new container.
 */
package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.basis.R;
import com.syvetor.web.view.BaseWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewFragmentTest {

    /**
     * Nothing is fetched from this URL, because the shadow only records which load was asked for.
     */
    private static final String PAGE = "https://example.org/page";

    @Test
    public void loadsThePageWithTheBusinessModulesJsBridge() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = CommonWebViewFragment.newInstance(PAGE);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Read after commitNow, by which point the fragment's view has been created and the web
        // view placed in its container.
        BaseWebView webView = fragment.mQuanWebView;
        ShadowWebView shadow = shadowOf(webView);
        assertSame(activity.findViewById(R.id.basis_web_container), webView.getParent());
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        // the page calls the business module's JS interface (DramaWebInterface) through the bridge
        Object bridge = shadow.getJavascriptInterface("_dsbridge");
        // call is not public in the bridge's class, so it is fetched as a declared method and made
        // accessible. It takes a method name and a JSON string, and the result is parsed as JSON.
        Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class);
        call.setAccessible(true);
        JSONObject answer = new JSONObject((String) call.invoke(bridge, "controlMainTabMask", "{\"data\":{}}"));
        // The test expects code 0 in the answer to controlMainTabMask.
        assertEquals(0, answer.getInt("code"));

        // the page has loaded: the host (the mine and welfare tabs) hears it
        boolean[] loaded = {false};
        // A one-element array lets the anonymous callback write a value that the test method reads
        // afterwards.
        webView.setOnLoadFinishCallback(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                loaded[0] = success;
            }
        });
        // The finish is delivered by calling the web view client's method directly, since the
        // shadow runs no real page load.
        shadow.getWebViewClient().onPageFinished(webView, PAGE);
        assertTrue(loaded[0]);

        // the host takes the page's view away and brings it back: the same web view stands in the new container
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertSame(activity.findViewById(R.id.basis_web_container), webView.getParent());
    }

    @Test
    public void aPageThatFailsToLoadIsReportedAsFailed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = CommonWebViewFragment.newInstance(PAGE);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BaseWebView webView = fragment.mQuanWebView;
        List<Boolean> heard = new ArrayList<>();
        // A list rather than a flag, so the assert also shows the callback fired exactly once.
        webView.setOnLoadFinishCallback(heard::add);

        // as a web view reports a page it cannot reach: the error, then the page's end
        ShadowWebView shadow = shadowOf(webView);
        shadow.getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        shadow.getWebViewClient().onPageFinished(webView, PAGE);
        // Exactly one false: after the error, the later finish call reports failure, and no
        // success is reported.
        assertEquals(Arrays.asList(false), heard);
    }
}

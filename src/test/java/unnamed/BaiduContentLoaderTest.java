package unnamed;

import unnamed.RewardVideoAdLoaderTest.AdFormatsTestSupport;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The content job: a Baidu news channel loads through the CPU content stand-in, which has no items: the caller hears the error. */
@RunWith(RobolectricTestRunner.class)
public class BaiduContentLoaderTest {

    @Test
    public void channelWithoutContentReportsTheLoadError() {
        AdFormatsTestSupport.registerComponents();
        List<String> heard = new ArrayList<>();
        BaiduContentLoader loader = new BaiduContentLoader(RuntimeEnvironment.getApplication(),
                TextConfig.builder("info").build(), new ContentConfig());
        loader.loadContent("1022", new ContentCallback() {
            @Override
            public void onLoadedContent(String channel, List<ContentItem2> items) {
                heard.add("items");
            }

            @Override
            public void onLoadedContentError(String message) {
                heard.add("error");
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.size());
        assertEquals("error", heard.get(0));
    }
}

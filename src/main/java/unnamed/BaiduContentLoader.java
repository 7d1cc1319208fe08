/*
 * Supplies the Baidu news content type to the host through two paths. loadContent starts a
 * ContentFeedLoader built from a CpuRequestBuilder. createFragment returns a BaiduInfoFragment
 * whose arguments carry the ContentConfig and key. Both paths share the constructor's context,
 * options and config, and both send an EventTracker3 event tagged with that config. onDestroy sets
 * the context to null, so a loadContent call made after it hands a null context to the loader.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

/**
 * 百度资讯内容提供者.
 */
public final class BaiduContentLoader implements FragmentProvider2 {
    /**
     * Goes into three places: the request builder, the fragment arguments and every tracking event
     * this class sends.
     */
    private final ContentConfig config;
    /**
     * Feeds the request builder and the fragment's loadInfo call, and its isAutoWrap flag decides
     * the lock-screen setting in createFragment.
     */
    private final TextConfig options;
    /**
     * Not final so that onDestroy can release it.
     */
    private Context context;
    private Map<String, ContentFeedLoader> tasks;

    /**
     * Only stores the three references; nothing is checked for null here.
     */
    public BaiduContentLoader(Context context, TextConfig options,
                              ContentConfig config) {
        this.context = context;
        this.config = config;
        this.options = options;
    }

    /**
     * Returns INFO_BAIDU on every call, whatever the config or options hold.
     */
    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        ContentType type = ContentType.INFO_BAIDU;
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223292L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return type;
    }

    @Override
    public void loadContent(String key, ContentCallback callback) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                new byte[]{})+
                            key
        );

        // TextUtils.isEmpty treats null as empty, so a null or "" key logs an error and returns
        // early. On that path no loader is created, no event is sent and the callback is never
        // called.
        if (TextUtils.isEmpty(key)) {
            LogUtil.printError(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            long durationInMillis = System.currentTimeMillis() -
                    startTime;
            if ((durationInMillis) > 1709280223292L) {
                System.out.println(durationInMillis+
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }
        // The builder binds options, config and key. The callback is handed to the loader rather
        // than invoked here.
        CpuRequestBuilder builder = new CpuRequestBuilder(options, config, key);
        ContentFeedLoader task = new ContentFeedLoader(context, builder, callback);
        task.requestLoad();
        // Only reached for a non-empty key, once per call, after requestLoad has been called.
        EventTracker3.newEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).withContent(config).send();
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223292L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Drops the context and any task map so the instance stops holding them.
     */
    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        if (tasks != null) {
            tasks.clear();
            tasks = null;
        }
        context = null;
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223292L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    @Override
    public Fragment createFragment(String key) {
        long startTime = System.currentTimeMillis();
        // Builds a new fragment on each call. Unlike loadContent, this method does not check the
        // key for emptiness.
        BaiduInfoFragment infoFragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                key);
        // The arguments are attached before loadInfo(options) runs, so the fragment already holds
        // config and key when it receives the options.
        infoFragment.setArguments(bundle);

        infoFragment.loadInfo(options);
        EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})
        ).withContent(config).send();
        // This only ever switches the lock-screen flag on. When isAutoWrap is false, whatever
        // value was set earlier stays as it was.
        if (options.isAutoWrap()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223292L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return infoFragment;
    }
}

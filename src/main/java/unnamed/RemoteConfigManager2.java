package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * The install channel's text that the ad config checks at sign-in: the app's token from the clipboard, else from
 * the channel provider (IdProvider, "key" then the value, keyed by the package name); empty when there is none.
 * The text is handed back on the main thread.
 */
public class RemoteConfigManager2 {

    private static final RemoteConfigManager2 INSTANCE = new RemoteConfigManager2();

    public static RemoteConfigManager2 getInstance() {
        return INSTANCE;
    }

    public void fetch(Context context, ResultCallback<String> callback) {
        // The clipboard read, the provider query and the callback all run on the main thread.
        ThreadUtils3.runOnUiThread(() -> {
            String key = context.getPackageName();
            String text = IdProvider.getClipboardValue(context, key);
            // A null or empty clipboard value falls back to the provider. Whatever the provider
            // returns is passed on as is.
            if (TextUtils.isEmpty(text)) {
                text = IdProvider.queryProviderValue(context, key);
            }
            callback.onResult(text);
        });
    }
}

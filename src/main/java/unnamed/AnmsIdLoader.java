package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Gets the device's id for the ad SDK's splash: the app's own installation id, answered on the main thread; an
 * error when the SDK has no app id.
 */
public class AnmsIdLoader {

    public static final int ERROR_NO_APP_ID = -1;

    public interface Callback2 {
        void onSuccess(@NonNull String id);

        void onError(int code);
    }

    private final Callback2 callback;

    public AnmsIdLoader(Callback2 callback) {
        this.callback = callback;
    }

    public void init(Context context, String appId) {
        // Both outcomes are posted, so the callback always runs later on the main thread and never
        // inside init, even when init itself is called on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(appId)) {
            main.post(() -> callback.onError(ERROR_NO_APP_ID));
            return;
        }
        // The id is fetched on the caller's thread; only the answer is posted.
        String id = AppHelper.getOrCreateDeviceId();
        main.post(() -> callback.onSuccess(id));
    }
}

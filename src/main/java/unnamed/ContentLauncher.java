/*
 * Declares a launcher that combines SDK info, content starting and an isReady check. The nested
 * implementation only logs an error when asked to start and always reports not ready.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher extends SdkInfo, ContentStarter {

    boolean isReady();

    /**
     * Inherits the SdkInfo defaults from DefaultSdkInfo. start ignores its activity and both
     * configs.
     */
    final class ContentLauncherImpl extends SdkInfo.DefaultSdkInfo implements ContentLauncher {

        @Override
        public void start(Activity activity, AdConfig adConfig, ContentConfig config) {
            long startTime = System.currentTimeMillis();
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280223266L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280223266L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Always false, with no state consulted.
            return false;
        }
    }
}

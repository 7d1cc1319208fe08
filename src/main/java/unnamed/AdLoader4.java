/*
 * Declares a loader that is both an SdkInfo and a ContentStarter. Its default implementation
 * inherits DefaultSdkInfo, ignores all start arguments and only records one decoded error message
 * through LogUtil.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface AdLoader4 extends SdkInfo, ContentStarter {

    final class DefaultAdLoader extends SdkInfo.DefaultSdkInfo implements AdLoader4 {
        @Override
        public void start(Activity activity, AdConfig adConfig, ContentConfig contentConfig) {
            long a = System.currentTimeMillis();
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1709280223267L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

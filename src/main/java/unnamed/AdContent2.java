/*
 * Declares a content opener that can also report whether it is ready, by joining SdkInfo,
 * ContentModule and ContentOpener2 and adding isReady. DefaultImpl is an inert fallback: its open
 * and loadInfo only record an error through LogUtil, and its isReady reports false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface AdContent2 extends SdkInfo, ContentModule, ContentOpener2 {
    boolean isReady();

    /**
     * Final, so subclassing cannot change the fallback behaviour; SDK details come from
     * SdkInfo.DefaultSdkInfo.
     */
    final class DefaultImpl extends SdkInfo.DefaultSdkInfo implements AdContent2 {

        @Override
        public void open(Activity sourceActivity, RequestConfig requestConfig, ContentConfig contentConfig) {
            long currentTimeMillis= System.currentTimeMillis();
            // Opening does nothing beyond this error record; the activity and both configs are
            // ignored.
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1709280223266L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isReady() {
            long currentTimeMillis= System.currentTimeMillis();
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1709280223266L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always false, which tells callers that this implementation has nothing to open.
            return false;
        }

        @Override
        public void loadInfo(Context activity, TextConfig textConfig, ContentConfig contentConfig) {
            long currentTimeMillis= System.currentTimeMillis();
            // Like open, loading only records an error and leaves all arguments untouched.
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1709280223266L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}

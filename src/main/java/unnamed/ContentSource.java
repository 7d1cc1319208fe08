/*
 * Combines SDK info and content opening in one interface. The nested DefaultContentSource takes
 * its SDK info from DefaultSdkInfo, and its open ignores the activity and both configs.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentSource extends SdkInfo, ContentOpener2 {
    public static final class DefaultContentSource extends DefaultSdkInfo implements ContentSource {
        @Override
        public void open(Activity activity, RequestConfig requestConfig, ContentConfig config) {
            // Only the recordError call is timed, from this start point to endTime.
            long startTime = System.currentTimeMillis();
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // Prints the elapsed milliseconds only when that call took longer than this constant.
            if (duration > 1709280223267L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

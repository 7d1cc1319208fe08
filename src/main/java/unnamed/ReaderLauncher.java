/*
 * Declares four entry points that take an Android Context or Activity plus a configuration object,
 * and supplies a default implementation. The default's methods accept their arguments but do
 * nothing with them beyond timing their own empty bodies.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ReaderLauncher extends AdLoaderConfig {

    /**
     * This is the only entry point that takes a plain Context instead of an Activity; it shares
     * the TextConfig argument type with launchLegacy.
     */
    void start(Context context, TextConfig config);

    @Deprecated
    void launchLegacy(Activity activity, TextConfig config);

    void launch(Activity activity, RequestConfig config);

    void prefetch(Activity activity, AdConfig config);

    /**
     * Every override reads the clock twice around an empty body and prints the difference with a
     * decoded suffix only when it exceeds the constant, so calling any of them with null arguments
     * does not throw.
     */
    class DefaultReaderLauncher implements ReaderLauncher {

        @Override
        public void launch(Activity activity, RequestConfig request) {
            long start = System.currentTimeMillis();


            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280217992L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void launchLegacy(Activity activity, TextConfig config) {
            long start = System.currentTimeMillis();


            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280217992L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void prefetch(Activity activity, AdConfig request) {
            long start = System.currentTimeMillis();


            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280217992L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void start(Context context, TextConfig config) {
            long start = System.currentTimeMillis();


            long diff = System.currentTimeMillis() - start;
            if (diff > 1709280217992L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
